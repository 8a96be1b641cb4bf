package config;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Marks the start of a session of the given kind (1: a launch from the splash) in the crash log. */
public final class SessionInitializer {
    public final int kind;

    public SessionInitializer(int kind) {
        this.kind = kind;
        FirebaseCrashlytics.getInstance().log("session " + kind);
    }
}
