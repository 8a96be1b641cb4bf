/*
 * Main-thread block that ResultHeadLoadCoroutine runs through withContext after filling the head
 * adapter. It has no suspension points, so invokeSuspend runs straight through once. It tells the
 * adapter that every row may have changed, then scrolls the head list to the selected slot.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import brarovel.ai.alledor.databinding.ActivityResultBinding;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.activity.ResultActivity$setHeadData$1$3", f = "ResultActivity.kt", l = {}, m = "invokeSuspend")
public final class ResultHeadRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultActivity activity;

    public ResultHeadRefreshCoroutine(ResultActivity activity, Continuation<? super ResultHeadRefreshCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeValue;
        // create makes a new instance bound to the given continuation, and invokeSuspend then runs
        // it with Unit as the initial result.
        return ((ResultHeadRefreshCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResultHeadRefreshCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            {
                ResultKt.throwOnFailure(result);
                ResultActivity activity = this.activity;
                {
                    {
                        {
                            // The whole data set is notified because the load may have rewritten
                            // several slots and the selection at once. The scroll comes after, so
                            // it targets the updated selectedPosition.
                            activity.getHeadAdapter().notifyDataSetChanged();
                            {
                                ((ActivityResultBinding) activity.getVb()).recyclerHead.smoothScrollToPosition(activity.getHeadAdapter().selectedPosition);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
