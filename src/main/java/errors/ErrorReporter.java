package errors;

import android.content.Context;

/** Receives the errors the ad managers catch. */
public interface ErrorReporter {
    void report(Context context, Throwable throwable);
}
