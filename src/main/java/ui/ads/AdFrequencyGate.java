/*
 * Decides whether an ad may be shown. When an integer resource equals 1 the answer is always true;
 * otherwise a stored reward time is compared with SystemClock.elapsedRealtime. Only a stored time
 * from within the last hour allows the ad; an expired or future time is reset to 0 in the data
 * store.
 */
package ui.ads;

import kotlin.Lazy;

import android.content.Context;
import android.os.SystemClock;

import app.model.AppDataStore;

public final class AdFrequencyGate {
    public static final boolean isAdAllowed(Context context) {
        if (context.getResources().getInteger(2131427332) != 1) {
            AppDataStore store = AppDataStore.INSTANCE;
            boolean allowed;
            Lazy lazy = AppDataStore.StyleKeys.rewardTimeKey;
            androidx.datastore.preferences.core.Preferences.Key key = (androidx.datastore.preferences.core.Preferences.Key) lazy.getValue();
            store.getClass();
            long storedTime = AppDataStore.getLong(key);

            // Zero means no time is stored, so the answer is false and nothing is written.
            if (storedTime == 0L) {
                allowed = false;
            } else {
                long currentTime = SystemClock.elapsedRealtime();

                // Allowed only while the stored time lies within the last hour
                if (currentTime > storedTime) {
                    // With currentTime 5,000,000 and storedTime 2,000,000, oneHourAgo is 1,400,000
                    // and the ad is allowed; a stored 1,000,000 would be too old.
                    long oneHourAgo = currentTime - 3600000L;
                    if (oneHourAgo <= storedTime && storedTime <= currentTime) {
                        allowed = true;
                    } else {
                        allowed = false;
                    }
                } else {
                    allowed = false;
                }

                if (!allowed) {
                    // Resetting to 0 makes later calls take the zero branch until a new time is
                    // stored.
                    AppDataStore.setValue((androidx.datastore.preferences.core.Preferences.Key) lazy.getValue(), 0L);
                }
            }

            if (!allowed) {
                return false;
            }
        }
        return true;
    }
}
