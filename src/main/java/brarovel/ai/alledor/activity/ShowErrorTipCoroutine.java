package brarovel.ai.alledor.activity;

import awaiting.JobAwait;
import continuation.Resumable;
import core.VoidValue;
import coroutines.TaskJob;
import ext.Helpers;
import functions.Func2;
import intrinsics.SuspendMarker;
import shared.Commons;
import suspendsupport.DebugMeta;
import suspendsupport.SuspendBlock;

@DebugMeta(c = "brarovel.ai.alledor.activity.FaceSwapGenerateActivity$showErrorTip$1", f = "FaceSwapGenerateActivity.kt", l = {824}, m = "invokeSuspend")
public final class ShowErrorTipCoroutine extends SuspendBlock implements Func2 {

    public int label;

    public ShowErrorTipCoroutine(Resumable<? super ShowErrorTipCoroutine> continuation) {
        super(2, (Resumable) continuation);
    }

    @Override
    public final Resumable<VoidValue> create(Object value, Resumable<?> continuation) {
        return (Resumable<VoidValue>) (Resumable) new ShowErrorTipCoroutine((Resumable) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new ShowErrorTipCoroutine((Resumable) continuation).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(Helpers.decode("", ""));
            }
            Commons.throwOnFailure(result);
        } else {
            Commons.throwOnFailure(result);
            TaskJob job = FaceSwapGenerateActivity.loadJob;
            if (job != null) {
                this.label = 1;
                if (JobAwait.join(job, this) == suspended) {
                    return suspended;
                }
            }
        }
        return VoidValue.INSTANCE;
    }
}
