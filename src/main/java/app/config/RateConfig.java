package app.config;

/**
 * What the rate dialog knows of its host: the store page to open, whether the layout runs right to left
 * (enabled) and whether the app declares RTL support (locked). The stars run reversed only when enabled and
 * not locked.
 */
public final class RateConfig {
    public String storeUrl = "";
    public boolean enabled;
    public boolean locked;
}
