/*
 * ExploreAdapter registers this as the failure listener of every row's animation view, and the
 * error is dropped.
 */
package app.explore;

import com.airbnb.lottie.LottieListener;

// Animation load failures are ignored.
public final class ErrorResultCallback implements LottieListener<Throwable> {
    @Override
    public final void onResult(Throwable obj) {
        Throwable th = (Throwable) obj;
    }
}
