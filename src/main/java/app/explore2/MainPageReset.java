/*
 * Drops every pending callback and message on the fragment's generate handler and, when no ad is
 * pending, starts generation and sets the generate mode to 2 before returning Unit.
 */
package app.explore2;

import fragment.MainImageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainPageReset implements Function0 {
    public final MainImageFragment fragment;

    public MainPageReset(MainImageFragment mainImageFragment) {
        this.fragment = mainImageFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getGenerateHandler().removeCallbacksAndMessages(null);
        if (!this.fragment.isAdPending()) {
            this.fragment.generate();
            this.fragment.setGenerateMode(2);
        }
        return Unit.INSTANCE;
    }
}
