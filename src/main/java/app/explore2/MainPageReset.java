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
        this.fragment.handler.removeCallbacksAndMessages(null);
        if (!this.fragment.adPending) {
            this.fragment.startGenerate();
            this.fragment.generateMode = 2;
        }
        return Unit.INSTANCE;
    }
}
