/*
 * Static helper that sets the stream source value on a PlaybackMetrics builder.
 */
package app.glue;

import android.media.metrics.PlaybackMetrics;

public final class StreamSourceSetter {
    public static void setStreamSource(PlaybackMetrics.Builder builder, int value) {
        builder.setStreamSource(value);
    }
}
