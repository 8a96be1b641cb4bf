/*
 * Runnable that EventLogger.sendEvent posts to the main thread when a delay applies; run rebuilds
 * the event object from the stored flag, data and from values through EventLogger.buildEvent.
 */
package app.referrer;

import org.json.JSONArray;

public final class DelayedSendTask implements Runnable {
    public final EventLogger owner;
    public final int flag;
    public final String data;
    public final int from;

    public DelayedSendTask(EventLogger owner, int flag, String data, int from) {
        this.owner = owner;
        this.flag = flag;
        this.data = data;
        this.from = from;
    }

    @Override
    public final void run() {
        JSONArray events = new JSONArray();
        // The serialised payload is built but not used any further.
        events.put(EventLogger.buildEvent(flag, from, data)).toString();
    }
}
