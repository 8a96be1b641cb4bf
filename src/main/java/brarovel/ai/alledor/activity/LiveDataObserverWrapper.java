/*
 * Adapts a one-argument function to a LiveData Observer by invoking the function with each new
 * value. Equality and hash code follow the wrapped function. Two wrappers around the same function
 * therefore compare equal, and any Observer that also exposes a function delegate is compared by
 * that delegate.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserverWrapper
        implements Observer, FunctionAdapter {

    public final Function1 function;

    public LiveDataObserverWrapper(Function1 fn) {
        this.function = fn;
    }

    @Override
    public final Function1 getFunctionDelegate() { return function; }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if ((other instanceof Observer)
                && (other instanceof FunctionAdapter)) {
            Function1 otherFunction = (Function1) ((FunctionAdapter) other).getFunctionDelegate();
            result = Intrinsics.areEqual(function, otherFunction);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
