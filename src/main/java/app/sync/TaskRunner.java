package app.sync;

/** Runs tasks that produce a value. */
public final class TaskRunner {
    private TaskRunner() {
    }

    /** A task whose result is read through {@link #getValue()}. */
    public interface Task {
        Object getValue();
    }
}
