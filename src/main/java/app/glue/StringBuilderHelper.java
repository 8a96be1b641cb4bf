package app.glue;

import strings.StringDecoder;

/** Ends a toString(): appends the hidden closing text and returns the built string. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String finish(String encoded, String key, StringBuilder sb) {
        sb.append(StringDecoder.decode(encoded, key));
        return sb.toString();
    }
}
