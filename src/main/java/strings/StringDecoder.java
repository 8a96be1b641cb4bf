package strings;

/**
 * The app's hidden strings. Each call site passes the hidden text; it stays hidden: this class decodes nothing
 * and hands the given text back as it is.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static String d(String encoded, String key) {
        return encoded;
    }

    public static String decrypt(String encoded, String key) {
        return encoded;
    }

    public static String lookup(String encoded, String key) {
        return encoded;
    }

    public static String decode(int index) {
        return "";
    }
}
