package brarovel.ai.alledor.activity;

import a8.Unit;

import android.widget.TextView;

import p8.Function0;
import q8.Intrinsics;
import callbacks.DebounceListener;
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
                Intrinsics.d(tvInput, "tvInput");
                NewGuideActivity activity = this.activity;
                String hint = activity.getString(2131886595);
                Intrinsics.d(hint, "getString(...)");
                String tip = activity.getString(2131886596);
                Intrinsics.d(tip, "getString(...)");
                activity.showTypingText(tvInput, hint, tip, 600, new DebounceListener(binding, 3));
            }
        }
        return Unit.INSTANCE;
    }
}
