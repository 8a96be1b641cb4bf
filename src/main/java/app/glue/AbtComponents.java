/*
 * Implements two callback roles. As a listener event it only null-checks the listener it receives.
 * As a component factory it passes the container to AbtRegistrar.a and returns that result.
 */
package app.glue;

import com.google.firebase.abt.component.AbtRegistrar;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.media.ListenerSet;

public final class AbtComponents implements ListenerSet.Event, ComponentFactory {
    /**
     * Integer.hashCode of an int is the int itself, so value 3, offset 2 and factor 5 give (3 + 2)
     * * 5 = 25.
     */
    public static int combineHash(int value, int offset, int factor) {
        return (Integer.hashCode(value) + offset) * factor;
    }

    public AbtComponents() {
    }

    @Override
    public void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((SessionRecorder) obj).getClass();
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }
}
