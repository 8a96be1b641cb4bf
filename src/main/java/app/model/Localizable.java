/*
 * Holds texts per language plus a prefix, label, flags and a list of display options, and picks
 * the text for the app's current locale. Equality and hashing cover every field, so two instances
 * with the same content compare equal. Because most fields are mutable, the hash changes when they
 * do.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.glue.StringBuilderHelper;
import text.TextAppender;
import strings.StringDecoder;
import format.IntAppender;
import app.ui.misc.LocaleHelper;
import hashing.HashHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import brarovel.ai.alledor.MyApp;

public final class Localizable {
    /**
     * Looked up by language code, or for one language by one of two decoded keys chosen by
     * country.
     */
    public final Map<String, String> translations;
    public String prefix;
    public String label;
    public boolean enabled;
    public int position;
    public int count;
    public final List<DisplayOptions> items;

    public Localizable() {
        // The argument is ignored; both constructors give the same empty state.
        this(null);
    }

    public Localizable(Object ignored) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        ArrayList<DisplayOptions> arrayList = new ArrayList<>();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.translations = linkedHashMap;
        this.prefix = "";
        this.label = "";
        this.enabled = false;
        this.position = 0;
        this.count = 0;
        this.items = arrayList;
    }

    /**
     * For one specific language the country picks between two decoded keys; any other language
     * uses its bare code. A missing entry returns null, which concatenation turns into the text
     * "null", so prefix "" with no "fr" entry gives "null".
     */
    public final String localizedText() {
        MyApp app = MyApp.instance;
        boolean areEqual = LocaleHelper.getLocale(MyApp.Companion.getContext()).getLanguage().equals(StringDecoder.decode("", ""));
        Map<String, String> map = this.translations;
        String str;
        if (areEqual) {
            if (LocaleHelper.getLocale(MyApp.Companion.getContext()).getCountry().equals(StringDecoder.decode("", ""))) {
                str = map.get(StringDecoder.decode("", ""));
            } else {
                str = map.get(StringDecoder.decode("", ""));
            }
        } else {
            str = map.get(LocaleHelper.getLocale(MyApp.Companion.getContext()).getLanguage());
        }
        return "" + this.prefix + str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Localizable) {
            Localizable other = (Localizable) obj;
            if (!Intrinsics.areEqual(this.translations, other.translations) || !Intrinsics.areEqual(this.prefix, other.prefix) || !Intrinsics.areEqual(this.label, other.label) || this.enabled != other.enabled || this.position != other.position || this.count != other.count || !Intrinsics.areEqual(this.items, other.items)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds in the same fields that equals compares, so equal instances get equal hashes.
        return this.items.hashCode() + HashHelper.combineInt(this.count, HashHelper.combineInt(this.position, HashHelper.combine(HashHelper.combine(HashHelper.combine(this.translations.hashCode() * 31, 31, this.prefix), 31, this.label), 31, this.enabled), 31), 31);
    }

    @Override
    public final String toString() {
        // Builds the text from the translations and then the remaining fields in declaration
        // order, ending with the items list.
        String str2 = this.prefix;
        String str3 = this.label;
        boolean z = this.enabled;
        int i = this.position;
        int i2 = this.count;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.translations);
        TextAppender.append("", "", str2, sb);
        TextAppender.append("", "", str3, sb);
        sb.append(StringDecoder.decode("", ""));
        sb.append(z);
        IntAppender.append("", "", sb, i);
        IntAppender.append("", "", sb, i2);
        return StringBuilderHelper.finish("", "",
                sb.append(StringDecoder.decode("", "")).append(this.items));
    }
}
