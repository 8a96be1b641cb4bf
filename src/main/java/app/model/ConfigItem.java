/*
 * Holds one configuration item read from a JSON object. The nested parser reads the fields under
 * decoded names and localizes the title. For type 2 it may also add a prefix before building the
 * immutable item. The accessors return stored fields unchanged.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import app.ui.misc.LocaleHelper;

import java.util.ArrayList;

import org.json.JSONObject;

import brarovel.ai.alledor.MyApp;

public final class ConfigItem {
    public final int type;
    public final String key;
    public final int number;
    /**
     * The display title: localized for the current language and, for type 2 items, prefixed.
     */
    public final String text;
    public final String extra;
    public final String source;
    public final int mode;
    public final int level;
    /**
     * Keeps the title string exactly as read, before localization or any prefix.
     */
    public final String rawText;

    /**
     * Only text is null-checked here; every other reference is stored as passed, so key, extra,
     * source and rawText may be null when built directly.
     */
    public ConfigItem(int type, String key, int number, String text, String extra, String source, int mode, int level, String rawText) {
        StringDecoder.decode("", "");
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.type = type;
        this.key = key;
        this.number = number;
        this.text = text;
        this.extra = extra;
        this.source = source;
        this.mode = mode;
        this.level = level;
        this.rawText = rawText;
    }

    /** The item's category (its type). */
    public int getCategory() {
        return type;
    }

    /** The title as the backend sent it: a JSON object of texts per language. */
    public String getFunctionName() {
        return rawText;
    }

    /** The preview image's address. */
    public String getLink() {
        return source;
    }

    /** The item's status (its mode). */
    public int getStatus() {
        return mode;
    }

    public static final class ConfigItemParser {
        public static ConfigItem parse(JSONObject json) {
            // Missing fields never throw: optInt gives 0, optString gives an empty string and
            // optBoolean gives false, so an empty object yields a type-0 item with empty texts.
            int optInt = json.optInt(StringDecoder.decode("", ""));
            String optString = json.optString(StringDecoder.decode("", ""));
            int optInt2 = json.optInt(StringDecoder.decode("", ""));
            String optString2 = json.optString(StringDecoder.decode("", ""));
            String optString3 = json.optString(StringDecoder.decode("", ""));
            String optString4 = json.optString(StringDecoder.decode("", ""));
            json.optInt(StringDecoder.decode("", ""));
            int optInt3 = json.optInt(StringDecoder.decode("", ""));
            int optInt4 = json.optInt(StringDecoder.decode("", ""), 0);
            boolean optBoolean = json.optBoolean(StringDecoder.decode("", ""), false);
            Intrinsics.checkNotNull(optString2);
            String str;
            // The title field is itself parsed as JSON of texts per language. The app's language
            // code is looked up first, then a second decoded key as the fallback; if the field is
            // not valid JSON, for example a plain word, the raw string becomes the title.
            try {
                JSONObject localized = new JSONObject(optString2);
                MyApp app = MyApp.instance;
                str = localized.optString(LocaleHelper.getLanguageCode(MyApp.Companion.getContext()), localized.optString(StringDecoder.decode("", "")));
                Intrinsics.checkNotNull(str);
            } catch (Exception unused) {
                str = optString2;
            }
            // Only type 2 items get a prefix. The boolean flag takes precedence over mode, so flag
            // true with mode 1 still gets the first prefix, not the second.
            if (optInt == 2) {
                if (optBoolean) {
                    str = StringDecoder.decode("", "") + str;
                } else if (optInt3 == 1) {
                    str = StringDecoder.decode("", "") + str;
                } else {
                    str = StringDecoder.decode("", "") + str;
                }
            }
            Intrinsics.checkNotNull(optString);
            Intrinsics.checkNotNull(optString4);
            Intrinsics.checkNotNull(optString3);
            // The fourth string read becomes extra and the third becomes source. The raw title
            // JSON is kept as rawText beside the localized text.
            return new ConfigItem(optInt, optString, optInt2, str, optString4, optString3, optInt3, optInt4, optString2);
        }
    }
}
