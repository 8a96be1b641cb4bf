/*
 * Describes one menu entry, built either for a fixed type code or from a JSON object, and resolves
 * its icons, image URLs and localized labels. The Factory builders set the type first and then
 * derive both icon resources from it, so icons always match the type the item was built with.
 * getTitle and getSubtitle read a JSON translation map when one is stored, and otherwise fall back
 * to string resources chosen by type. Image getters prefix relative paths with the configured
 * AppConfig part.
 */
package app.model;

import brarovel.ai.alledor.R;
import strings.StringDecoder;
import app.ui.misc.LocaleHelper;

import android.content.Context;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class MenuItem {

    /**
     * Drawable for the selected state, or 0 when activeIconResFor has no entry for the type (for
     * example type 17).
     */
    public int activeIconRes;

    public String code;

    /**
     * Boxed rather than int; the constructor and fromJson both set it, to 0 when absent.
     */
    public Integer count;

    public String description;

    public boolean enabled;

    public String extra;

    /**
     * Drawable for the normal state, or 0 for types iconResFor does not map, including 40.
     */
    public int iconRes;

    public String imagePath;

    public int id;

    public String name;

    public int rank;

    /**
     * Either empty or a JSON object of translations read by resolveLocalizedText; same for
     * titleJson.
     */
    public String subtitleJson;

    public String thumbPath;

    public String titleJson;

    /**
     * Numeric code that selects icons and fallback labels; only 17 and 35 to 40 have mappings.
     */
    public int type;

    /**
     * Every String field starts as "" so the length() checks in the getters do not fail on a fresh
     * instance.
     */
    public MenuItem() {
        this.titleJson = "";
        this.imagePath = "";
        this.name = "";
        this.description = "";
        this.code = "";
        this.thumbPath = "";
        this.subtitleJson = "";
        this.extra = "";
        this.count = 0;
    }

    /**
     * The menuItem argument is not read; the result depends only on type. Type 17 is handled
     * before the switch and yields the wallet icon, while 40 falls to default and yields 0.
     */
    public static final int iconResFor(MenuItem menuItem, int type) {
        if (type != 17) {
            switch (type) {
                case 35:
                    return R.drawable.ic_home_24;
                case 36:
                    return R.drawable.ic_settings_24;
                case 37:
                    return R.drawable.ic_deposit_24;
                case 38:
                    return R.drawable.ic_profile_24;
                case 39:
                    return R.drawable.ic_support_24;
                default:
                    return 0;
            }
        }
        return R.drawable.ic_wallet_24;
    }

    /**
     * Unlike iconResFor, type 40 has an icon here and type 17 returns 0.
     */
    public static final int activeIconResFor(MenuItem menuItem, int type) {
        switch (type) {
            case 35:
                return R.drawable.ic_home_active_24;
            case 36:
                return R.drawable.ic_settings_active_24;
            case 37:
                return R.drawable.ic_deposit_active_24;
            case 38:
                return R.drawable.ic_profile_active_24;
            case 39:
                return R.drawable.ic_support_active_24;
            case 40:
                return R.drawable.ic_exit_active_24;
            default:
                return 0;
        }
    }

    // Paths that do not match the expected prefix get the configured one prepended.
    public final String getImagePath() {
        // An empty path stays empty instead of becoming just the prefix.
        if (this.imagePath.length() == 0) {
            return "";
        }
        if (StringsKt.startsWith(this.imagePath, StringDecoder.decode("", ""), false)) {
            return this.imagePath;
        }
        return "" + AppConfig.imagePart + this.imagePath;
    }

    public final String getThumbPath() {
        // Same rule as getImagePath, applied to the thumbnail path.
        if (this.thumbPath.length() == 0) {
            return "";
        }
        if (StringsKt.startsWith(this.thumbPath, StringDecoder.decode("", ""), false)) {
            return this.thumbPath;
        }
        return "" + AppConfig.imagePart + this.thumbPath;
    }

    public final String getTitle(Context context) {
        if (this.titleJson.length() == 0) {
            int i10 = this.type;
            // Nested ternaries map the type to a resource label, e.g. type 35 gives R.string.home
            // and any unmapped type gives "".
            String string = i10 != 17 ? i10 != 35 ? i10 != 36 ? i10 != 37 ? i10 != 38 ? i10 != 39 ? i10 != 40 ? "" : context.getString(R.string.disconnect) : context.getString(R.string.support) : context.getString(R.string.profile) : context.getString(R.string.deposit) : context.getString(R.string.setting) : context.getString(R.string.home) : context.getString(R.string.main_balance);
            return string;
        }
        // A non-empty value that is not valid JSON comes back unchanged from resolveLocalizedText.
        return Factory.resolveLocalizedText(context, this.titleJson);
    }

    public final String getSubtitle(Context context) {
        if (this.subtitleJson.length() == 0) {
            int i10 = this.type;
            // Uses the same type-to-label table as getTitle, so an item without subtitle JSON
            // shows its title text as subtitle.
            String string = i10 != 17 ? i10 != 35 ? i10 != 36 ? i10 != 37 ? i10 != 38 ? i10 != 39 ? i10 != 40 ? "" : context.getString(R.string.disconnect) : context.getString(R.string.support) : context.getString(R.string.profile) : context.getString(R.string.deposit) : context.getString(R.string.setting) : context.getString(R.string.home) : context.getString(R.string.main_balance);
            return string;
        }
        return Factory.resolveLocalizedText(context, this.subtitleJson);
    }

    public static final class Factory {
        /**
         * Only type and both icons are set; every other field keeps the constructor defaults.
         */
        public static MenuItem createForType(int i10) {
            MenuItem menuItem = new MenuItem();
            menuItem.type = i10;
            menuItem.iconRes = MenuItem.iconResFor(menuItem, i10);
            menuItem.activeIconRes = MenuItem.activeIconResFor(menuItem, menuItem.type);
            return menuItem;
        }

        public static MenuItem fromJson(JSONObject jSONObject) {
            MenuItem menuItem = new MenuItem();
            // Missing keys produce defaults: optInt gives 0, optString gives "" and optBoolean
            // gives false.
            menuItem.id = jSONObject.optInt(StringDecoder.decode("", ""));
            String strOptString = jSONObject.optString(StringDecoder.decode("", ""));
            menuItem.titleJson = strOptString;
            String strOptString2 = jSONObject.optString(StringDecoder.decode("", ""));
            String strOptString3 = jSONObject.optString(StringDecoder.decode("", ""));
            String strOptString4 = jSONObject.optString(StringDecoder.decode("", ""));
            String strOptString5 = jSONObject.optString(StringDecoder.decode("", ""));
            menuItem.imagePath = strOptString5;
            String strOptString6 = jSONObject.optString(StringDecoder.decode("", ""));
            String strOptString7 = jSONObject.optString(StringDecoder.decode("", ""));
            menuItem.name = strOptString7;
            String strOptString8 = jSONObject.optString(StringDecoder.decode("", ""));
            menuItem.description = strOptString8;
            String strOptString9 = jSONObject.optString(StringDecoder.decode("", ""));
            menuItem.code = strOptString9;
            menuItem.type = jSONObject.optInt(StringDecoder.decode("", ""));
            menuItem.rank = jSONObject.optInt(StringDecoder.decode("", ""));
            menuItem.enabled = jSONObject.optBoolean(StringDecoder.decode("", ""));
            String strOptString10 = jSONObject.optString(StringDecoder.decode("", ""));
            menuItem.thumbPath = strOptString10;
            // Icons are derived here, after type has been read, so they reflect the parsed type
            // rather than the default 0.
            menuItem.iconRes = MenuItem.iconResFor(menuItem, menuItem.type);
            menuItem.activeIconRes = MenuItem.activeIconResFor(menuItem, menuItem.type);
            String strOptString11 = jSONObject.optString(StringDecoder.decode("", ""));
            menuItem.extra = strOptString11;
            String strOptString12 = jSONObject.optString(StringDecoder.decode("", ""));
            menuItem.subtitleJson = strOptString12;
            menuItem.count = Integer.valueOf(jSONObject.optInt(StringDecoder.decode("", "")));
            return menuItem;
        }

        // Picks the entry for the current language from a JSON map of translations;
        // input that is not valid JSON is returned as is.
        public static String resolveLocalizedText(Context context, String str) {
            // Empty input returns "" without trying to parse it.
            if (str.length() == 0) {
                return "";
            }
            try {
                JSONObject jSONObject = new JSONObject(str);
                String languageCode = LocaleHelper.getLanguageCode(context);
                String strOptString = jSONObject.optString(StringDecoder.decode("", ""));
                // When the map has no entry for the current language code, the value under the
                // fixed default key is used; if that is also absent, optString yields "".
                String strOptString2 = jSONObject.optString(languageCode, strOptString);
                return strOptString2;
            } catch (Exception unused) {
                return str;
            }
        }
    }
}
