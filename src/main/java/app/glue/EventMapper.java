/*
 * Holds a kind code that picks what apply does. Kind 2 turns a session event into the UTF-8 bytes
 * of its encoded form. Any other kind queries the given SQLite database and maps the cursor into a
 * list of transport contexts that have events. As a listener event it only null-checks the
 * listener, and as a success continuation it yields a task already completed with null.
 */
package app.glue;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.List;

import app.mapping.CursorMapper;
import app.media.ListenerSet;
import app.persistence.EventStore;
import app.sessions.EventTransport;
import app.sessions.SessionEvent;
import app.sessions.SessionEvents;
import app.tasks.SuccessContinuation;
import app.tasks.Task;
import app.tasks.Tasks;
import app.transport.Transformer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class EventMapper implements ListenerSet.Event, SuccessContinuation, Transformer, EventStore.Function {
    // selects what apply() does: 2 encodes a session event, anything else reads the transport contexts
    public final int kind;

    /**
     * The event time, string and two longs are not stored; the instance gets kind 0, so apply
     * takes the database branch.
     */
    public EventMapper(SessionRecorder.EventTime eventTime, String str, long first, long second) {
        this.kind = 0;
    }

    public EventMapper(EventTransport transport) {
        this.kind = 2;
    }

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((SessionRecorder) obj).getClass();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2 -> {
                SessionEvent event = (SessionEvent) obj;
                SessionEvents.INSTANCE.getClass();
                String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
                Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                event.getClass();
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START");
                byte[] bytes = encoded.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                return bytes;
            }
            default -> {
                // The join with events plus distinct returns each context that has at least one
                // stored event exactly once, and CursorMapper(2) turns the rows into the returned
                // list.
                return (List) EventStore.tryWithCursor(((SQLiteDatabase) obj)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new CursorMapper(2));
            }
        }
    }

    @Override
    public Task then(Object obj) {
        return Tasks.forResult(null);
    }
}
