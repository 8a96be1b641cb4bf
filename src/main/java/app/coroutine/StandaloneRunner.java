/*
 * Runs a suspend block as a coroutine built around itself: the constructor creates the block's
 * continuation with this object as both receiver scope and completion, so the block's result
 * completes this coroutine, and onStart starts it by resuming the intercepted continuation with
 * Unit.
 */
package app.coroutine;

import app.coroutines.context.ContinuationKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineScope;

public final class StandaloneRunner extends AbstractCoroutine<Unit> {
    public final Continuation<Unit> continuation;

    public StandaloneRunner(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        super(parentContext, false);
        // The cast requires function2 to be a BaseContinuationImpl; any other Function2 fails here
        // with ClassCastException.
        this.continuation = ((BaseContinuationImpl) function2).create(this, this);
    }

    @Override
    protected void onStart() {
        run();
    }

    public final void run() {
        try {
            ContinuationKt.resume(IntrinsicsKt.intercepted(this.continuation), Unit.INSTANCE);
        } catch (Throwable th) {
            resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}
