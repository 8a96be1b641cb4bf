package brarovel.ai.alledor.activity;

/** A main-screen task, chosen by kind: 1 redraws the main screen's Pro and tip views after a first success. */
public final class ActivityTaskCallback implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityTaskCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1 && !activity.isFinishing()) {
            activity.refreshViews();
        }
    }
}
