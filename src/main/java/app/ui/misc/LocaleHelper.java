package app.ui.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import brarovel.ai.alledor.MyApp;

/**
 * The app's language: the languages the user can pick, the one picked (saved by its index in
 * {@link #languageCodes}) and the contexts/resources set to it. Without a saved choice the
 * system language is used when the app has it, else the first one (English).
 */
public final class LocaleHelper {
    private static final String PREFS = "locale";
    private static final String KEY_INDEX = "language_index";

    /** Language codes (language, or language-COUNTRY), in the order shown in the language list. */
    public static final ArrayList<String> languageCodes = new ArrayList<>(Arrays.asList(
            "en", "ar", "de", "es", "fr", "in", "it", "ja", "ko", "pt", "ru", "th", "tr", "vi", "zh-CN", "zh-TW"));

    /** Each language's name in that language, same order as {@link #languageCodes}. */
    public static final ArrayList<String> languages = new ArrayList<>();

    /** The locale chosen in this process, or null to read it from the saved choice. */
    public static Locale currentLocale;

    static {
        for (String code : languageCodes) {
            Locale locale = toLocale(code);
            String name = locale.getDisplayName(locale);
            languages.add(name.substring(0, 1).toUpperCase(locale) + name.substring(1));
        }
    }

    private LocaleHelper() {
    }

    private static Locale toLocale(String code) {
        int dash = code.indexOf('-');
        return dash < 0 ? new Locale(code) : new Locale(code.substring(0, dash), code.substring(dash + 1));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static int indexOf(Locale locale) {
        int i = languageCodes.indexOf(locale.getLanguage() + "-" + locale.getCountry());
        if (i < 0) {
            i = languageCodes.indexOf(locale.getLanguage());
        }
        if (i < 0 && locale.getLanguage().equals("zh")) {
            i = languageCodes.indexOf("zh-CN");
        }
        return i;
    }

    /** Index in {@link #languageCodes} of the saved language (or the system one, or 0). */
    public static int getSavedIndex() {
        Context context = MyApp.Companion.getContext();
        int saved = prefs(context).getInt(KEY_INDEX, -1);
        if (saved >= 0 && saved < languageCodes.size()) {
            return saved;
        }
        return Math.max(0, indexOf(Locale.getDefault()));
    }

    /** Code of the language in use (e.g. "en", "zh-TW"); also the key of localized texts in JSON. */
    public static String getLanguageCode(Context context) {
        return languageCodes.get(getSavedIndex());
    }

    public static Locale getLocale(Context context) {
        return toLocale(getLanguageCode(context));
    }

    /** Name of the language in use, in that language. */
    public static String getDescription() {
        return languages.get(getSavedIndex());
    }

    /** True for languages whose texts run longer than English, so labels get a smaller font. */
    public static boolean needsSmallerText() {
        String language = toLocale(languageCodes.get(getSavedIndex())).getLanguage();
        return !(language.equals("en") || language.equals("zh") || language.equals("ja") || language.equals("ko"));
    }

    /** Sets the language at {@code index} on this context's and the app's resources. */
    public static void applyLocale(Context context, int index) {
        Locale locale = toLocale(languageCodes.get(index));
        currentLocale = locale;
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        updateResources(context.getApplicationContext().getResources(), locale);
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Saves the language at {@code index} as the user's choice. */
    public static void saveLocale(Context context, int index) {
        prefs(context).edit().putInt(KEY_INDEX, index).apply();
    }

    /** A context whose resources use {@code locale} (the saved language when null). */
    public static Context wrapContext(Context base, Locale locale) {
        if (locale == null) {
            int saved = prefs(base).getInt(KEY_INDEX, -1);
            if (saved < 0 || saved >= languageCodes.size()) {
                return base;
            }
            locale = toLocale(languageCodes.get(saved));
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }
}
