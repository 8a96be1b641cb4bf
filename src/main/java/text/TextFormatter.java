package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Splits a resource text into its lines (one entry per line). */
public final class TextFormatter {
    public static List<String> format(String text) {
        return StringsKt.lines(text);
    }
}
