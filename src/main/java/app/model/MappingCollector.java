/*
 * Turns a Flow of Preferences snapshots into a flow of one key's values. collect gives the
 * downstream collector to a MappingEmitter built with the key, and upstream collection then drives
 * each lookup and forward.
 */
package app.model;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingCollector implements Flow<Object> {

    public final Flow<Preferences> flow;
    public final Preferences.Key key;

    public MappingCollector(Flow<Preferences> flow, Preferences.Key key) {
        this.flow = flow;
        this.key = key;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow<Preferences> flow = this.flow;
        Object objCollect = flow.collect(new MappingEmitter<>(flowCollector, this.key), continuation);
        // COROUTINE_SUSPENDED is passed through so that the caller suspends too; any other result
        // means collection finished, and Unit is returned.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
