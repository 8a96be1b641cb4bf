/*
 * Clears LoadingBannerAd's shared listener once the host activity reaches ON_DESTROY, and removes
 * itself from that activity's lifecycle. After that, the singleton no longer refers to the
 * destroyed screen.
 */
package brarovel.ai.alledor.ad;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

public final class LoadingBannerAdLifecycleObserver implements LifecycleEventObserver {
    public final AppCompatActivity activity;

    public LoadingBannerAdLifecycleObserver(AppCompatActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every other event is ignored, so the listener stays set until destruction.
        if (event == Lifecycle.Event.ON_DESTROY) {
        this.activity.getLifecycle().removeObserver(this);
        LoadingBannerAd.instance.listener = null;
        }
    }
}
