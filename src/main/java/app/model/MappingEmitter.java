/*
 * Receives each Preferences snapshot from an upstream flow, reads one key from it and forwards the
 * value to the downstream collector; DataStore's get gives null for an absent key. emit is a
 * coroutine state machine written out by hand. EmitContinuation holds the state label and the
 * resume result, and invokeSuspend re-enters emit when a suspended downstream emit resumes.
 */
package app.model;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import strings.StringDecoder;

public final class MappingEmitter<T> implements FlowCollector {

    public final FlowCollector collector;
    public final Preferences.Key key;

    /**
     * The suspension record for one emit call: label 0 means the value has not been forwarded yet,
     * and 1 means it was forwarded and the call is waiting to resume.
     */
    @DebugMetadata(c = "brarovel.ai.alledor.appdata.DS$observe$$inlined$map$1$2", f = "DS.kt", l = {219}, m = "emit")
    public final class EmitContinuation extends ContinuationImpl {

        public Object result;
        public int label;
        public final MappingEmitter<T> emitter;

        public EmitContinuation(MappingEmitter<T> emitter, Continuation continuation) {
            super(continuation);
            this.emitter = emitter;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit tells emit to reuse this record instead of wrapping it; obj is
            // passed as null, which works because state 1 never reads it.
            this.label |= Integer.MIN_VALUE;
            return this.emitter.emit(null, this);
        }
    }

    public MappingEmitter(FlowCollector flowCollector, Preferences.Key key) {
        this.collector = flowCollector;
        this.key = key;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        EmitContinuation emitContinuation;
        if (continuation instanceof MappingEmitter.EmitContinuation) {
            emitContinuation = (EmitContinuation) continuation;
            int label = emitContinuation.label;
            // Cờ MIN_VALUE đánh dấu lần gọi lại từ invokeSuspend
            if ((label & Integer.MIN_VALUE) != 0) {
                // Clearing the flag recovers the state: for example, 1|MIN_VALUE is -2147483647,
                // and subtracting MIN_VALUE gives 1.
                emitContinuation.label = label - Integer.MIN_VALUE;
                Object result = emitContinuation.result;
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = emitContinuation.label;
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result);
                    } else {
                        throw new IllegalStateException(StringDecoder.decode("",
                                ""));
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    Object value = ((Preferences) obj).get(this.key);
                    // The label becomes 1 before forwarding, so if the downstream emit suspends,
                    // the resumed call finishes in state 1 without casting obj or reading the key
                    // again.
                    emitContinuation.label = 1;
                    if (this.collector.emit(value, emitContinuation) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // A fresh record starts with label 0 and a null result, so this path always takes the
        // forwarding branch; throwOnFailure does nothing on null, and obj must be a Preferences
        // here.
        emitContinuation = new EmitContinuation(this, continuation);
        Object result = emitContinuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = emitContinuation.label;
        if (state != 0) {
            if (state == 1) {
                ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(StringDecoder.decode("",
                        ""));
            }
        } else {
            ResultKt.throwOnFailure(result);
            Object value = ((Preferences) obj).get(this.key);
            emitContinuation.label = 1;
            if (this.collector.emit(value, emitContinuation) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
