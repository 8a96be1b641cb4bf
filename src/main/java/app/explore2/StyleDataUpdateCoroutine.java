/*
 * Applies the repository's current records to the main image screen for one style name. It is a
 * suspend lambda with no suspension points, so invokeSuspend completes in one call. It reads the
 * records list from the repository singleton and passes it to the fragment's applyResults together
 * with the style name it was created with.
 */
package app.explore2;

import fragment.MainImageFragment;
import java.util.List;

import cloud.talbetia.task.MivoViaRepository;
import app.model.Record;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.fragment.MainImageFragment$asynUpdateStyleData$1", f = "MainImageFragment.kt", l = {}, m = "invokeSuspend")
public final class StyleDataUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainImageFragment fragment;
    public final String styleName;

    public StyleDataUpdateCoroutine(MainImageFragment fragment, String str, Continuation<? super StyleDataUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.styleName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StyleDataUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the same fragment and style name and gets only a new
        // continuation.
        return new StyleDataUpdateCoroutine(this.fragment, this.styleName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        List<Record> list = MivoViaRepository.Companion.getInstance().records;
        String styleName = this.styleName;
        MainImageFragment mainImageFragment = this.fragment;
        mainImageFragment.applyResults(styleName, list);
        return Unit.INSTANCE;
    }
}
