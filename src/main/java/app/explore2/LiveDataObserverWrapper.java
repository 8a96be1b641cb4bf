/*
 * Adapts a Kotlin Function1, a ToolListObserver, to the LiveData Observer interface. Each emitted
 * value is forwarded to invoke. equals and hashCode follow the wrapped function, so two wrappers
 * around the same observer compare equal.
 */
package app.explore2;

import androidx.lifecycle.Observer;

import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final ToolListObserver observer;

    public LiveDataObserverWrapper(ToolListObserver observer) {
        StringDecoder.decode(
                "",
                ""

        )
        ;
        this.observer = observer;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            // Equal to any Observer that is also a FunctionAdapter delegating to the same
            // function.
            return Intrinsics.areEqual(this.observer, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.observer;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing only the wrapped observer.
        return this.observer.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.observer.invoke(obj);
    }
}
