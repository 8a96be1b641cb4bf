package listeners;

import brarovel.ai.alledor.databinding.LayoutNewGuide3Binding;
import fragment.GeneratePromptFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action run once a wait is over. kind 3: the guide's prompt has been typed, so the guide goes on (its step-3
 * page is clicked); kind 4: the photos permission is granted, so the prompt screen opens the gallery.
 */
public final class DebounceListener implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public DebounceListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (kind == 3) {
            ((LayoutNewGuide3Binding) target).getRoot().performClick();
        } else if (kind == 4) {
            ((GeneratePromptFragment) target).getGalleryLauncher().launch(null);
        }
        return Unit.INSTANCE;
    }
}
