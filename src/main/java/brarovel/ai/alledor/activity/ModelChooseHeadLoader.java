/*
 * Coroutine body that fills the model-choose screen's head list from files saved in the app data
 * directory. On its first run it lists the directory and sorts the files newest first by
 * last-modified time. It writes them into the head adapter's existing slots in order and never
 * adds slots. It then switches to the main dispatcher to run ModelChooseHeadUpdater, which
 * refreshes the list on screen. The adapter's list is written on whatever dispatcher started this
 * coroutine, before the main-thread refresh.
 */
package brarovel.ai.alledor.activity;

import strings.StringDecoder;
import app.model.AppConfig2;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "brarovel.ai.alledor.activity.ModelChooseActivity$setHeadData$1", f = "ModelChooseActivity.kt", l = {301}, m = "invokeSuspend")
public final class ModelChooseHeadLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point: 0 before the first run, 1 after suspending in withContext.
    public int label;
    public final ModelChooseActivity activity;

    public ModelChooseHeadLoader(ModelChooseActivity modelChooseActivity, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.activity = modelChooseActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
        // invoke builds a new instance through create, so each call starts at label 0.
        return ((ModelChooseHeadLoader) create(coroutineScope2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModelChooseHeadLoader(this.activity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 means the coroutine resumed after the main-thread update: the result is checked
        // for failure and the body ends. Any other nonzero label throws IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                String message = StringDecoder.decode("", "");
                throw new IllegalStateException(message);
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AppConfig2.INSTANCE.getClass();
            ModelChooseActivity modelChooseActivity = this.activity;
            String path = AppConfig2.getDataDirPath(modelChooseActivity);
            File file = new File(path);
            // A missing path or a plain file skips everything, including the main-thread refresh.
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                Iterable iterable;
                // listFiles returns null on an I/O error. That case is treated as an empty list,
                // so no slot changes but the refresh still runs.
                if (files != null) {
                    List list = ArraysKt.asList(files);
                    // An ascending sort followed by a reverse gives newest first. For example,
                    // files modified at times 10, 30 and 20 end up in the order 30, 20, 10.
                    iterable = CollectionsKt.reversed(CollectionsKt.sortedWith(list, new FileLastModifiedComparator<>()));
                } else {
                    iterable = CollectionsKt.emptyList();
                }
                // Put the saved files into the head slots that exist, in order
                int i = 0;
                for (Object item : iterable) {
                    int next = i + 1;
                    // The index goes below zero only after int overflow, and that case throws.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    File file2 = (File) item;
                    // Files beyond the adapter's slot count are dropped. With 3 slots and 5 files,
                    // only the 3 newest are placed.
                    if (modelChooseActivity.getHeadAdapter().items.size() > i) {
                        modelChooseActivity.getHeadAdapter().items.set(i, file2);
                    }
                    i = next;
                }
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                ModelChooseHeadUpdater modelChooseHeadUpdater = new ModelChooseHeadUpdater(modelChooseActivity, null);
                this.label = 1;
                // If withContext suspends, COROUTINE_SUSPENDED is returned, and the coroutine
                // machinery later calls this method again with label 1.
                if (BuildersKt.withContext(mainDispatcher, modelChooseHeadUpdater, this) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
