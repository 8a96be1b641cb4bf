/*
 * Acts as a listener event that only null-checks its SessionRecorder listener. It is also a
 * component factory that passes the container to FirebaseSessionsRegistrar.b and returns that
 * result.
 */
package app.glue;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.media.ListenerSet;

public final class SessionsComponents implements ListenerSet.Event, ComponentFactory {

    @Override
    public void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((SessionRecorder) obj).getClass();
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        return FirebaseSessionsRegistrar.b(container);
    }
}
