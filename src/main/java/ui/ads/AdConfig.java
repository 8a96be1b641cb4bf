/*
 * Holds an integer code, two string-to-string maps, a title and a url read from a JSON object. The
 * nested parser reads each field under a key produced by StringDecoder.decode. Two of the fields
 * are themselves JSON object text, and parseMap turns each into a HashMap. Missing scalar fields
 * fall back to the defaults of the opt methods.
 */
package ui.ads;

import strings.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    public final int code;
    public final HashMap<String, String> values;
    public final HashMap<String, String> labels;
    public final String title;
    public final String url;

    public AdConfig(int code, HashMap<String, String> values, HashMap<String, String> labels,
                    String title, String url) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.code = code;
        this.values = values;
        this.labels = labels;
        this.title = title;
        this.url = url;
    }

    public static final class AdConfigParser {
        public static AdConfig parse(JSONObject json) throws JSONException {
            json.optInt(StringDecoder.decode("", ""));
            // optInt gives 0 when the key is missing or its value is not a number.
            int code = json.optInt(StringDecoder.decode("", ""));
            // optString gives an empty string for a missing key, so the null checks below pass,
            // but parseMap then throws JSONException on that empty text.
            String valuesJson = json.optString(StringDecoder.decode("", ""));
            String title = json.optString(StringDecoder.decode("", ""));
            String labelsJson = json.optString(StringDecoder.decode("", ""));
            String url = json.optString(StringDecoder.decode("", ""));

            Intrinsics.checkNotNull(valuesJson);
            HashMap<String, String> values = parseMap(valuesJson);
            Intrinsics.checkNotNull(labelsJson);
            HashMap<String, String> labels = parseMap(labelsJson);
            Intrinsics.checkNotNull(title);
            Intrinsics.checkNotNull(url);

            return new AdConfig(code, values, labels, title, url);
        }

        public static HashMap<String, String> parseMap(String json) throws JSONException {
            // Throws JSONException unless the text is a JSON object, and that exception propagates
            // out of parse.
            JSONObject jsonObject = new JSONObject(json);
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");

            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns numbers, booleans and nested objects into their string form, so
                // every value ends up as text.
                map.put(key, jsonObject.optString(key));
            }
            return map;
        }
    }
}
