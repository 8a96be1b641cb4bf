/*
 * Static helper that sets the count of dropped video frames on a PlaybackMetrics builder.
 */
package app.glue;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesDroppedSetter {
    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }
}
