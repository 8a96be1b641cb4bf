/*
 * Handles a guided prompt being chosen on the text screen. It logs the click and copies the string
 * into the input box. If the host can show it, it then opens a full-screen guide dialog over the
 * style layout, which is hidden meanwhile. StyleListPoster runs after the style layout's pending
 * layout pass. DialogDismissListener gets the same style layout, the three shared IntRefs and a
 * GuidedClickAction for when the dialog is dismissed. Showing the guide also records in
 * preferences that it has been shown.
 */
package app.explore2;

import app.ui.misc.DialogDismissClickListener;
import app.ui.misc.DialogDismissListener;
import app.ui.misc.DialogHelper;
import app.ui.misc.ScreenUtils;
import app.ui.misc.StyleListPoster;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import app.datastore.prefs.PrefStore;
import app.model.AppDataStore;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.BaseActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import brarovel.ai.alledor.activity.MainActivity;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;
import brarovel.ai.alledor.widget.CropViewBackgroundView;

public final class GuidedClickHandler implements Function1 {
    public final MainTextFragment fragment;

    public GuidedClickHandler(MainTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String content = (String) obj;
        MainTextFragment fragment = this.fragment;
        Analytics.logEvent(fragment.getHostActivity(), AnalyticsEvent.GuidedClick, StringDecoder.decode("", ""));
        ((FragmentMainTextBinding) fragment.getBinding()).etInput.setText(content);
        BaseActivity hostActivity = fragment.getHostActivity();
        ConstraintLayout layoutStyle = ((FragmentMainTextBinding) fragment.getBinding()).layoutStyle;
        GuidedClickAction close = new GuidedClickAction(fragment);
        androidx.fragment.app.m_2 currentDialog;
        // Only show the guide while the host is alive and MainActivity's dialog does not block it
        if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()
                && (!(hostActivity instanceof MainActivity)
                        || (currentDialog = ((MainActivity) hostActivity).currentDialog) == null
                        || !currentDialog.w0())) {
            // Static flag set before the dialog is built, so it is already true while the guide is
            // being prepared.
            DialogHelper.isTipShowing = true;
            // These holders are shared by the poster and the dismiss listener. The positions start
            // at -1 and the height at 0.
            Ref.IntRef heightRef = new Ref.IntRef();
            Ref.IntRef firstPositionRef = new Ref.IntRef();
            firstPositionRef.element = -1;
            Ref.IntRef lastPositionRef = new Ref.IntRef();
            lastPositionRef.element = -1;
            View view = LayoutInflater.from(hostActivity).inflate(2131558599, null);
            ViewGroup group = (ViewGroup) view.findViewById(2131362031);
            Dialog dialog = new Dialog(hostActivity, 2131951914);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            window.setLayout(-1, -1);
            CropViewBackgroundView backgroundView = (CropViewBackgroundView) view.findViewById(2131362214);
            // Posting to layoutStyle defers the setup until the view's queued work, including
            // layout, has run.
            layoutStyle.post(new StyleListPoster(layoutStyle, backgroundView, hostActivity, dialog, group,
                    heightRef, firstPositionRef, lastPositionRef));
            view.setBackground(null);
            // A tap anywhere on the dialog's root view dismisses it.
            view.setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.setOnDismissListener(new DialogDismissListener(layoutStyle, close, heightRef, firstPositionRef,
                    lastPositionRef));
            // 4 is View.INVISIBLE, which hides the style layout but keeps its space.
            if (layoutStyle.getVisibility() != 4) {
                layoutStyle.setVisibility(4);
            }
            PrefStore.PrefKey guideShownKey = (PrefStore.PrefKey) AppDataStore.PrefKeys.guideShown.getValue();
            AppDataStore.putPreference(guideShownKey, Boolean.TRUE);
            // Show without taking focus, then make the window focusable again
            dialog.getWindow().setFlags(8, 8);
            dialog.show();
            // The status bar style is applied after show, while the window is still non-focusable.
            ScreenUtils.setStatusBarStyle(dialog.getWindow(), 4);
            dialog.getWindow().clearFlags(8);
        }
        return Unit.INSTANCE;
    }
}
