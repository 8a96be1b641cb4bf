/*
 * Decides whether a stored registration token must be fetched again, comparing its expiry in
 * seconds with the current time plus a one-hour margin.
 */
package push.registration;

import clock.TimeSource;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import persistence.RegistrationState;

public final class TokenValidator {
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    /**
     * Matches a whole string that starts with 'A' followed by exactly 38 word characters or
     * hyphens, 39 characters in all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final TimeSource timeSource;

    public TokenValidator(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    public final boolean needsRefresh(RegistrationState registrationState) {
        if (!TextUtils.isEmpty(registrationState.token)) {
            long issuedAt = registrationState.issuedAt;
            long expiresIn = registrationState.expiresIn;
            TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            // Only a null check on timeSource; the current time itself comes from
            // System.currentTimeMillis.
            this.timeSource.getClass();
            // Both fields are in seconds; with issuedAt 1000, expiresIn 3600 and now 1500, the
            // expiry 4600 is below 1500 + 3600 = 5100, so a refresh is needed.
            if (expiresIn + issuedAt >= milliseconds.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS) {
                return false;
            }
        }
        return true;
    }
}
