/*
 * Wraps the suspending saveFaceCoroutine call as a two-argument suspend lambda run by a
 * label-based state machine. invoke builds a fresh instance through create, then runs
 * invokeSuspend from label 0. Label 0 starts the save and either finishes or returns the suspended
 * marker; on resume, label 1 only rethrows a failure or finishes.
 */
package app.alledor.coroutines;

import android.graphics.Bitmap;

import brarovel.ai.alledor.vm.FaceDetViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine the head chooser launches to save the chosen face: runs saveFaceCoroutine (SaveFaceCoroutine.kt). */
public final class SaveFaceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state reached: 0 before the save starts, and 1 once it has been started.
     */
    public int label;
    public final Bitmap bitmap;
    public final FaceDetViewModel viewModel;

    public SaveFaceCoroutine(Bitmap bitmap, FaceDetViewModel viewModel, Continuation<? super SaveFaceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only selects create's signature; the new instance always starts at
        // label 0.
        return ((SaveFaceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveFaceCoroutine(this.bitmap, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The label is set before the call, so a resume after suspension lands in case 1
                // rather than starting a second save.
                this.label = 1;
                Object result = SaveFaceCoroutineKt.saveFaceCoroutine(this.bitmap, this.viewModel, this);
                if (result == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
