package app.model;

import app.coroutine.core.Continuation;
import app.coroutine.meta.DebugMetadata;
import app.coroutine.meta.SuspendLambda;
import app.coroutine.result.CoroutineResultKt;
import app.coroutine.result.Unit;
import app.coroutine.state.CoroutineSingletons;
import app.datastore.prefs.ImageOptions;
import app.datastore.prefs.Preferences;
import app.datastore.prefs.PreferencesFactory;
import app.flow.FlowCollector;
import app.func.BindingFactory;
import app.text.decode.StringDecoder;

import java.io.IOException;
import java.io.Serializable;

@DebugMetadata(c = "brarovel.ai.alledor.appdata.DS$observe$flow$1", f = "DS.kt", l = {108}, m = "invokeSuspend")
public final class ObserveErrorHandler extends SuspendLambda
        implements BindingFactory<FlowCollector<? super ImageOptions>, Throwable, Continuation<? super Unit>, Object> {
    public int state;
    public FlowCollector collector;
    public Throwable error;

    public ObserveErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Serializable serializable, Object obj, Object obj2) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) serializable;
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
                CoroutineResultKt.throwOnFailure(obj);
                FlowCollector flowCollector = this.collector;
                Throwable th = this.error;
                if (th instanceof IOException) {
                    th.printStackTrace();
                    Preferences empty = PreferencesFactory.empty();
                    this.collector = null;
                    this.state = 1;
                    if (flowCollector.emit(empty, this) == suspended) {
                        return suspended;
                    }
                } else {
                    throw th;
                }
            } else if (i == 1) {
                CoroutineResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
