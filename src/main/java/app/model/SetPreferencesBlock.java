/*
 * Coroutine body that writes a map of named values into the app's preferences data store. The
 * outer block gets the store from the app instance and runs an edit with the nested writer. The
 * writer copies each entry, by its runtime type, into both a shared in-memory cache and the
 * preferences being edited. Entries go in the map's insertion order, and values of other types are
 * skipped without error. The app instance must already be set, or an uninitialized-property error
 * is thrown.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.jvm.functions.Function2;
import strings.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

import brarovel.ai.alledor.MyApp;

@DebugMetadata(c = "brarovel.ai.alledor.appdata.DS$set$3", f = "DS.kt", l = {143}, m = "invokeSuspend")
public final class SetPreferencesBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    // Names mapped to values whose runtime type decides the key type. The writer gets the same map
    // object, so changes to it before the edit runs are seen.
    public final LinkedHashMap values;

    @DebugMetadata(c = "brarovel.ai.alledor.appdata.DS$set$3$1", f = "DS.kt", l = {}, m = "invokeSuspend")
    public static final class PreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
        // The preferences being edited; set by create and read in invokeSuspend.
        public Object preferences;
        public final LinkedHashMap values;

        public PreferenceWriter(LinkedHashMap linkedHashMap, Continuation continuation) {
            super(2, continuation);
            this.values = linkedHashMap;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            // The edit passes the preferences in as obj; each run stores them on a fresh copy.
            PreferenceWriter writer = new PreferenceWriter(this.values, continuation);
            writer.preferences = obj;
            return writer;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            MutablePreferences prefs = (MutablePreferences) obj;
            return ((PreferenceWriter) create(prefs, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            MutablePreferences prefs = (MutablePreferences) this.preferences;
            // For {"a"=1, "b"=2L, "c"="x"} this sets Int key a and Long key b; c is skipped
            // because strings have no branch.
            for (Object item : this.values.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    Preferences.Key<Integer> key = PreferencesKeys.intKey((String) entry.getKey());
                    // The cache is written before the edit target, so it keeps the new value even
                    // if the edit later fails and nothing is persisted.
                    MutablePreferences cache = AppDataStore.cache;
                    // getClass() serves as a null check: it throws NullPointerException if the
                    // cache is null.
                    cache.getClass();
                    cache.set(key, (Integer) value);
                    prefs.getClass();
                    prefs.set(key, (Integer) value);
                } else if (value instanceof Long) {
                    Preferences.Key<Long> key2 = PreferencesKeys.longKey((String) entry.getKey());
                    MutablePreferences cache2 = AppDataStore.cache;
                    cache2.getClass();
                    cache2.set(key2, (Long) value);
                    prefs.getClass();
                    prefs.set(key2, (Long) value);
                } else if (value instanceof Boolean) {
                    Preferences.Key<Boolean> key3 = PreferencesKeys.booleanKey((String) entry.getKey());
                    MutablePreferences cache3 = AppDataStore.cache;
                    cache3.getClass();
                    cache3.set(key3, (Boolean) value);
                    prefs.getClass();
                    prefs.set(key3, (Boolean) value);
                } else if (value instanceof Float) {
                    // Float and Double keys are built straight from the name, after a null check
                    // on it, and store the boxed value as it is.
                    String name = (String) entry.getKey();
                    Intrinsics.checkNotNullParameter(name, "name");
                    Preferences.Key key4 = new Preferences.Key<>(name);
                    MutablePreferences cache4 = AppDataStore.cache;
                    cache4.getClass();
                    cache4.set(key4, value);
                    prefs.getClass();
                    prefs.set(key4, value);
                } else if (value instanceof Double) {
                    String name2 = (String) entry.getKey();
                    Intrinsics.checkNotNullParameter(name2, "name");
                    Preferences.Key key5 = new Preferences.Key<>(name2);
                    MutablePreferences cache5 = AppDataStore.cache;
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
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetPreferencesBlock(this.values, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SetPreferencesBlock) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            AppDataStore store = AppDataStore.INSTANCE;
            MyApp myApp = AppDataStore.appInstance;
            // The null branch throws instead of editing, so appInstance has to be set before any
            // write.
            if (myApp != null) {
                store.getClass();
                DataStore dataStore = AppDataStore.getDataStore(myApp);
                // Built with no continuation; the edit starts it through create, which supplies
                // one.
                PreferenceWriter writer = new PreferenceWriter(this.values, null);
                // Set before the edit, so resuming after the edit completes enters the second
                // branch and returns Unit.
                this.state = 1;
                if (PreferencesKt.edit(dataStore, writer, this) == suspended) {
                    return suspended;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                // Unreachable in practice, because the call above always throws.
                throw null;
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
