package app.explore2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.explore.MainStyleAdapter;
import adapters.StyleAdapter;
import common.StringDecoder;
import core.CoroutineResultKt;
import core.Unit;
import coroutines.Continuation;
import coroutinestate.CoroutineSingletons;
import coroutinesupport.DebugMetadata;
import coroutinesupport.SuspendLambda;
import cloud.talbetia.task.MivoViaRepository;
import functions.Function2;
import intrinsics.Intrinsics;
import app.model.Record;
import app.coroutine.CoroutineScope;
import brarovel.ai.alledor.utils.AppUtils;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.MainTextFragment$asynUpdateStyleData$1", f = "MainTextFragment.kt", l = {}, m = "invokeSuspend")
public final class StyleDataUpdateJob extends SuspendLambda implements Function2 {
    public final MainTextFragment fragment;
    public final String styleId;


    public StyleDataUpdateJob(MainTextFragment fragment, String styleId, Continuation<? super StyleDataUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.styleId = styleId;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new StyleDataUpdateJob(this.fragment, this.styleId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StyleDataUpdateJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResultKt.throwOnFailure(obj);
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
                        arrayList.set(0, num);
                    }
                    AppUtils appUtils = AppUtils.INSTANCE;
                    AppUtils.runOnMainThread(new ScrollToStyleRunnable(iIndexOf, mainTextFragment));
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
