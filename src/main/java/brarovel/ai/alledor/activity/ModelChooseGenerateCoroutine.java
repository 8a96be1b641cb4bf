/*
 * Coroutine that gives a generation its remaining timeout and then offers a retry. Unless the
 * activity's view model is in state 3, it delays until the short timeout counted from the request
 * start has passed. It then hides the loading view, stops progress and shows the retry tip, wired
 * to GenerateCallback for the same prompt. label is 0 on first entry and 1 after the delay
 * resumes.
 */
package brarovel.ai.alledor.activity;

import kotlinx.coroutines.CoroutineScope;
import app.model.AppConfig2;
import strings.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.FaceSwapGenerateVM;

import kotlinx.coroutines.DelayKt;

@DebugMetadata(c = "", f = "ModelChooseActivity.kt", l = {648}, m = "invokeSuspend")
public final class ModelChooseGenerateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModelChooseActivity activity;
    public final String prompt;
    public int label;

    public ModelChooseGenerateCoroutine(Continuation continuation, String str, ModelChooseActivity modelChooseActivity) {
        super(2, continuation);
        this.activity = modelChooseActivity;
        this.prompt = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ModelChooseGenerateCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ModelChooseActivity modelChooseActivity = this.activity;
        // create copies the prompt and activity into a new instance, so each launch starts from
        // label 0.
        return new ModelChooseGenerateCoroutine(continuation, this.prompt, modelChooseActivity);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        ModelChooseActivity modelChooseActivity = this.activity;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            if (!modelChooseActivity.getVm().isState(3)) {
                // Wait out the rest of the timeout counted from the generation start.
                long remaining = ((FaceSwapGenerateVM) modelChooseActivity.getVm()).getRequestStartTime() - System.currentTimeMillis();
                long timeout = AppConfig2.timeoutShortMs;
                // The wait is clamped to the range 0 to timeout. With a 10000 ms timeout and a
                // start 3000 ms ago, remaining is -3000 and the wait is 7000. A start 12000 ms ago
                // gives 0, and a start time in the future still waits at most 10000.
                long waitMs = Math.min(Math.max(remaining + timeout, 0L), timeout);
                this.label = 1;
                if (DelayKt.delay(waitMs, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        } else {
            ResultKt.throwOnFailure(result);
        }
        // Reached both when state 3 skips the delay and after the delay, so the tip is shown in
        // either case.
        modelChooseActivity.getVm().hideLoading();
        modelChooseActivity.getVm().stopProgress();
        FaceSwapGenerateVM vm = modelChooseActivity.getVm();
        GenerateCallback callback = new GenerateCallback(modelChooseActivity, this.prompt);
        vm.getClass();
        BaseViewModel.showRetryTip(modelChooseActivity, callback);
        return Unit.INSTANCE;
    }
}
