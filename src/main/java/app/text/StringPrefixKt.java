package app.text;

import app.glue.MessageFormatter;

import kotlin.jvm.internal.Intrinsics;

public class StringPrefixKt extends StringUtils {
    public static String takePrefix(int count, String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (count < 0) {
            throw new IllegalArgumentException(MessageFormatter.format(count, "Requested character count ", " is less than zero.").toString());
        }
        int length = str.length();
        if (count > length) {
            count = length;
        }
        String substring = str.substring(0, count);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }
}
