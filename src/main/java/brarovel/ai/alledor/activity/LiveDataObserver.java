/*
 * Adapts a FaceSwapFinishCallback into a LiveData Observer, passing every onChanged value straight
 * to the callback's invoke. equals and hashCode follow the wrapped callback, so two wrappers
 * around the same callback compare equal.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final FaceSwapFinishCallback callback;

    public LiveDataObserver(FaceSwapFinishCallback faceSwapFinishCallback) {
        this.callback = faceSwapFinishCallback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object object) {
        // Any object that is both an Observer and a FunctionAdapter matches when its delegate
        // equals this callback.
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) object).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object object) {
        this.callback.invoke(object);
    }
}
