package app.model;

import app.base.ValueHolder;
import app.coroutine.CoroutineScope;
import app.coroutine.core.Continuation;
import app.coroutine.meta.DebugMetadata;
import app.coroutine.meta.SuspendLambda;
import app.coroutine.result.CoroutineResultKt;
import app.coroutine.result.Unit;
import app.coroutine.state.CoroutineSingletons;
import app.flow.FlowCollector;
import app.func.Function2;
import app.text.decode.StringDecoder;

@DebugMetadata(c = "brarovel.ai.alledor.appdata.DS$observe$1", f = "DS.kt", l = {117}, m = "invokeSuspend")
public final class ObserveBlock extends SuspendLambda implements Function2 {
    public int state;
    public final MappingCollector source;
    public final ValueHolder<Object> lastValue;
    public final SuspendLambda action;

    public static final class ObserveCollector<T> implements FlowCollector {
        public final ValueHolder<T> holder;
        public final SuspendLambda action;

        public ObserveCollector(Function2 function2, ValueHolder valueHolder) {
            this.holder = valueHolder;
            this.action = (SuspendLambda) function2;
        }

        @Override
        public final Object emit(Object newValue, Continuation continuation) {
            if (newValue != null) {
                ValueHolder<T> valueHolder = this.holder;
                if (!newValue.equals(valueHolder.value)) {
                    valueHolder.value = (T) newValue;
                    Object invoke = ((Function2) this.action).invoke(newValue, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        }
    }

    public ObserveBlock(MappingCollector mappingCollector, ValueHolder valueHolder, Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.source = mappingCollector;
        this.lastValue = valueHolder;
        this.action = (SuspendLambda) function2;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ValueHolder<Object> valueHolder = this.lastValue;
        SuspendLambda function = this.action;
        return new ObserveBlock(this.source, valueHolder, (Function2) function, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ObserveBlock) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineResultKt.throwOnFailure(obj);
            ValueHolder<Object> valueHolder = this.lastValue;
            SuspendLambda function = this.action;
            ObserveCollector observeCollector = new ObserveCollector<>((Function2) function, valueHolder);
            this.state = 1;
            if (this.source.collect(observeCollector, this) == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            CoroutineResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        return Unit.INSTANCE;
    }
}
