package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import functions.Func1;
import internal.Checks;
import internal.DelegatingFunction;

public final class LiveDataObserverWrapper
        implements Observer, DelegatingFunction {

    public final Func1 function;

    public LiveDataObserverWrapper(Func1 fn) {
        this.function = fn;
    }

    @Override
    public final Func1 getFunctionDelegate() { return function; }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if ((other instanceof Observer)
                && (other instanceof DelegatingFunction)) {
            Func1 otherFunction = ((DelegatingFunction) other).getFunctionDelegate();
            result = Checks.areEqual(function, otherFunction);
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
