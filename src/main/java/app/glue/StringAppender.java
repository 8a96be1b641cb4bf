/*
 * Pairs a listener event that only null-checks its listener with a static helper that appends to a
 * string builder.
 */
package app.glue;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class StringAppender implements ListenerSet.Event {
    /**
     * Returns the whole builder contents, not just the appended part: a builder holding "id=" with
     * 42 and "ms" gives "id=42ms".
     */
    public static String appendParts(StringBuilder sb, long number, String str) {
        sb.append(number);
        sb.append(str);
        return sb.toString();
    }

    public StringAppender() {
    }

    @Override
    public void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((AnalyticsListener) obj).getClass();
    }
}
