package util;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringUtil {
    /**
     * Whether a referrer read from a provider is a real one: the providers hand it over as a JSON
     * object, which the fetcher's marker strings and error messages are not.
     */
    public static boolean isValid(String value) {
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        try {
            new JSONObject(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
