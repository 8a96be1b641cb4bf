package utils;

import android.animation.AnimatorListenerAdapter;

/** An animator listener that does nothing. */
public final class NoopListener extends AnimatorListenerAdapter {
    public final int type;

    public NoopListener(int type) {
        this.type = type;
    }
}
