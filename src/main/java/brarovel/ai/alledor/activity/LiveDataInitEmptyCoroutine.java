package brarovel.ai.alledor.activity;

import a8.q_2;

import app.task.VideoTask;

@h8.e_2(c = "brarovel.ai.alledor.activity.MainActivity$liveDataInit$2$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class LiveDataInitEmptyCoroutine extends h8.h_2 implements p8.p_2 {
    public final MainActivity activity;
    public final VideoTask item;

    public LiveDataInitEmptyCoroutine(MainActivity activity, VideoTask item, f8.e_2<? super LiveDataInitEmptyCoroutine> continuation) {
        super(2, (f8.e_2) continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        A8.F_2 coroutineScope = (A8.F_2) scope;
        return ((LiveDataInitEmptyCoroutine) l((f8.e_2) continuation, coroutineScope)).o(q_2.a);
    }

    @Override
    public final f8.e_2 l(f8.e_2 continuation, Object value) {
        return new LiveDataInitEmptyCoroutine(activity, item, continuation);
    }

    @Override
    public final Object o(Object result) {
        a8.l_2.b(result);
        MainActivity.showVideoTip(activity, item);
        return q_2.a;
    }
}
