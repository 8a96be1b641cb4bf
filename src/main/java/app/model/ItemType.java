package app.model;

// Row kinds of the explore list (RequestEntry.kind).
public enum ItemType {
    HEADER,
    TABS,
    SECTION,
    CONTENT,
    VIDEO_LIST
}
