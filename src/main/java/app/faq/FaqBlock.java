package app.faq;

import java.util.Collections;
import java.util.List;

/** One block of an FAQ answer: type 1 = text (string resId, with optional links in it), type 2 = image (drawable resId). */
public final class FaqBlock {
    public final int resId;
    public final int type;
    public final List<TextLink> links;

    public FaqBlock(int resId, int type) {
        this(resId, type, Collections.<TextLink>emptyList());
    }

    public FaqBlock(int resId, int type, List<TextLink> links) {
        this.resId = resId;
        this.type = type;
        this.links = links;
    }
}
