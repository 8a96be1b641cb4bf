/*
 * Static helper that writes the number of network bytes read into a PlaybackMetrics builder.
 */
package app.glue;

import android.media.metrics.PlaybackMetrics;

public final class NetworkBytesSetter {
    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkBytesRead(j);
    }
}
