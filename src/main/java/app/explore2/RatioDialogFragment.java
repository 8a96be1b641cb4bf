/*
 * Ratio picker that lists AppConfig2.ratioList in a three-column grid through CropRatioAdapter,
 * preselecting the ratio string taken from the arguments. ivApply goes to
 * TextGenerateClickListener with the same list. Tapping any item except the last triggers ivApply
 * at once, so the last item waits for an explicit apply. When the screen becomes visible again, a
 * stored selectedRatio is pushed back into the adapter.
 */
package app.explore2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import mivovia.ui.NavClickListener;
import app.explore.CropRatioAdapter;
import app.model.AppConfig2;
import app.model.MeasuredText;
import app.ui.misc.FeedbackClickListener;
import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import brarovel.ai.alledor.databinding.DialogRatioBinding;
import brarovel.ai.alledor.vm.NoViewModel;

public final class RatioDialogFragment extends BaseFragment<DialogRatioBinding, NoViewModel> {
    public CropRatioAdapter ratioAdapter;
    /**
     * -1 means there is no stored selection to restore.
     */
    public int selectedRatio = -1;

    /** The adapter's item listener; dialog is the fragment it was made in. */
    public abstract class RatioListener implements CropRatioAdapter.ItemClickListener {
        public final RatioDialogFragment dialog = RatioDialogFragment.this;
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void onVisibilityChanged(Boolean visibility) {
        // areEqual handles a null argument, so both null and FALSE skip the restore.
        if (Intrinsics.areEqual(visibility, Boolean.TRUE) && this.selectedRatio != -1) {
            this.ratioAdapter.selectedIndex = this.selectedRatio;
            this.ratioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent(requireContext(), AnalyticsEvent.PV, StringDecoder.decode("", ""));
        final ArrayList<MeasuredText> rectRatio = AppConfig2.ratioList;
        Bundle arguments = getArguments();
        // String.valueOf turns a missing value into the text "null", so the adapter never receives
        // a null reference.
        String currRatio = String.valueOf(arguments != null ? arguments.getString(StringDecoder.decode("", "")) : null);
        ((DialogRatioBinding) getBinding()).rvRatio.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.ratioAdapter = new CropRatioAdapter(requireContext(), rectRatio, currRatio);
        ((DialogRatioBinding) getBinding()).rvRatio.setAdapter(this.ratioAdapter);
        ((DialogRatioBinding) getBinding()).ivApply.setOnClickListener(new TextGenerateClickListener(this, rectRatio));
        ((DialogRatioBinding) getBinding()).ivClose.setOnClickListener(new NavClickListener(this, 2));
        // The listener is attached after the adapter is set on the list.
        this.ratioAdapter.listener = new RatioListener() {
            @Override
            public void onItemClick(int position, String ratio) {
                // For example, with five ratios, positions 0 to 3 apply immediately, while
                // position 4 only updates the selection.
                if (position != rectRatio.size() - 1) {
                    ((DialogRatioBinding) RatioDialogFragment.this.getBinding()).ivApply.performClick();
                }
            }
        };
        ((DialogRatioBinding) getBinding()).container.setOnClickListener(new FeedbackClickListener(this, 2));
    }
}
