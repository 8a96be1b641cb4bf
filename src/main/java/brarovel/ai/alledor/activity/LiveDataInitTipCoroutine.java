/*
 * Main-thread step that puts a stored video task into the main screen's tip. If the tip container
 * is already visible, it loads the task's local image with Glide and sets the title to the task's
 * style name. Otherwise it hands the task to MainActivity.showVideoTip to display it. It has no
 * suspension point and finishes in one invokeSuspend call.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import app.task.VideoTask;

import brarovel.ai.alledor.databinding.ActivityMainBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.activity.MainActivity$liveDataInit$2$1$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class LiveDataInitTipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final VideoTask item;

    public LiveDataInitTipCoroutine(MainActivity activity, VideoTask item, Continuation<? super LiveDataInitTipCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((LiveDataInitTipCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LiveDataInitTipCoroutine(activity, item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity activity = this.activity;
        // These views must be touched on the main thread, which is why LiveDataInitCoroutine runs
        // this step under Dispatchers.Main.
        View container = ((ActivityMainBinding) activity.getVb()).layoutMivoViaTip.container;
        int visibility = container.getVisibility();
        VideoTask item = this.item;
        // 0 is View.VISIBLE; both INVISIBLE and GONE take the showVideoTip path.
        if (visibility == 0) {
            // The tip is already shown: only refresh its image and title.
            com.bumptech.glide.Glide.with(activity).load(item.localImagePath)
                    .into(((ActivityMainBinding) activity.getVb()).layoutMivoViaTip.ivImage);
            ((ActivityMainBinding) activity.getVb()).layoutMivoViaTip.tvTitle.setText(item.styleName);
        } else {
            MainActivity.showVideoTip(activity, item);
        }
        return Unit.INSTANCE;
    }
}
