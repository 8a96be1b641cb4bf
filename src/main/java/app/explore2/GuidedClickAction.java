/*
 * Handles a click during the style guide: it logs the event, selects and scrolls to the chosen
 * style, then, if the host is still usable, shows a full-screen guide dialog over the generate
 * area. Clicks on the dialog's crop view and on its background both report to one MainTextCallback
 * of type 0, which makes the generate layout visible again and may click it. Showing the dialog
 * also stores true under the guide-shown preference key.
 */
package app.explore2;

import app.explore.StyleAdapter;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.model.AppPreferences;
import app.ui.misc.GuideClickListener;
import app.ui.misc.GuideCropClickListener;
import app.ui.misc.GuideDismissListener;
import app.ui.misc.GuideHelper;
import app.ui.misc.GuideLayoutRunnable;
import app.ui.misc.ScreenUtils;
import brarovel.ai.alledor.activity.BaseActivity;
import strings.StringDecoder;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.MainActivity;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;
import brarovel.ai.alledor.widget.CropViewBackgroundView;

public final class GuidedClickAction implements Function3 {
    public final MainTextFragment fragment;

    public GuidedClickAction(MainTextFragment mainTextFragment) {
        this.fragment = mainTextFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj0, Object obj, Object obj2) {
        // The first argument is the style position to select, the second a base scroll offset in
        // pixels, and the third a reference position; a negative reference skips selection and
        // scrolling.
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        int intValue3 = ((Integer) obj0).intValue();
        Analytics.logEvent(this.fragment.getHostActivity(), AnalyticsEvent.GuidedClick, StringDecoder.decode("", ""));
        if (intValue2 >= 0) {
            // The extra scroll is one style item size per position between the reference and the
            // selected item, e.g. size 80 with positions 5 and 2 gives 240; in right-to-left
            // layouts the sign is flipped.
            int dimension = (int) (this.fragment.getResources().getDimension(R.dimen.item_style_size) * (intValue3 - intValue2));
            if (this.fragment.getHostActivity().getResources().getConfiguration().getLayoutDirection() == 1) {
                dimension = -dimension;
            }
            StyleAdapter styleAdapter = this.fragment.styleAdapter;
            styleAdapter.toggleSelection(intValue3);
            ((FragmentMainTextBinding) this.fragment.getBinding()).rvStyle.scrollBy(intValue + dimension, 0);
        }
        BaseActivity hostActivity = this.fragment.getHostActivity();
        RelativeLayout relativeLayout = ((FragmentMainTextBinding) this.fragment.getBinding()).rltGenerate;
        MainTextCallback callback = new MainTextCallback(this.fragment, 0);
        androidx.fragment.app.m_2 activeFragment;
        // The guide is skipped while the activity is closing or another fragment is showing on MainActivity.
        if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()
                && (!(hostActivity instanceof MainActivity)
                        || (activeFragment = ((MainActivity) hostActivity).activeFragment) == null
                        || !activeFragment.w0())) {
            GuideHelper.isShowing = true;
            // INVISIBLE hides the generate layout while keeping its space in the layout; callback
            // type 0 sets it back to VISIBLE.
            relativeLayout.setVisibility(4);
            View view = LayoutInflater.from(hostActivity).inflate(2131558599, null);
            ViewGroup group = (ViewGroup) view.findViewById(2131362031);
            Dialog dialog = new Dialog(hostActivity, 2131951914);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // Passing -1 for both sizes is MATCH_PARENT, so the dialog window fills the screen.
            window.setLayout(-1, -1);
            CropViewBackgroundView cropView = (CropViewBackgroundView) view.findViewById(2131362214);
            cropView.setOnClickCropViewListener(new GuideCropClickListener(dialog, callback));
            // Posting defers GuideLayoutRunnable to a later turn of the UI thread's message queue
            // instead of running it during this click.
            relativeLayout.post(new GuideLayoutRunnable(relativeLayout, cropView, hostActivity, group));
            view.setBackground(null);
            view.setOnClickListener(new GuideClickListener(dialog, callback));
            dialog.setOnDismissListener(new GuideDismissListener());
            androidx.datastore.preferences.core.Preferences.Key guideShownKey = (androidx.datastore.preferences.core.Preferences.Key) AppPreferences.Keys.guideShownKey.getValue();
            AppPreferences.put(guideShownKey, Boolean.TRUE);
            // This window flag is held only while the dialog first appears and the status bar
            // style is applied, then cleared.
            dialog.getWindow().setFlags(8, 8);
            dialog.show();
            ScreenUtils.setStatusBarStyle(dialog.getWindow(), 4);
            dialog.getWindow().clearFlags(8);
        }
        return Unit.INSTANCE;
    }
}
