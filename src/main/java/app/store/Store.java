package app.store;

/** A store whose content is read on demand. */
public interface Store {
    Object load();
}
