/*
 * Serves one callback object for two unrelated targets. As a keyboard listener it expects target
 * to be a MainActivity, and as an RxJava Action it expects a CropViewModel, so a wrong pairing
 * fails with a ClassCastException.
 */
package app.alledor.coroutines;

import android.view.Window;

import app.ui.misc.ScreenUtils;
import app.util.KeyboardTracker;

import brarovel.ai.alledor.activity.MainActivity;
import brarovel.ai.alledor.vm.CropViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityWindowAction implements io.reactivex.rxjava3.functions.Action, KeyboardTracker.KeyboardListener {
    public final Object target;

    public ActivityWindowAction(Object target) {
        this.target = target;
    }

    @Override
    public void onKeyboardChanged(int height, boolean visible) {
        // Show events are ignored. The window is put back into full-screen mode only when the
        // keyboard goes away.
        if (visible) {
            return;
        }
        MainActivity mainActivity = (MainActivity) this.target;
        int ignored = MainActivity.state;
        Window window = mainActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        ScreenUtils.setFullScreen(window, true);
    }

    @Override
    public void run() {
        ((CropViewModel) this.target).hideLoading();
    }
}
