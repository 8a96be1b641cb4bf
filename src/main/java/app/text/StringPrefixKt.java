/*
 * Returns the first count characters of a string, throwing on a negative count and clamping a
 * count past the end to the string's length.
 */
package app.text;


import kotlin.jvm.internal.Intrinsics;

public class StringPrefixKt {
    public static String takePrefix(int count, String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        int length = str.length();
        // For example, count 5 on "abc" becomes 3 and returns "abc".
        if (count > length) {
            count = length;
        }
        String substring = str.substring(0, count);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }
}
