/*
 * A Serializable template record parsed from JSON by the nested Parser, with helpers that pick
 * text out of JSON strings. fromJson reads each field with an opt* default, replaces the preview
 * value through a caller-supplied map, and then builds the item. localize and extractText parse a
 * JSON text and return it unchanged if it does not parse. isAvailable combines the stored status
 * with the global flag in AppDataStore, so its answer can change after the item is built.
 */
package app.model;

import app.ui.misc.LocaleHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.MyApp;

public final class TemplateItem implements Serializable {
    public final int id;
    public final String title;
    public final String subtitle;
    public final int type;
    public final String previewUrl;
    public final String coverUrl;
    public final String tagsText;
    public final String prompt;
    public final String negativePrompt;
    public final String modelName;
    public final int price;
    public final int status;
    public final int rank;
    public final boolean isFree;

    /**
     * No argument is null-checked here. The Parser checks the strings before calling, but direct
     * callers must pass non-null values themselves.
     */
    public TemplateItem(int id, String title, String subtitle, int type, String previewUrl, String coverUrl, String tagsText, String prompt, String negativePrompt, String modelName, int price, int status, int rank, boolean isFree) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.previewUrl = previewUrl;
        this.coverUrl = coverUrl;
        this.tagsText = tagsText;
        this.prompt = prompt;
        this.negativePrompt = negativePrompt;
        this.modelName = modelName;
        this.price = price;
        this.status = status;
        this.rank = rank;
        this.isFree = isFree;
    }

    /** The template's kind (3: a Pro page animation template), as the Pro page reads it. */
    public final int getCategory() {
        return this.type;
    }

    public final String getName() {
        return this.title;
    }

    /** The template's preview, which for kind 3 is the Pro page's Lottie animation address. */
    public final String getAnimationUrl() {
        return this.previewUrl;
    }

    /**
     * True only when status is exactly 1 and AppDataStore's flag is not set. For example, status 1
     * with the flag set gives false, as does status 2 with the flag clear. This uses the same flag
     * test as AppConfig2.needsPro.
     */
    public final boolean isAvailable() {
        return this.status == 1 && !AppDataStore.INSTANCE.checkFlagSet();
    }

    public static final class Parser {
        /**
         * The map is raw; its keys are looked up with the preview string, and its values are cast
         * to String.
         */
        public static TemplateItem fromJson(JSONObject object, LinkedHashMap map) {
            int id = object.optInt(StringDecoder.decode("", ""));
            String title = object.optString(StringDecoder.decode("", ""));
            String subtitle = object.optString(StringDecoder.decode("", ""));
            int type = object.optInt(StringDecoder.decode("", ""));
            String previewUrl = object.optString(StringDecoder.decode("", ""));
            String tagsText = object.optString(StringDecoder.decode("", ""));
            object.optString(StringDecoder.decode("", ""));
            String prompt = object.optString(StringDecoder.decode("", ""));
            String negativePrompt = object.optString(StringDecoder.decode("", ""));
            String modelName = object.optString(StringDecoder.decode("", ""));
            String coverUrl = object.optString(StringDecoder.decode("", ""));
            int price = object.optInt(StringDecoder.decode("", ""));
            int status = object.optInt(StringDecoder.decode("", ""));
            int rank = object.optInt(StringDecoder.decode("", ""));
            // Unlike the other fields, the default false is passed explicitly, though it is the
            // same value optBoolean uses without one.
            boolean isFree = object.optBoolean(StringDecoder.decode("", ""), false);
            // The map replaces known preview values; a null mapping becomes an empty string.
            if (map.containsKey(previewUrl)) {
                // A mapped value that is not a String fails this cast with a ClassCastException,
                // which the method does not catch.
                String mapped = (String) map.get(previewUrl);
                previewUrl = mapped == null ? "" : mapped;
            }
            // optString never returns null, and previewUrl was kept non-null above, so these
            // checks guard the constructor's contract rather than expected input.
            Intrinsics.checkNotNull(title);
            Intrinsics.checkNotNull(subtitle);
            Intrinsics.checkNotNull(previewUrl);
            Intrinsics.checkNotNull(coverUrl);
            Intrinsics.checkNotNull(tagsText);
            Intrinsics.checkNotNull(prompt);
            Intrinsics.checkNotNull(negativePrompt);
            Intrinsics.checkNotNull(modelName);
            return new TemplateItem(id, title, subtitle, type, previewUrl, coverUrl, tagsText, prompt, negativePrompt, modelName, price, status, rank, isFree);
        }

        // Picks the entry for the current app language, falling back to a default entry;
        // input that is not JSON is returned unchanged.
        public static String localize(String json) {
            Intrinsics.checkNotNullParameter(json, "json");
            try {
                JSONObject object = new JSONObject(json);
                MyApp app = MyApp.instance;
                // Uses the current language code as the key. If that key is missing, the fallback
                // is the value under a fixed default key, and if both are missing, optString
                // returns an empty string. For example, a "fr" language with only an "en" entry
                // gets the default entry's text.
                String text = object.optString(LocaleHelper.getLanguageCode(MyApp.Companion.getContext()), object.optString(StringDecoder.decode("", "")));
                Intrinsics.checkNotNull(text);
                return text;
            } catch (Exception e) {
                return json;
            }
        }

        /**
         * Returns one fixed field of a JSON object, or an empty string when the object lacks it.
         * Input that is not a JSON object is returned unchanged.
         */
        public static String extractText(String json) {
            Intrinsics.checkNotNullParameter(json, "json");
            try {
                String text = new JSONObject(json).optString(StringDecoder.decode("", ""), "");
                Intrinsics.checkNotNull(text);
                return text;
            } catch (Exception e) {
                return json;
            }
        }
    }
}
