/*
 * Shows the leave-confirmation step of the discount flow. On creation it logs a page view, wires
 * the cancel and right buttons to onClick and slides the content panel in, except when the
 * fragment is being restored from saved state. It then formats a description resource from a fixed
 * string and an argument string and styles each of the two pieces with its own text appearance.
 * The right button logs a click and adds SaveDiscountFragment with a boolean argument set to
 * false. The cancel button only logs a screen view.
 */
package app.explore2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.navigation.FragmentNavigator;
import app.ui.misc.AnimationHelper;
import app.ui.misc.SlideInAnimatorListener;
import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FragmentDiscountLeaveBinding;
import brarovel.ai.alledor.vm.NoViewModel;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class DiscountLeaveFragment extends BaseFragment<FragmentDiscountLeaveBinding, NoViewModel> implements View.OnClickListener {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object) view, "");
        super.onViewCreated(view, bundle);
        Analytics.logEvent(this.appContext, AnalyticsEvent.PV, StringDecoder.decode("", ""));
        // Each button that is non-null gets this fragment as its listener, and onClick tells the
        // two apart by comparing views.
        for (View view2 : new View[]{((FragmentDiscountLeaveBinding) getBinding()).btnCancel, ((FragmentDiscountLeaveBinding) getBinding()).btnRight}) {
            if (view2 != null) {
                view2.setOnClickListener(this);
            }
        }
        ConstraintLayout constraintLayout = ((FragmentDiscountLeaveBinding) getBinding()).clContent;
        if (constraintLayout != null) {
            // A non-null bundle means the fragment is being restored, so the content is simply
            // made visible (0 is VISIBLE) without replaying the entrance animation.
            if (bundle != null) {
                constraintLayout.setVisibility(0);
            } else {
                AnimatorSet animatorSet = new AnimatorSet();
                // A float property of the content is animated from the fragment view's measured
                // height down to 0 over 200 ms. SlideInAnimatorListener receives the content view.
                animatorSet.playTogether(ObjectAnimator.ofFloat(constraintLayout, "", new float[]{(float) getView().getMeasuredHeight(), 0.0f}));
                animatorSet.addListener(new SlideInAnimatorListener(constraintLayout));
                animatorSet.setDuration(200);
                animatorSet.start();
            }
        }
        BaseBundle arguments = getArguments();
        String string;
        // When the arguments or the key are missing, the argument text falls back to an empty
        // string, so the format call below always gets a non-null value.
        if (arguments == null || (string = arguments.getString(StringDecoder.decode("", ""))) == null) {
            string = "";
        }
        String string2 = getString(2131886651);
        Intrinsics.checkNotNullExpressionValue((Object) string2, "");
        // The format resource takes the fixed string first and the argument string second. Both
        // are located again in the result so that they can be styled.
        SpannableString spannableString = new SpannableString(getString(2131886217, string2, string));
        int indexOf = StringsKt.indexOf(spannableString, string2, 0, false);
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The span covers the first occurrence of the
        // fixed string.
        spannableString.setSpan(new TextAppearanceSpan(getHostActivity(), 2131952011), indexOf, string2.length() + indexOf, 17);
        // This finds the first occurrence of the argument text anywhere in the formatted result.
        int indexOf2 = StringsKt.indexOf(spannableString, string, 0, false);
        spannableString.setSpan(new TextAppearanceSpan(getHostActivity(), 2131952012), indexOf2, string.length() + indexOf2, 17);
        ((FragmentDiscountLeaveBinding) getBinding()).tvDesc.setText(spannableString);
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void onVisibilityChanged(Boolean bool) {
        // Only an explicit TRUE logs a view. A null or FALSE value is ignored.
        if (Intrinsics.areEqual((Object) bool, (Object) Boolean.TRUE)) {
            logScreenView();
        }
    }

    @Override
    public final void onClick(View view) {
        if (Intrinsics.areEqual(view, ((FragmentDiscountLeaveBinding) getBinding()).btnCancel)) {
            logScreenView();
        } else if (Intrinsics.areEqual(view, ((FragmentDiscountLeaveBinding) getBinding()).btnRight)) {
            Analytics.logEvent(this.appContext, AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""));
            logScreenView();
            Bundle bundle = new Bundle();
            // The navigation arguments carry one boolean, set to false under a decoded key.
            bundle.putBoolean(StringDecoder.decode("", ""), false);
            FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, getHostActivity(), SaveDiscountFragment.class, bundle, 2131362198, 48);
        }
    }
}
