package app.explore;

import q2.LottieListener;

// Animation load failures are ignored.
public final class ErrorResultCallback implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
