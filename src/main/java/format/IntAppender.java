package format;

import strings.StringDecoder;

/** Appends one "label=value" part of a toString(): the hidden label, then the number. */
public final class IntAppender {
    private IntAppender() {
    }

    public static void append(String encoded, String key, StringBuilder sb, int value) {
        sb.append(StringDecoder.decode(encoded, key));
        sb.append(value);
    }
}
