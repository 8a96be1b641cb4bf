/*
 * Each call folds one field into a running hash with int overflow wrapping. For example,
 * combine(0, 31, "a") gives (97 + 0) * 31 = 3007. Argument order differs between overloads.
 */
package hashing;

/** One step of a data class hashCode(): (hash + hashCode(value)) * factor. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(int hash, int factor, String value) {
        // A null value throws a NullPointerException here.
        return (value.hashCode() + hash) * factor;
    }

    public static int combineInt(int value, int hash, int factor) {
        // Integer.hashCode(value) is the value itself.
        return (Integer.hashCode(value) + hash) * factor;
    }

    public static int combine(int hash, int factor, boolean value) {
        return (Boolean.hashCode(value) + hash) * factor;
    }

    public static int combineLong(int hash, long value, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }
}
