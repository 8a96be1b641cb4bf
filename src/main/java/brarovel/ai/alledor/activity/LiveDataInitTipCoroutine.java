package brarovel.ai.alledor.activity;

import a8.q_2;

import android.view.View;

import app.task.VideoTask;

import brarovel.ai.alledor.databinding.ActivityMainBinding;

@h8.e_2(c = "brarovel.ai.alledor.activity.MainActivity$liveDataInit$2$1$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class LiveDataInitTipCoroutine extends h8.h_2 implements p8.p_2 {
    public final MainActivity activity;
    public final VideoTask item;

    public LiveDataInitTipCoroutine(MainActivity activity, VideoTask item, f8.e_2<? super LiveDataInitTipCoroutine> continuation) {
        super(2, (f8.e_2) continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        A8.F_2 coroutineScope = (A8.F_2) scope;
        return ((LiveDataInitTipCoroutine) l((f8.e_2) continuation, coroutineScope)).o(q_2.a);
    }

    @Override
    public final f8.e_2 l(f8.e_2 continuation, Object value) {
        return new LiveDataInitTipCoroutine(activity, item, continuation);
    }

    @Override
    public final Object o(Object result) {
        a8.l_2.b(result);
        MainActivity activity = this.activity;
        View container = ((ActivityMainBinding) activity.getVb()).layoutMivoViaTip.container;
        int visibility = container.getVisibility();
        VideoTask item = this.item;
        if (visibility == 0) {
            // The tip is already shown: only refresh its image and title.
            com.bumptech.glide.b_2.b(activity).d(activity).q(item.localImagePath)
                    .D(((ActivityMainBinding) activity.getVb()).layoutMivoViaTip.ivImage);
            ((ActivityMainBinding) activity.getVb()).layoutMivoViaTip.tvTitle.setText(item.styleName);
        } else {
            MainActivity.showVideoTip(activity, item);
        }
        return q_2.a;
    }
}
