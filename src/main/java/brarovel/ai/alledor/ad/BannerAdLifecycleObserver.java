/*
 * Releases the BannerAd singleton's listener when its host activity is destroyed. After that, the
 * shared instance no longer holds a ShowCallback that refers to the dead activity and its layout.
 */
package brarovel.ai.alledor.ad;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

public final class BannerAdLifecycleObserver implements LifecycleEventObserver {
    public final AppCompatActivity activity;

    public BannerAdLifecycleObserver(AppCompatActivity hostActivity) {
        this.activity = hostActivity;
    }

    // Detaches itself and drops the banner callback.
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_DESTROY acts; any other lifecycle event leaves both the observer and the
        // listener in place.
        if (event == Lifecycle.Event.ON_DESTROY) {
        this.activity.getLifecycle().removeObserver(this);
        BannerAd.instance.listener = null;
        }
    }
}
