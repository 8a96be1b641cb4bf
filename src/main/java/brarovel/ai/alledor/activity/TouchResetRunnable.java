package brarovel.ai.alledor.activity;

import android.view.MotionEvent;
import android.view.View;

public final class TouchResetRunnable implements Runnable {
    public final MotionEvent event;
    public final View view;

    public TouchResetRunnable(View view, MotionEvent event) {
        this.event = event;
        this.view = view;
    }

    @Override
    public final void run() {
        MotionEvent event = this.event;
        // Clears the pressed foreground unless the finger is still down or moving.
        if (event.getAction() != 0 && event.getAction() != 2) {
            view.setForeground(null);
        }
    }
}
