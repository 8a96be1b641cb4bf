/*
 * Runnable that starts MainActivity's pro-button reveal unless AppDataStore's flag check reports
 * the flag set. It swaps which of the two pro buttons is visible, marks the animation as started,
 * and scales btnPro1 out with a MainActivityLambda callback. After 500 ms it posts
 * ProButtonScaleTask on the view model's handler, which flips btnPro back in.
 */
package brarovel.ai.alledor.activity;

import androidx.appcompat.widget.AppCompatImageView;

import actions.MainActivityLambda;
import app.ui.misc.ViewAnimUtils;
import app.model.AppDataStore;
import brarovel.ai.alledor.databinding.ActivityMainBinding;

public final class MainProRevealTask implements Runnable {

    public final MainActivity activity;

    public MainProRevealTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        if (AppDataStore.INSTANCE.checkFlagSet()) {
            return;
        }
        MainActivity mainActivity = this.activity;
        // Show the secondary pro button and hide the main one until it scales back in
        ViewAnimUtils.setVisibilityIfChanged(0, ((ActivityMainBinding) mainActivity.getVb()).btnPro1);
        // Visibility 4 is INVISIBLE rather than GONE, so btnPro keeps its layout space while
        // hidden.
        ViewAnimUtils.setVisibilityIfChanged(4, ((ActivityMainBinding) mainActivity.getVb()).btnPro);
        mainActivity.proAnimationStarted = true;
        AppCompatImageView btnPro1 = ((ActivityMainBinding) mainActivity.getVb()).btnPro1;
        ViewAnimUtils.playScaleOut(btnPro1, new MainActivityLambda(mainActivity, 1));
        mainActivity.getVm().getHandler().postDelayed(new ProButtonScaleTask(mainActivity), 500L);
    }
}
