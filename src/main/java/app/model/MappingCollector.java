package app.model;

import D8.Flow;
import D8.FlowCollector;
import D8.l_2;
import a8.Unit;
import f8.Continuation;
import app.datastore.prefs.Preferences;
import g8.CoroutineSingletons;

public final class MappingCollector implements Flow<Object> {

    public final l_2 flow;
    public final Preferences.Key key;

    public MappingCollector(l_2 flow, Preferences.Key key) {
        this.flow = flow;
        this.key = key;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        l_2 flow = this.flow;
        Object objCollect = flow.a(new MappingEmitter<>(flowCollector, this.key), continuation);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
