package format;

/** Joins message parts into a StringBuilder that the caller can go on appending to. */
public final class LogFormatter {
    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
