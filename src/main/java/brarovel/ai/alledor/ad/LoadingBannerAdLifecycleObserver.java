package brarovel.ai.alledor.ad;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import host.HostActivity;

public final class LoadingBannerAdLifecycleObserver implements DefaultLifecycleObserver {
    public final HostActivity activity;

    public LoadingBannerAdLifecycleObserver(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void b(LifecycleOwner owner) {
        this.activity.getLifecycle().c(this);
        LoadingBannerAd.instance.listener = null;
    }
}
