package tasks;

import app.explore2.NoAdFragment;

/** A delayed step of a fragment; kind 1: the no-ads page plays its Buy button animation again. */
public final class FragmentRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public FragmentRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            NoAdFragment fragment = (NoAdFragment) owner;
            fragment.getBinding().lavBuy.playAnimation();
        }
    }
}
