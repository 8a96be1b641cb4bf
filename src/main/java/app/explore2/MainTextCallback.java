/*
 * One-argument callback whose behaviour is picked by the type code given at construction: type 0
 * treats the target as a MainTextFragment and reacts to a Boolean from the style guide, while any
 * other type treats the target as a base path String and combines it with the String argument.
 */
package app.explore2;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import strings.StringDecoder;
import app.util.PathJoiner;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import brarovel.ai.alledor.databinding.FragmentMainTextBinding;

public final class MainTextCallback implements Function1 {
    public final int type;
    public final Object target;

    public MainTextCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                BaseFragment baseFragment = (MainTextFragment) target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                View view = ((FragmentMainTextBinding) baseFragment.getBinding()).rltGenerate;
                // Only a non-null layout that is not already VISIBLE is shown again.
                if (!(view == null || view.getVisibility() == 0)) {
                    view.setVisibility(0);
                }
                // A true argument logs a guided click and performs a click on the generate layout;
                // false only restores its visibility.
                if (booleanValue) {
                    Analytics.logEvent(baseFragment.getHostActivity(), AnalyticsEvent.GuidedClick, StringDecoder.decode("", ""));
                    ((FragmentMainTextBinding) baseFragment.getBinding()).rltGenerate.performClick();
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                String str2 = (String) target;
                // A blank argument yields whichever of the two strings is longer, keeping the
                // argument on ties, e.g. two spaces with base "a" yields the two spaces; a
                // non-blank argument is joined onto the base by PathJoiner.
                if (StringsKt.isBlank(str)) {
                    if (str.length() < str2.length()) {
                        str = str2;
                    }
                } else {
                    return PathJoiner.join(str2, str);
                }
                return str;
        }
    }
}
