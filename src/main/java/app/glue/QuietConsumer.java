package app.glue;

import app.media.ListenerSet;

public final class QuietConsumer implements ListenerSet.Event {
    @Override
    public final void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((SessionRecorder) obj).getClass();
    }
}
