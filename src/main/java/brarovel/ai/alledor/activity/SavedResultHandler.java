/*
 * Finishes a SavedActivity with RESULT_OK (-1) when it receives true; false leaves the activity
 * open, and Unit is returned either way.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavedResultHandler implements Function1 {
    public final SavedActivity activity;

    public SavedResultHandler(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // The Boolean is auto-unboxed, so a null argument would throw a NullPointerException.
        if (bool) {
            SavedActivity activity = this.activity;
            activity.setResult(-1);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
