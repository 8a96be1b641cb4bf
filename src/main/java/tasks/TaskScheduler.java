package tasks;

import android.os.Handler;
import android.os.Looper;

/** Runs submitted tasks one after another on the main thread. */
public final class TaskScheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void submit(Runnable task) {
        HANDLER.post(task);
    }
}
