/*
 * A callback with two modes chosen by kind. Kind 0 clears the saved screen's processing flag and
 * resets its status bar style. Any other kind reads an int from an AiContentFragment's arguments
 * and returns it.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.BaseBundle;
import android.view.Window;

import strings.StringDecoder;
import app.ui.misc.ScreenUtils;
import app.explore2.AiContentFragment;

public final class SavedWindowFlagTask implements Function0 {
    // selects which of the two actions this instance runs
    public final int kind;
    public final Object target;

    public SavedWindowFlagTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // p8.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SavedActivity activity = (SavedActivity) this.target;
                activity.isProcessing = false;
                Window window = activity.getWindow();
                ScreenUtils.setStatusBarStyle(window, 6);
                return Unit.INSTANCE;
            default:
                BaseBundle bundle = ((AiContentFragment) this.target).getArguments();
                // Missing arguments or a missing key both yield 0. Both paths return a boxed
                // Integer, the second one through autoboxing.
                if (bundle != null) {
                    return Integer.valueOf(bundle.getInt(StringDecoder.decode("", ""), 0));
                }
                return 0;
        }
    }
}
