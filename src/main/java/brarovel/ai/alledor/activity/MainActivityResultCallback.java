/*
 * Kotlin callback that takes an Integer count for MainActivity. A positive count calls
 * onCreditsAvailable, while zero or a negative value only writes a log line under the activity's
 * tag.
 */
package brarovel.ai.alledor.activity;

import strings.StringDecoder;
import app.util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityResultCallback implements Function1 {

    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null or is not an Integer.
        int intValue = ((Integer) obj).intValue();
        MainActivity mainActivity = this.activity;
        if (intValue > 0) {
            mainActivity.onCreditsAvailable();
        } else {
            Logger2.log(mainActivity.logTag, StringDecoder.decode("", ""));
        }
        return Unit.INSTANCE;
    }
}
