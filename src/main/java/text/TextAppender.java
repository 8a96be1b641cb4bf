package text;

import strings.StringDecoder;

/** Appends one "label=value" part of a toString(): the hidden label, then the text. */
public final class TextAppender {
    private TextAppender() {
    }

    public static void append(String encoded, String key, String value, StringBuilder sb) {
        sb.append(StringDecoder.decode(encoded, key));
        sb.append(value);
    }
}
