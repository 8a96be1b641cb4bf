package app.faq;

import java.util.List;

/** One question of the FAQ list: its title string and the blocks shown when it is expanded. */
public final class FaqItem {
    public final int titleRes;
    public final List<FaqBlock> blocks;

    public FaqItem(int titleRes, List<FaqBlock> blocks) {
        this.titleRes = titleRes;
        this.blocks = blocks;
    }
}
