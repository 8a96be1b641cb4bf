/*
 * Error handler for a preferences flow: an IOException is printed and replaced by a single empty
 * preferences emission, while any other throwable propagates unchanged. Each invoke builds a fresh
 * handler holding the collector and the error, then runs its two-state body.
 */
package app.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import strings.StringDecoder;

import java.io.IOException;

@DebugMetadata(c = "brarovel.ai.alledor.appdata.DS$observe$flow$1", f = "DS.kt", l = {108}, m = "invokeSuspend")
public final class ObserveErrorHandler extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {
    public int state;
    public FlowCollector collector;
    public Throwable error;

    public ObserveErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // Arity 3 matches the three arguments: collector, throwable and continuation.
        ObserveErrorHandler handler = new ObserveErrorHandler(3, continuation);
        handler.collector = flowCollector;
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.state;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                FlowCollector flowCollector = this.collector;
                Throwable th = this.error;
                // Only I/O failures are absorbed. A failed read emits an empty set and the flow
                // completes normally, while any other error still ends the flow with that error.
                if (th instanceof IOException) {
                    th.printStackTrace();
                    Preferences empty = PreferencesFactory.createEmpty();
                    // The collector reference is cleared before the emit, so the handler no longer
                    // holds it while suspended.
                    this.collector = null;
                    this.state = 1;
                    // Moving to state 1 first means a resume after this suspension just checks the
                    // result and returns Unit.
                    if (flowCollector.emit(empty, this) == suspended) {
                        return suspended;
                    }
                } else {
                    throw th;
                }
            } else if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The helper lets a checked exception such as the IOException-free throwable above
            // leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable leaves as it is,
        // never wrapped.
        throw (T) thrown;
    }
}
