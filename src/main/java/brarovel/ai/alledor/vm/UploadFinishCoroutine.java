/*
 * Main-dispatcher coroutine launched from UploadCloudCoroutine's finally block. Its only work is
 * calling dismissLoadingDialog on the model, which calls hideLoading. It holds no state besides
 * the model.
 */
package brarovel.ai.alledor.vm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "brarovel.ai.alledor.vm.LoadingViewModel$uploadCloud$1$3", f = "LoadingViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingViewModel model;

    public UploadFinishCoroutine(LoadingViewModel this$0, Continuation<? super UploadFinishCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.model = this$0;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        // The receiver value is dropped, because this coroutine launches nothing of its own.
        return new UploadFinishCoroutine(this.model, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object receiver, Object obj) {
        return ((UploadFinishCoroutine) create(receiver, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows when the coroutine was resumed with a failure; on a first start the result is
        // Unit.
        ResultKt.throwOnFailure($result);
        this.model.dismissLoadingDialog();
        return Unit.INSTANCE;
    }
}
