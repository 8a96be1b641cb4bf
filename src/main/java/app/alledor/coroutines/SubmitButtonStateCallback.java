package app.alledor.coroutines;

import brarovel.ai.alledor.databinding.LayoutImageFeedbackBinding;

/**
 * Keeps the feedback dialog's submit button in step with the chosen reasons: with none chosen it
 * is disabled and dimmed (as the dialog first shows it), otherwise enabled at full opacity.
 */
public final class SubmitButtonStateCallback {
    public final LayoutImageFeedbackBinding binding;

    public SubmitButtonStateCallback(LayoutImageFeedbackBinding binding) {
        this.binding = binding;
    }

    public final void onSelectionChanged(boolean isEmpty) {
        this.binding.btnSubmit.setEnabled(!isEmpty);
        this.binding.btnSubmit.setAlpha(isEmpty ? 0.4f : 1.0f);
    }
}
