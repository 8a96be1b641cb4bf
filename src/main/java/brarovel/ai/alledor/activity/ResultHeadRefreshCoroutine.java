package brarovel.ai.alledor.activity;

import a8.Unit;

import f8.Continuation;
import g8.CoroutineSingletons;
import h8.DebugMetadata;
import h8.SuspendLambda;
import p8.Function2;
import brarovel.ai.alledor.databinding.ActivityResultBinding;

@DebugMetadata(c = "brarovel.ai.alledor.activity.ResultActivity$setHeadData$1$3", f = "ResultActivity.kt", l = {}, m = "invokeSuspend")
public final class ResultHeadRefreshCoroutine extends SuspendLambda implements Function2 {
    public final ResultActivity activity;

    public ResultHeadRefreshCoroutine(ResultActivity activity, Continuation<? super ResultHeadRefreshCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuation) {
        A8.F_2 scope = (A8.F_2) scopeValue;
        return ((ResultHeadRefreshCoroutine) l((Continuation) continuation, scope)).o(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation completion, Object value) {
        return new ResultHeadRefreshCoroutine(activity, completion);
    }

    @Override
    public final Object o(Object result) {
        {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            {
                a8.l_2.b(result);
                ResultActivity activity = this.activity;
                {
                    {
                        {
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
