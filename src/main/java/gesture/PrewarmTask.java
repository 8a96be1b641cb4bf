package gesture;

/** Runs {@link GestureHelper#prewarm()} (kind 0, the only kind) on a background executor. */
public final class PrewarmTask implements Runnable {
    public final GestureHelper helper;
    public final int kind;

    public PrewarmTask(GestureHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        helper.prewarm();
    }
}
