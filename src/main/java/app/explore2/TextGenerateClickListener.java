/*
 * Handles the confirm tap in the ratio dialog. It first pops RatioDialogFragment. When the host is
 * TextGenerateActivity and has a text fragment, it applies the item at the ratio adapter's
 * selected index, as a MeasuredText, to that fragment. Other hosts get only the pop.
 */
package app.explore2;


import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;

import app.explore.CropRatioAdapter;
import app.model.MeasuredText;
import app.navigation.FragmentNavigator;
import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.activity.TextGenerateActivity;

public final class TextGenerateClickListener implements View.OnClickListener {
    public final RatioDialogFragment host;
    public final ArrayList items;

    public TextGenerateClickListener(RatioDialogFragment ratioDialogFragment, ArrayList arrayList) {
        this.host = ratioDialogFragment;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View view) {
        FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
        RatioDialogFragment ratioDialogFragment = this.host;
        AppCompatActivity hostActivity = ratioDialogFragment.getHostActivity();
        fragmentNavigator.getClass();
        // The dialog is popped before anything else, so it closes even when no ratio is applied
        // afterwards.
        FragmentNavigator.popFragment(hostActivity, RatioDialogFragment.class);
        if (ratioDialogFragment.getHostActivity() instanceof TextGenerateActivity) {
            MainTextFragment textFragment = ((TextGenerateActivity) ratioDialogFragment.getHostActivity()).getTextFragment();
            if (textFragment == null) {
                return;
            }
            // When ratioAdapter is null, the uninitialized-property exception below is thrown
            // instead of a ratio being applied.
            CropRatioAdapter ratioAdapter = ratioDialogFragment.ratioAdapter;
            if (ratioAdapter != null) {
                int i10 = ratioAdapter.selectedIndex;
                // selectedIndex must be a valid index into items. An index out of range throws
                // IndexOutOfBoundsException.
                Object obj = this.items.get(i10);
                Intrinsics.checkNotNullExpressionValue(obj, "");
                textFragment.applyRatio((MeasuredText) obj);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
    }
}
