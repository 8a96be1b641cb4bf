package brarovel.ai.alledor.activity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** The flow tests' wait: the main looper runs (its timers included) while the app's work runs on other threads. */
final class FlowWait {
    private FlowWait() {
    }

    /** Runs the main looper until [done] or 20 s of real time. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
