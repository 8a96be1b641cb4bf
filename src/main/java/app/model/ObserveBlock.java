/*
 * Coroutine body that collects a source flow and runs an action only when a non-null value differs
 * from the last one seen. create hands the same holder to each new copy, so the last value
 * survives a restarted observation and an unchanged value does not re-run the action.
 * invokeSuspend is a two-state machine: state 0 starts collection and state 1 resumes after it
 * ends.
 */
package app.model;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import strings.StringDecoder;

@DebugMetadata(c = "brarovel.ai.alledor.appdata.DS$observe$1", f = "DS.kt", l = {117}, m = "invokeSuspend")
public final class ObserveBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 before collection starts, 1 once it has been handed off; any other value is rejected.
    public int state;
    public final MappingCollector source;
    // Shared with every copy made by create and with each collector, so duplicates are filtered
    // across runs.
    public final Ref.ObjectRef<Object> lastValue;
    public final SuspendLambda action;

    public static final class ObserveCollector<T> implements FlowCollector {
        public final Ref.ObjectRef<T> holder;
        public final SuspendLambda action;

        public ObserveCollector(Function2 function2, Ref.ObjectRef valueHolder) {
            this.holder = valueHolder;
            this.action = (SuspendLambda) function2;
        }

        @Override
        public final Object emit(Object newValue, Continuation continuation) {
            // Nulls and repeats are dropped. Emissions A, A, null, B run the action for A and for
            // B only.
            if (newValue != null) {
                Ref.ObjectRef<T> valueHolder = this.holder;
                if (!newValue.equals(valueHolder.element)) {
                    // The holder is updated before the action runs, so a value counts as seen even
                    // if the action then fails.
                    valueHolder.element = (T) newValue;
                    Object invoke = ((Function2) this.action).invoke(newValue, continuation);
                    // Passing suspension up makes the flow wait for the action before the next
                    // emission.
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        }
    }

    public ObserveBlock(MappingCollector mappingCollector, Ref.ObjectRef valueHolder, Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.source = mappingCollector;
        this.lastValue = valueHolder;
        this.action = (SuspendLambda) function2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Ref.ObjectRef<Object> valueHolder = this.lastValue;
        SuspendLambda function = this.action;
        return new ObserveBlock(this.source, valueHolder, (Function2) function, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ObserveBlock) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Ref.ObjectRef<Object> valueHolder = this.lastValue;
            SuspendLambda function = this.action;
            ObserveCollector observeCollector = new ObserveCollector<>((Function2) function, valueHolder);
            // Set before collecting so that resuming after a suspension enters the second branch.
            this.state = 1;
            if (this.source.collect(observeCollector, this) == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            // Reached only when resumed in a state other than 0 or 1.
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        return Unit.INSTANCE;
    }
}
