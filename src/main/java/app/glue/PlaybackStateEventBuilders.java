/*
 * Static factory that creates a new, empty PlaybackStateEvent builder on each call.
 */
package app.glue;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventBuilders {
    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
