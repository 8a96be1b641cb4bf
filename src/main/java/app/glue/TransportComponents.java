/*
 * Plays three roles. As a listener event it only null-checks its listener. As a function it turns
 * a source's group items into a frozen list through a list view built with a HashHelper. As a
 * component factory it returns TransportRegistrar.c for the container.
 */
package app.glue;

import com.google.firebase.datatransport.TransportRegistrar;

import androidx.arch.core.util.Function;
import app.collect.ElementList;
import app.collect.FrozenList;
import app.collect.ListViews;
import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.media.ListenerSet;
import app.media.MediaLog;
import app.source.HashHelper;
import app.source.Source;

public final class TransportComponents implements ListenerSet.Event, Function, ComponentFactory {
    public TransportComponents() {
    }

    /**
     * The logged text is the prefix followed by the message, under the given tag; prefix "x: " and
     * message "ok" log "x: ok".
     */
    public static void logMessage(String prefix, String message, String tag) {
        MediaLog.write(tag, new StringBuilder(prefix).append(message).toString());
    }

    @Override
    public void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((SessionRecorder) obj).getClass();
    }

    @Override
    public Object apply(Object obj) {
        ElementList transformer = ((Source) obj).getGroups().items;
        HashHelper hasher = new HashHelper();
        return FrozenList.copyOf(transformer != null ? new ListViews.RandomAccessView<>(transformer, hasher) : new ListViews.SequentialView<>(transformer, hasher));
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        return TransportRegistrar.c(container);
    }
}
