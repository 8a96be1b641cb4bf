package brarovel.ai.alledor.ad;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import brarovel.ai.alledor.activity.BaseActivity;

public final class LoadingBannerAdLifecycleObserver implements DefaultLifecycleObserver {
    public final BaseActivity activity;

    public LoadingBannerAdLifecycleObserver(BaseActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void b(LifecycleOwner owner) {
        this.activity.getLifecycle().c(this);
        LoadingBannerAd.instance.listener = null;
    }
}
