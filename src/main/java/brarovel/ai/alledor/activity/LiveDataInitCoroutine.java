package brarovel.ai.alledor.activity;

import a8.q_2;

import dao.VideoTaskDao;

import decoder.StringDecoder;

import app.task.VideoTask;

import java.util.List;

import brarovel.ai.alledor.mivovia.room.VideoDatabase;

@h8.e_2(c = "brarovel.ai.alledor.activity.MainActivity$liveDataInit$2$1", f = "MainActivity.kt", l = {445, 451}, m = "invokeSuspend")
public final class LiveDataInitCoroutine extends h8.h_2 implements p8.p_2 {
    public int label;
    public final MainActivity activity;
    public final VideoTask item;

    public LiveDataInitCoroutine(MainActivity activity, VideoTask item, f8.e_2<? super LiveDataInitCoroutine> continuation) {
        super(2, (f8.e_2) continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        A8.F_2 coroutineScope = (A8.F_2) scope;
        return ((LiveDataInitCoroutine) l((f8.e_2) continuation, coroutineScope)).o(q_2.a);
    }

    @Override
    public final f8.e_2 l(f8.e_2 continuation, Object value) {
        return new LiveDataInitCoroutine(activity, item, continuation);
    }

    @Override
    public final Object o(Object result) {
        g8.a_2 suspended = g8.a_2.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            a8.l_2.b(result);
            List items = ((VideoTaskDao) VideoDatabase.Companion.getInstance().getRepository().dao).getAll();
            boolean empty = items.isEmpty();
            MainActivity activity = this.activity;
            if (empty) {
                B8.g_2 mainDispatcher = F8.t_2.a;
                LiveDataInitEmptyCoroutine emptyTask = new LiveDataInitEmptyCoroutine(activity, item, null);
                this.label = 1;
                if (A8.e_2.h(mainDispatcher, emptyTask, this) == suspended) {
                    return suspended;
                }
                return q_2.a;
            }
            VideoTask task = (VideoTask) b8.q_2.v(items);
            B8.g_2 mainDispatcher = F8.t_2.a;
            LiveDataInitTipCoroutine tipTask = new LiveDataInitTipCoroutine(activity, task, null);
            this.label = 2;
            if (A8.e_2.h(mainDispatcher, tipTask, this) == suspended) {
                return suspended;
            }
        } else {
            if (label == 1) {
                a8.l_2.b(result);
                return q_2.a;
            }
            if (label != 2) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            a8.l_2.b(result);
        }
        return q_2.a;
    }
}
