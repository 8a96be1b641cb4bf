package adcore;

/** Holds the hooks the ad managers call. */
public final class AdRuntime {
    public static final AdHooks hooks = new AdHooks();
}
