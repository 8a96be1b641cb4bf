/*
 * Reads every saved video task from the database, then switches to the main thread to show or
 * refresh the video tip. With no stored tasks it runs LiveDataInitEmptyCoroutine with the item it
 * was given; otherwise it runs LiveDataInitTipCoroutine with the first stored task. The label
 * field records which step is pending, so that a later invokeSuspend call, after withContext has
 * suspended, finishes on the right branch.
 */
package brarovel.ai.alledor.activity;

import dao.VideoTaskDao;

import strings.StringDecoder;

import app.task.VideoTask;

import java.util.List;

import brarovel.ai.alledor.mivovia.room.VideoDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

@DebugMetadata(c = "brarovel.ai.alledor.activity.MainActivity$liveDataInit$2$1", f = "MainActivity.kt", l = {445, 451}, m = "invokeSuspend")
public final class LiveDataInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point: 0 before the query, 1 after the empty-table step, 2 after the tip step; any
    // other value throws.
    public int label;
    public final MainActivity activity;
    public final VideoTask item;

    public LiveDataInitCoroutine(MainActivity activity, VideoTask item, Continuation<? super LiveDataInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((LiveDataInitCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LiveDataInitCoroutine(activity, item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // The query runs on the dispatcher that started this coroutine; only the UI steps
            // below move to Dispatchers.Main.
            List items = ((VideoTaskDao) VideoDatabase.Companion.getInstance().getDao()).getAll();
            boolean empty = items.isEmpty();
            MainActivity activity = this.activity;
            if (empty) {
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                LiveDataInitEmptyCoroutine emptyTask = new LiveDataInitEmptyCoroutine(activity, item, null);
                // The label is set before withContext so that, if the call suspends, the next
                // invokeSuspend call knows which step has finished.
                this.label = 1;
                // COROUTINE_SUSPENDED means the main-thread step is still running; returning it
                // hands control back until this coroutine is resumed.
                if (BuildersKt.withContext(mainDispatcher, emptyTask, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            // The empty case has already returned, so first cannot fail here; the order that
            // getAll returns decides which task the tip shows.
            VideoTask task = (VideoTask) CollectionsKt.first(items);
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            LiveDataInitTipCoroutine tipTask = new LiveDataInitTipCoroutine(activity, task, null);
            this.label = 2;
            if (BuildersKt.withContext(mainDispatcher, tipTask, this) == suspended) {
                return suspended;
            }
        } else {
            if (label == 1) {
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // A label other than 1 or 2 at this point means an invalid resume, so it throws.
            if (label != 2) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            // Throws any failure passed back from the tip step before the coroutine completes.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
