/*
 * Static helper that sets the network transfer duration, in milliseconds, on a PlaybackMetrics
 * builder.
 */
package app.glue;

import android.media.metrics.PlaybackMetrics;

public final class NetworkDurationSetter {
    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkTransferDurationMillis(j);
    }
}
