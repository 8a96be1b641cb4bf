/*
 * Adapts a ValueCallback into a LiveData Observer and delegates equality and hashing to the
 * wrapped callback.
 */
package brarovel.ai.alledor.vm;

import handlers.ValueCallback;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

// Observer that forwards each value to the wrapped callback
public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final ValueCallback callback;

    public LiveDataObserver(ValueCallback valueCallback) {
       this.callback = valueCallback;
    }

    @Override // runtime.FunctionHolder
    public final Function getFunctionDelegate() {
       return this.callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
       this.callback.onValue(obj);
    }

    @Override
    public final boolean equals(Object obj) {
       // Two wrappers of the same callback compare equal and share a hashCode, so a new wrapper
       // matches an existing one in hashed collections. The other object must be both an Observer
       // and a FunctionAdapter.
       if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
          return this.callback.equals(((FunctionAdapter)obj).getFunctionDelegate());
       }
       return false;
    }

    @Override
    public final int hashCode() {
       return this.callback.hashCode();
    }
}
