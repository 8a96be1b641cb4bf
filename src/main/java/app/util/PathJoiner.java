package app.util;

/** Builds paths and URLs from a base and a part that already carries its separator. */
public final class PathJoiner {
    private PathJoiner() {
    }

    /** {@code base} followed by {@code part}, e.g. ("/data/log", "/log0.log") → "/data/log/log0.log". */
    public static String join(String base, String part) {
        return base + part;
    }
}
