/*
 * Immutable request record holding a kind, a key, an item list, a tag and an optional parent.
 * Three mutable action references can be attached after construction. Equality, hashing and
 * toString use only the five final fields, so changing primaryAction, secondaryAction or
 * dismissAction never changes equality or the hash.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.explore.AiContentHolder;
import app.explore.AiContentPagerController;
import app.explore.ExploreItemAdapter;
import text.TextAppender;
import hashing.HashHelper;
import strings.StringDecoder;
import app.glue.StringBuilderHelper;
import java.util.List;

public final class RequestEntry {

    public final ItemType kind;
    public final String key;
    public final Object items;
    public final String tag;
    public final AiContentBean parent;
    public AiContentHolder primaryAction;
    public ExploreItemAdapter secondaryAction;
    public AiContentPagerController dismissAction;

    // Not meant to be called.
    public RequestEntry() {
        // throw null raises a NullPointerException, so any call to this constructor fails before a
        // field is set.
        throw null;
    }

    // Bit 8 of mask defaults tag to "", bit 16 defaults parent to null.
    public RequestEntry(final ItemType kind, final String key, final List items, final String tag, final AiContentBean parent, final int mask) {
        // kind is the only argument null-checked here; key, items and tag are stored unchecked.
        Intrinsics.checkNotNull(kind, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Only mask values 8 and 16 are read. For example, mask 24 stores "" as the tag and null
        // as the parent whatever was passed, while mask 0 keeps both arguments.
        String resolvedTag = (mask & 8) != 0 ? "" : tag;
        AiContentBean resolvedParent = (mask & 16) != 0 ? null : parent;
        this.kind = kind;
        this.key = key;
        this.items = items;
        this.tag = resolvedTag;
        this.parent = resolvedParent;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) { return true; }
        if (!(o instanceof RequestEntry)) { return false; }
        final RequestEntry requestEntry = (RequestEntry)o;
        // kind is compared by reference and the other four fields by null-safe equality.
        if (this.kind == requestEntry.kind && Intrinsics.areEqual(this.key, requestEntry.key) && Intrinsics.areEqual(this.items, requestEntry.items) && Intrinsics.areEqual(this.tag, requestEntry.tag) && Intrinsics.areEqual(this.parent, requestEntry.parent)) { return true; }
        return false;
    }

    @Override
    public final int hashCode() {
        int keyHash = HashHelper.combine(this.kind.hashCode() * 31, 31, this.key);
        // items.hashCode() is called directly, so items must be non-null whenever the entry is
        // hashed. Only parent has a null branch, where it adds 0.
        int tagHash = HashHelper.combine((this.items.hashCode() + keyHash) * 31, 31, this.tag);
        AiContentBean parent = this.parent;
        return tagHash + (parent == null ? 0 : parent.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        builder.append(this.kind);
        TextAppender.append("", "", this.key, builder);
        builder.append(StringDecoder.decode("", ""));
        // items is appended through its own toString.
        builder.append(this.items);
        TextAppender.append("", "", this.tag, builder);
        return StringBuilderHelper.finish("", "", builder.append(StringDecoder.decode("", "")).append(this.parent));
    }
}
