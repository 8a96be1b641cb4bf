package runnables;

import android.graphics.drawable.Drawable;

import brarovel.ai.alledor.databinding.DialogInspirationDetailBinding;

/** On the main thread: shows the loaded drawable in the inspiration detail dialog's image (kind 1). */
public final class BindRunnable implements Runnable {
    public final int kind;
    public final DialogInspirationDetailBinding binding;
    public final Drawable drawable;

    public BindRunnable(int kind, DialogInspirationDetailBinding binding, Drawable drawable) {
        this.kind = kind;
        this.binding = binding;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        binding.rivImage.setImageDrawable(drawable);
    }
}
