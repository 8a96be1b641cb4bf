/*
 * Ties an ad's cleanup to an Android Lifecycle: the constructor registers the instance as an
 * observer, and onStateChanged then reacts to lifecycle events. On ON_DESTROY it unregisters
 * itself and runs the remove action; on ON_STOP it runs onStop, which the constructor sets to a
 * NoopCallback. The container ViewGroup is stored and used in equality, hashing and toString, but
 * event handling never touches it. equals and hashCode both use all four fields.
 */
package dev.common.admanager.base;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import callbacks.NoopCallback;

import kotlin.Unit;

import strings.StringDecoder;

import kotlin.jvm.functions.Function0;

public final class LifecycleAdContainer implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final ViewGroup container;
    public final Function0<Unit> onStop;
    public final Function0<Unit> remove;

    public LifecycleAdContainer() {
        throw null;
    }

    /**
     * This container auto remove when add to ViewGroup when add to lifecycle.
     * The onStop callback defaults to a no-op action.
     *
     * @param lifecycle the Lifecycle to observer
     * @param container the ViewGroup to add AdView
     * @param remove    remove Ad action when call on destroy
     */
    public LifecycleAdContainer(Lifecycle lifecycle, ViewGroup container, Function0<Unit> remove) {
        // Rejects a null lifecycle or container before any field is assigned.
        Intrinsics.checkNotNullParameter(lifecycle, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(container, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.lifecycle = lifecycle;
        this.container = container;
        this.onStop = new NoopCallback(0);
        this.remove = remove;
        // Registration comes after every field is set, because addObserver can dispatch catch-up
        // events to this observer at once, and onStateChanged reads lifecycle, remove and onStop.
        lifecycle.addObserver(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof LifecycleAdContainer) {
            LifecycleAdContainer otherLifecycleAdContainer = (LifecycleAdContainer) other;
            if (!Intrinsics.areEqual(this.lifecycle, otherLifecycleAdContainer.lifecycle)) return false;
            if (!Intrinsics.areEqual(this.container, otherLifecycleAdContainer.container)) return false;
            if (!Intrinsics.areEqual(this.onStop, otherLifecycleAdContainer.onStop)) return false;
            if (!Intrinsics.areEqual(this.remove, otherLifecycleAdContainer.remove)) return false;
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier in the same order equals compares them,
        // so equal instances give equal hashes.
        int result = lifecycle.hashCode();
        result = 31 * result + container.hashCode();
        result = 31 * result + onStop.hashCode();
        result = 31 * result + remove.hashCode();
        return result;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Only ON_DESTROY and ON_STOP cause any action; ON_CREATE, ON_START, ON_RESUME and
        // ON_PAUSE are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The observer is removed before remove runs, so this instance gets no more events
            // after destroy, even if remove throws.
            lifecycle.removeObserver(this);
            remove.invoke();
        } else if (event == Lifecycle.Event.ON_STOP) {
            onStop.invoke();
        }
    }

    @Override
    public String toString() {
        return "LifecycleAdContainer(lifecycle=" + this.lifecycle + ", container=" + this.container + ", onStop=" + this.onStop + ", remove=" + this.remove + ')';
    }
}
