package brarovel.ai.alledor.ad;

import android.view.ViewGroup;

import adcore.AdCallback;
import host.HostActivity;

public final class ShowCallback extends AdCallback {
    public final HostActivity activity;
    public final ViewGroup adLayout;

    public ShowCallback(HostActivity activity, ViewGroup adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public final void onLoaded() {
        BannerAd.instance.showAd(this.activity, this.adLayout);
    }
}
