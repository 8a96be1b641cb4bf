/*
 * Static helper that sets the count of played video frames on a PlaybackMetrics builder.
 */
package app.glue;

import android.media.metrics.PlaybackMetrics;

public final class VideoFramesPlayedSetter {
    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }
}
