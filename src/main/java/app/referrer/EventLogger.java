/*
 * Builds small JSON event objects with fl, da and fr keys, and either handles them at once or
 * posts a DelayedSendTask to the main looper, which rebuilds the same object after the delay.
 */
package app.referrer;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventLogger {

    public static void sendEvent(EventLogger eventLogger, int flag, String data, int from, int mask) {
        // Bit 0x10 of the mask selects the default delay of 2.5 seconds.
        long delay;
        if ((mask & 0x10) != 0) {
            delay = 2500L;
        } else {
            delay = 0L;
        }
        // Example: ReferrerInitTask passes mask 24, which is 0x18; 0x18 & 0x10 is nonzero, so
        // delay is 2500 and the event is posted rather than handled here.
        if (delay <= 0L) {
            // The serialised payload is built but not used any further.
            new JSONArray().put(buildEvent(flag, from, data)).toString();
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedSendTask(eventLogger, flag, data, from), delay);
    }

    public static JSONObject buildEvent(int flag, int from, String data) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("fl", flag);
            payload.put("da", data);
            payload.put("fr", from);
            return payload;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
