/*
 * Coroutine that finishes a generation in ModelChooseActivity. Unless the view model is in state
 * 3, it waits out the rest of the short timeout measured from the view model's startTime, then
 * hides loading and marks the result ready. If the screen is resumed, it bumps the stored result
 * count and opens ResultActivity with the chosen photo path, source key, model title and other
 * extras; if not, it only stops progress. label is 0 on first entry and 1 after the delay.
 */
package brarovel.ai.alledor.activity;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import app.model.AppConfig2;
import app.model.AppDataStore;
import app.model.ModelItem;
import strings.StringDecoder;
import app.util.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import brarovel.ai.alledor.vm.FaceSwapGenerateVM;

import kotlinx.coroutines.DelayKt;

@DebugMetadata(c = "", f = "ModelChooseActivity.kt", l = {685}, m = "invokeSuspend")
public final class ResultNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModelChooseActivity activity;
    public int label;

    public ResultNavigationCoroutine(ModelChooseActivity modelChooseActivity, Continuation<? super ResultNavigationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = modelChooseActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ResultNavigationCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ModelChooseActivity modelChooseActivity = this.activity;
        return new ResultNavigationCoroutine(modelChooseActivity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        final ModelChooseActivity modelChooseActivity = this.activity;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            long remaining = ((FaceSwapGenerateVM) modelChooseActivity.getVm()).startTime - System.currentTimeMillis();
            long timeout = AppConfig2.timeoutShortMs;
            // Same clamp as in ModelChooseGenerateCoroutine: a start 2000 ms ago with a 10000 ms
            // timeout waits 8000, and a start older than the timeout waits 0. It is computed
            // before the state check, so it is computed even when state 3 skips the delay.
            long waitMs = Math.min(Math.max(remaining + timeout, 0L), timeout);
            if (!modelChooseActivity.getVm().isState(3)) {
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
        modelChooseActivity.getVm().hideLoading();
        // resultReady is set whether or not the result screen opens, so a paused screen still
        // records that a result exists.
        modelChooseActivity.resultReady = true;
        // Only open the result screen while this screen is in the foreground.
        if (modelChooseActivity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // The count is read with a default of 0 and written back plus one, so the first result
            // stored is 1.
            int intOr = AppDataStore.getIntOr(AppDataStore.StyleKeys.resultCountKey(), 0);
            modelChooseActivity.awaitingResult = false;
            AppDataStore.setValue(AppDataStore.StyleKeys.resultCountKey(), new Integer(intOr + 1));
            Logger2.debug(modelChooseActivity.getTAG(), StringDecoder.decode("", ""));
            Intent intent = new Intent(modelChooseActivity, ResultActivity.class);
            String photoKey = StringDecoder.decode("", "");
            // currentPosition and selectedIndex must be valid indexes into the photo files and
            // model items; a null file yields a null path extra.
            File file = (File) modelChooseActivity.getPhotoAdapter().files.get(modelChooseActivity.getPhotoAdapter().currentPosition);
            intent.putExtra(photoKey, file != null ? file.getAbsolutePath() : null);
            intent.putExtra(StringDecoder.decode("", ""), modelChooseActivity.sourceKey);
            intent.putExtra(StringDecoder.decode("", ""), ((ModelItem) modelChooseActivity.getModelAdapter().items.get(modelChooseActivity.selectedIndex)).title);
            intent.putExtra(StringDecoder.decode("", ""), modelChooseActivity.entrySource);
            // Forwards a boolean extra from the intent that opened this screen, defaulting to
            // false.
            intent.putExtra(StringDecoder.decode("", ""), modelChooseActivity.getIntent().getBooleanExtra(StringDecoder.decode("", ""), false));
            intent.putExtra(StringDecoder.decode("", ""), 0.8f);
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // The selected model title is put under a second key as well.
            intent.putExtra(StringDecoder.decode("", ""), ((ModelItem) modelChooseActivity.getModelAdapter().items.get(modelChooseActivity.selectedIndex)).title);
            intent.putExtra(StringDecoder.decode("", ""), 17);
            modelChooseActivity.startActivity(intent);
        } else {
            // When not resumed, progress is stopped and no navigation happens here.
            modelChooseActivity.getVm().stopProgress();
        }
        return Unit.INSTANCE;
    }
}
