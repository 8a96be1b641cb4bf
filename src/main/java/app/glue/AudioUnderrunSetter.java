/*
 * Static helper that sets the audio underrun count on a PlaybackMetrics builder.
 */
package app.glue;

import android.media.metrics.PlaybackMetrics;

public final class AudioUnderrunSetter {
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }
}
