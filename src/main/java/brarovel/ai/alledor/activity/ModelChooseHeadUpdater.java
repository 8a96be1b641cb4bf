/*
 * Main-thread step that ModelChooseHeadLoader runs after writing saved files into the head
 * adapter. It tells the adapter that the whole data set changed and scrolls the head list toward
 * the selected position. It then sets the generate button's alpha: full opacity when a selection
 * exists and its slot holds a file, 0.3 otherwise. There are no suspension points, so
 * invokeSuspend runs straight through once.
 */
package brarovel.ai.alledor.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import brarovel.ai.alledor.databinding.ActivityModelChooseBinding;

@DebugMetadata(c = "brarovel.ai.alledor.activity.ModelChooseActivity$setHeadData$1$2", f = "ModelChooseActivity.kt", l = {}, m = "invokeSuspend")
public final class ModelChooseHeadUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModelChooseActivity activity;

    public ModelChooseHeadUpdater(ModelChooseActivity modelChooseActivity, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.activity = modelChooseActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
        return ((ModelChooseHeadUpdater) create(coroutineScope2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModelChooseHeadUpdater(this.activity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ModelChooseActivity modelChooseActivity = this.activity;
        // A full refresh is needed because the loader replaced items in place without per-item
        // notifications.
        modelChooseActivity.getHeadAdapter().notifyDataSetChanged();
        ((ActivityModelChooseBinding) modelChooseActivity.getVb()).recyclerHead.smoothScrollToPosition(modelChooseActivity.getHeadAdapter().selectedPosition);
        // The check stops at a negative selectedPosition, so items.get is reached only with a
        // non-negative index. A null entry at that index counts as no choice and dims the button.
        if (modelChooseActivity.getHeadAdapter().selectedPosition < 0 || modelChooseActivity.getHeadAdapter().items.get(modelChooseActivity.getHeadAdapter().selectedPosition) == null) {
            ((ActivityModelChooseBinding) modelChooseActivity.getVb()).tvGenerate.setAlpha(0.3f);
        } else {
            ((ActivityModelChooseBinding) modelChooseActivity.getVb()).tvGenerate.setAlpha(1.0f);
        }
        return Unit.INSTANCE;
    }
}
