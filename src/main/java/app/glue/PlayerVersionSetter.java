/*
 * Static helper that stamps a fixed player version string on a PlaybackMetrics builder and returns
 * the builder.
 */
package app.glue;

import android.media.metrics.PlaybackMetrics;

public final class PlayerVersionSetter {

    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.4.1");
    }

}
