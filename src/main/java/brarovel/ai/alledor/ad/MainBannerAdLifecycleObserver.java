/*
 * When its host activity is destroyed, detaches itself from the activity's lifecycle and sets
 * MainBannerAd's shared listener to null. The singleton then stops calling back into that
 * activity.
 */
package brarovel.ai.alledor.ad;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

public final class MainBannerAdLifecycleObserver implements LifecycleEventObserver {
    public final AppCompatActivity activity;

    public MainBannerAdLifecycleObserver(AppCompatActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Events before ON_DESTROY leave everything untouched.
        if (event == Lifecycle.Event.ON_DESTROY) {
        this.activity.getLifecycle().removeObserver(this);
        MainBannerAd.instance.listener = null;
        }
    }
}
