package tasks;

import android.view.View;

import app.explore.BindingViewHolder;
import brarovel.ai.alledor.databinding.ItemMainTextInspirationBinding;

// kind 1: hides the loading view of an inspiration row once its image is ready.
public final class HolderTask implements Runnable {
    public final Object target;
    public final int kind;

    public HolderTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View lavImage = ((ItemMainTextInspirationBinding) ((BindingViewHolder) target).binding).lavImage;
        if (lavImage != null && lavImage.getVisibility() != 8) {
            lavImage.setVisibility(8);
        }
    }
}
