package app.text;

/** A number behind its prefix, e.g. ("0", 7) → "07" for a two-digit clock. */
public final class ZeroPadder {
    private ZeroPadder() {
    }

    public static String pad(long value, String prefix) {
        return prefix + value;
    }
}
