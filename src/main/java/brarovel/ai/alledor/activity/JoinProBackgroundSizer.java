/*
 * Runnable that copies the current width and height of the join-pro text view in ResultActivity
 * onto the layout params of its background view. Changing the LayoutParams fields does not trigger
 * layout by itself, so requestLayout is needed for the new size to take effect.
 */
package brarovel.ai.alledor.activity;

import brarovel.ai.alledor.databinding.ActivityResultBinding;

public final class JoinProBackgroundSizer implements Runnable {
    public final ResultActivity activity;

    public JoinProBackgroundSizer(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        // Size the background to match the join-pro text
        ((ActivityResultBinding) activity.getVb()).lvJoinProBg.getLayoutParams().width = ((ActivityResultBinding) activity.getVb()).joinProT
                .getWidth();
        ((ActivityResultBinding) activity.getVb()).lvJoinProBg.getLayoutParams().height = ((ActivityResultBinding) activity.getVb()).joinProT
                .getHeight();
        ((ActivityResultBinding) activity.getVb()).lvJoinProBg.requestLayout();
    }
}
