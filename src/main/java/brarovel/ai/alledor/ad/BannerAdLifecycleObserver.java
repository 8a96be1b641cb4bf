package brarovel.ai.alledor.ad;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import host.HostActivity;

public final class BannerAdLifecycleObserver implements DefaultLifecycleObserver {
    public final HostActivity activity;

    public BannerAdLifecycleObserver(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    // Detaches itself and drops the banner callback.
    @Override
    public final void b(LifecycleOwner owner) {
        this.activity.getLifecycle().c(this);
        BannerAd.instance.listener = null;
    }
}
