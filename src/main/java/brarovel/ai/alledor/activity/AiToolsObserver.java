/*
 * Adapts AiToolsFinishCallback to a LiveData Observer, passing each new value straight to the
 * callback. Equality and hash code follow the wrapped callback, so two observers wrapping the same
 * callback are equal.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import strings.StringDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class AiToolsObserver implements Observer, FunctionAdapter {
    public final AiToolsFinishCallback callback;

    public AiToolsObserver(AiToolsFinishCallback aiToolsFinishCallback) {
        StringDecoder.decode("", "");
        callback = aiToolsFinishCallback;
    }

    @Override
    public final Function getFunctionDelegate() {
        return callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            // Any object that is both an Observer and a FunctionAdapter matches when its delegate
            // equals this callback, whatever its class.
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
