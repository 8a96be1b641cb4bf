/*
 * Captures an event time and load data, and when invoked on each SessionRecorder listener forwards
 * both to its onMediaDataChanged method.
 */
package app.glue;

import app.media.ListenerSet;
import app.source.LoadData;

public final class DeferredApplier implements ListenerSet.Event {
    public final SessionRecorder.EventTime eventTime;
    public final LoadData loadData;

    public DeferredApplier(SessionRecorder.EventTime eventTime, LoadData loadData) {
        this.eventTime = eventTime;
        this.loadData = loadData;
    }

    @Override
    public final void invoke(Object obj) {
        LoadData data = loadData;
        ((SessionRecorder) obj).onMediaDataChanged(eventTime, data);
    }
}
