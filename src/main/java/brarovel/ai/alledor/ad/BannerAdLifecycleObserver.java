package brarovel.ai.alledor.ad;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import brarovel.ai.alledor.activity.BaseActivity;

public final class BannerAdLifecycleObserver implements DefaultLifecycleObserver {
    public final BaseActivity activity;

    public BannerAdLifecycleObserver(BaseActivity hostActivity) {
        this.activity = hostActivity;
    }

    // Detaches itself and drops the banner callback.
    @Override
    public final void b(LifecycleOwner owner) {
        this.activity.getLifecycle().c(this);
        BannerAd.instance.listener = null;
    }
}
