/*
 * A coroutine body that makes the fragment's style list match the repository's records and then
 * re-selects a style by id. It never suspends, so each run completes in one invokeSuspend call.
 * After the list is rebuilt, it compares styleId with the adapter's joined selected texts. If they
 * differ, the index of the first record labelled styleId is stored as the first text selection in
 * MainStyleAdapter, and a ScrollToStyleRunnable is handed to the main thread.
 */
package app.explore2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.explore.MainStyleAdapter;
import app.explore.StyleAdapter;
import strings.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import cloud.talbetia.task.MivoViaRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.model.Record;
import kotlinx.coroutines.CoroutineScope;
import brarovel.ai.alledor.utils.AppUtils;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.MainTextFragment$asynUpdateStyleData$1", f = "MainTextFragment.kt", l = {}, m = "invokeSuspend")
public final class StyleDataUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainTextFragment fragment;
    public final String styleId;


    public StyleDataUpdateJob(MainTextFragment fragment, String styleId, Continuation<? super StyleDataUpdateJob> continuation) {
        // 2 is the lambda's arity, matching invoke(scope, continuation).
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.styleId = styleId;
    }

    // Each launch gets a fresh instance carrying the same fragment and styleId.
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StyleDataUpdateJob(this.fragment, this.styleId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StyleDataUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        MainTextFragment mainTextFragment = this.fragment;
        String str = this.styleId;
        List<Record> records = MivoViaRepository.Companion.getInstance().records;
        mainTextFragment.getViewModel().updateStyleList(records, mainTextFragment.styleList);
        StyleAdapter styleAdapter = mainTextFragment.styleAdapter;
        if (styleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
        String strJoinSelectedTexts = styleAdapter.joinSelectedTexts();
        // If the requested style is already the selection, nothing needs to be stored or scrolled.
        if (!Intrinsics.areEqual(str, strJoinSelectedTexts)) {
            Iterator it = mainTextFragment.styleList.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                Record record = (Record) next;
                if (Intrinsics.areEqual(record.label, str)) {
                    List<Record> list = mainTextFragment.styleList;
                    int iIndexOf = list.indexOf(record);
                    Integer num = new Integer(iIndexOf);
                    ArrayList<Integer> arrayList = MainStyleAdapter.selectionsByType.get(MainStyleAdapter.TYPE_TEXT);
                    if (arrayList != null) {
                        // set(0, …) requires the list to be non-empty; an absent list for
                        // TYPE_TEXT is skipped.
                        arrayList.set(0, num);
                    }
                    AppUtils appUtils = AppUtils.INSTANCE;
                    // The scroll and adapter refresh touch views, so they go through
                    // AppUtils.runOnMainThread instead of running here. If no label matches, no
                    // runnable is posted.
                    AppUtils.runOnMainThread(new ScrollToStyleRunnable(iIndexOf, mainTextFragment));
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
