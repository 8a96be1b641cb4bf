package app.model;

import app.base.Intrinsics;
import app.coroutine.CoroutineScope;
import app.coroutine.core.Continuation;
import app.coroutine.meta.DebugMetadata;
import app.coroutine.meta.SuspendLambda;
import app.coroutine.result.CoroutineResultKt;
import app.coroutine.result.Unit;
import app.coroutine.state.CoroutineSingletons;
import app.datastore.prefs.DataStore;
import app.datastore.prefs.EditCoroutine;
import app.datastore.prefs.Factory;
import app.datastore.prefs.ImageOptions;
import app.datastore.prefs.Preferences;
import app.func.Function2;
import app.text.decode.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

import brarovel.ai.alledor.MyApp;

@DebugMetadata(c = "brarovel.ai.alledor.appdata.DS$set$3", f = "DS.kt", l = {143}, m = "invokeSuspend")
public final class SetPreferencesBlock extends SuspendLambda implements Function2 {
    public int state;
    public final LinkedHashMap values;

    @DebugMetadata(c = "brarovel.ai.alledor.appdata.DS$set$3$1", f = "DS.kt", l = {}, m = "invokeSuspend")
    public static final class PreferenceWriter extends SuspendLambda implements Function2 {
        public Object preferences;
        public final LinkedHashMap values;

        public PreferenceWriter(LinkedHashMap linkedHashMap, Continuation continuation) {
            super(2, continuation);
            this.values = linkedHashMap;
        }

        @Override
        public final Continuation create(Continuation continuation, Object obj) {
            PreferenceWriter writer = new PreferenceWriter(this.values, continuation);
            writer.preferences = obj;
            return writer;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Preferences prefs = (Preferences) obj;
            return ((PreferenceWriter) create((Continuation) obj2, prefs)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineResultKt.throwOnFailure(obj);
            Preferences prefs = (Preferences) this.preferences;
            for (Object item : this.values.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    ImageOptions.ProductState<Integer> key = Factory.intKey((String) entry.getKey());
                    Preferences cache = AppDataStore.cache;
                    cache.getClass();
                    cache.set(key, value);
                    prefs.getClass();
                    prefs.set(key, value);
                } else if (value instanceof Long) {
                    ImageOptions.ProductState<Long> key2 = Factory.longKey((String) entry.getKey());
                    Preferences cache2 = AppDataStore.cache;
                    cache2.getClass();
                    cache2.set(key2, value);
                    prefs.getClass();
                    prefs.set(key2, value);
                } else if (value instanceof Boolean) {
                    ImageOptions.ProductState<Boolean> key3 = Factory.booleanKey((String) entry.getKey());
                    Preferences cache3 = AppDataStore.cache;
                    cache3.getClass();
                    cache3.set(key3, value);
                    prefs.getClass();
                    prefs.set(key3, value);
                } else if (value instanceof Float) {
                    String name = (String) entry.getKey();
                    Intrinsics.checkNotNullParameter(name, "name");
                    ImageOptions.ProductState key4 = new ImageOptions.ProductState<>(name);
                    Preferences cache4 = AppDataStore.cache;
                    cache4.getClass();
                    cache4.set(key4, value);
                    prefs.getClass();
                    prefs.set(key4, value);
                } else if (value instanceof Double) {
                    String name2 = (String) entry.getKey();
                    Intrinsics.checkNotNullParameter(name2, "name");
                    ImageOptions.ProductState key5 = new ImageOptions.ProductState<>(name2);
                    Preferences cache5 = AppDataStore.cache;
                    cache5.getClass();
                    cache5.set(key5, value);
                    prefs.getClass();
                    prefs.set(key5, value);
                }
            }
            return Unit.INSTANCE;
        }
    }

    public SetPreferencesBlock(LinkedHashMap linkedHashMap, Continuation continuation) {
        super(2, continuation);
        this.values = linkedHashMap;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SetPreferencesBlock(this.values, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SetPreferencesBlock) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineResultKt.throwOnFailure(obj);
            AppDataStore store = AppDataStore.INSTANCE;
            MyApp myApp = AppDataStore.appInstance;
            if (myApp != null) {
                store.getClass();
                DataStore dataStore = AppDataStore.getDataStore(myApp);
                PreferenceWriter writer = new PreferenceWriter(this.values, null);
                this.state = 1;
                if (dataStore.edit(new EditCoroutine(writer, null), this) == suspended) {
                    return suspended;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                throw null;
            }
        } else if (i == 1) {
            CoroutineResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        return Unit.INSTANCE;
    }
}
