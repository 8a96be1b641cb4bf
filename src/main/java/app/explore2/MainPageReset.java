package app.explore2;

public final class MainPageReset implements p8.a_2 {
    public final MainImageFragment fragment;

    public MainPageReset(MainImageFragment mainImageFragment) {
        this.fragment = mainImageFragment;
    }

    @Override
    public final Object c() {
        this.fragment.handler.removeCallbacksAndMessages(null);
        if (!this.fragment.adPending) {
            this.fragment.startGenerate();
            this.fragment.generateMode = 2;
        }
        return a8.q_2.a;
    }
}
