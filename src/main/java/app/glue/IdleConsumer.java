package app.glue;

import app.media.ListenerSet;

public final class IdleConsumer implements ListenerSet.Event {

    @Override
    public void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((SessionRecorder) obj).getClass();
    }
}
