package logging;

import android.content.Context;

/** Receives one log line per ad event. */
public interface AdLogger {
    void log(Context context, String msg);
}
