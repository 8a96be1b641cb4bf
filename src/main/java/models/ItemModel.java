package models;

/** A style item kept in AppConfig2's style lists; no caller reads a member of it. */
public final class ItemModel {
}
