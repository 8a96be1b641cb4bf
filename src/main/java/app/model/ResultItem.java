package app.model;

/** A generated result kept in AppConfig2's result lists; no caller reads a member of it. */
public final class ResultItem {
}
