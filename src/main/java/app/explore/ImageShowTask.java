/*
 * Runnable with two actions chosen by kind. Kind 0 takes a BindingViewHolder of ItemResultBinding
 * and a Drawable; it shows the drawable in rivImage, hides lavLoad and makes rivImage visible. Any
 * other kind takes a TaskQueue.SerialRunner and a Runnable, runs the Runnable and then calls
 * scheduleNext.
 */
package app.explore;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.compat.TaskQueue;
import brarovel.ai.alledor.databinding.ItemResultBinding;

public final class ImageShowTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ImageShowTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        View lavLoad;
        View rivImage;
        switch (this.kind) {
            case 0:
                BindingViewHolder bindingHolder = (BindingViewHolder) target;
                Drawable drawable = (Drawable) payload;
                ((ItemResultBinding) bindingHolder.binding).rivImage.setImageDrawable(drawable);
                ItemResultBinding binding = (ItemResultBinding) bindingHolder.binding;
                lavLoad = binding.lavLoad;
                // Visibility is written only when it changes; 8 is GONE and 0 is VISIBLE.
                if (lavLoad != null && lavLoad.getVisibility() != 8) {
                    lavLoad.setVisibility(8);
                }
                rivImage = binding.rivImage;
                if (rivImage != null && rivImage.getVisibility() != 0) {
                    rivImage.setVisibility(0);
                    return;
                }
                return;
            default:
                TaskQueue.SerialRunner serialRunner = (TaskQueue.SerialRunner) target;
                Runnable acquire = (Runnable) payload;
                // The finally block calls scheduleNext even when the runnable throws, so the
                // runner moves on to its next task while the exception still propagates.
                try {
                    acquire.run();
                } finally {
                    serialRunner.scheduleNext();
                }
                return;
        }
    }
}
