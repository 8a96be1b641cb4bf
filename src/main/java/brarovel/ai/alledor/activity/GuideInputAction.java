/*
 * Guide step that types text into the input field of the third guide layout. It reads two string
 * resources and passes them, with the field and a DebounceListener over the same binding, to
 * NewGuideActivity.showTypingText.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import listeners.DebounceListener;
import brarovel.ai.alledor.databinding.LayoutNewGuide3Binding;

public final class GuideInputAction implements Function0 {
    public final NewGuideActivity activity;
    public final LayoutNewGuide3Binding binding;

    public GuideInputAction(NewGuideActivity activity, LayoutNewGuide3Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        int guideState = NewGuideActivity.guideState;
        {
            {
                LayoutNewGuide3Binding binding = this.binding;
                TextView tvInput = binding.tvInput;
                Intrinsics.checkNotNullExpressionValue(tvInput, "tvInput");
                NewGuideActivity activity = this.activity;
                // The checks throw if a resource lookup ever yields null, so showTypingText never
                // receives null text.
                String hint = activity.getString(2131886595);
                Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
                String tip = activity.getString(2131886596);
                Intrinsics.checkNotNullExpressionValue(tip, "getString(...)");
                activity.showTypingText(tvInput, hint, tip, 600, new DebounceListener(binding, 3));
            }
        }
        // Unit is returned because callers of a Function0 expect a value.
        return Unit.INSTANCE;
    }
}
