package brarovel.ai.alledor.ad;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import brarovel.ai.alledor.activity.BaseActivity;

public final class MainBannerAdLifecycleObserver implements DefaultLifecycleObserver {
    public final BaseActivity activity;

    public MainBannerAdLifecycleObserver(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void b(LifecycleOwner owner) {
        this.activity.getLifecycle().c(this);
        MainBannerAd.instance.listener = null;
    }
}
