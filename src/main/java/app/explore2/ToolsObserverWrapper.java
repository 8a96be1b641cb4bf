/*
 * Adapts an ActivityCallback to a LiveData Observer, passing each changed value straight to the
 * callback. equals and hashCode go by the wrapped callback. Through getFunctionDelegate, any
 * Observer that is also a FunctionAdapter with an equal delegate counts as equal.
 */
package app.explore2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.ActivityCallback;

public final class ToolsObserverWrapper implements Observer, FunctionAdapter {
    public final ActivityCallback callback;

    public ToolsObserverWrapper(ActivityCallback callback) {
        StringDecoder.decode("", "");
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object o) {
        // Objects that are not both an Observer and a FunctionAdapter are never equal, even if
        // they wrap the same callback.
        if ((o instanceof Observer) && (o instanceof FunctionAdapter)) {
            Function<?> f = ((FunctionAdapter) o).getFunctionDelegate();
            return Intrinsics.areEqual(this.callback, f);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object p) {
        this.callback.invoke(p);
    }
}
