package app.compat;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Tasks run one after another on a shared executor. */
public final class TaskQueue {

    /** Hands queued tasks to the executor one at a time: each finished task schedules the next. */
    public static final class SerialRunner implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private final Executor executor;
        private Runnable active;

        public SerialRunner(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(Runnable command) {
            tasks.add(new app.explore.ImageShowTask(1, this, command));
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
