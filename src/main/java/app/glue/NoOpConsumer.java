package app.glue;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class NoOpConsumer implements ListenerSet.Event {
    @Override
    public final void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((AnalyticsListener) obj).getClass();
    }
}
