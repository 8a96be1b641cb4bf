/*
 * Permits each action key at most once per 500 ms of elapsed realtime, using one static map shared
 * by all callers.
 */
package app.util;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

// Debounces actions by key; a stored time of -1 blocks the action permanently.
public final class RateLimiter {
    public static final ConcurrentHashMap<String, Long> lastCallTimes =
            new ConcurrentHashMap<>();

    public static boolean tryAcquire(String action) {
        final long DEBOUNCE_TIMEOUT_MS = 500L;
        long now = SystemClock.elapsedRealtime();
        Long lastTime = lastCallTimes.get(action);

        boolean allowed = true;
        if (lastTime != null) {
            if (lastTime == -1L) {
                allowed = false;
            } else if (now - lastTime < DEBOUNCE_TIMEOUT_MS) {
                allowed = false;
            }
        }

        // Only allowed calls refresh the time: calls at 1000, 1300 and 1500 ms give true, false,
        // true, because the denied call stores nothing.
        if (allowed) {
            lastCallTimes.put(action, now);
        }

        return allowed;
    }

}
