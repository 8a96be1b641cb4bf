/*
 * Runnable posted by MainProRevealTask that flips MainActivity's btnPro back in. It animates
 * scaleX from -0.1 to 1 over 600 ms and registers an AnimatorEndListener that holds a
 * ProButtonClickAction built for the activity.
 */
package brarovel.ai.alledor.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.ui.misc.AnimatorEndListener;
import cloud.talbetia.task.ProButtonClickAction;
import brarovel.ai.alledor.databinding.ActivityMainBinding;

public final class ProButtonScaleTask implements Runnable {

    public final MainActivity activity;

    public ProButtonScaleTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // Setting the flag here as well keeps it true when this task runs without the reveal task
        // before it.
        mainActivity.proAnimationStarted = true;
        View btnPro = ((ActivityMainBinding) mainActivity.getVb()).btnPro;
        ProButtonClickAction clickAction = new ProButtonClickAction(mainActivity, 1);
        // Flip the button in horizontally from a mirrored state
        AnimatorSet animatorSet = new AnimatorSet();
        btnPro.setScaleX(-0.1f);
        // The value range spans 1.1, so scaleX crosses 0 about 9% of the way through (0.1 / 1.1).
        // The button is edge-on at that point and drawn mirrored before it.
        animatorSet.playTogether(ObjectAnimator.ofFloat(btnPro, "scaleX", new float[]{-0.1f, 1.0f}));
        animatorSet.addListener(new AnimatorEndListener(clickAction));
        animatorSet.setDuration(600L);
        animatorSet.start();
    }
}
