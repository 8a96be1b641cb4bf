package brarovel.ai.alledor.ad;

import android.view.ViewGroup;

import adcore.AdCallback;
import brarovel.ai.alledor.activity.BaseActivity;

public final class ShowCallback extends AdCallback {
    public final BaseActivity activity;
    public final ViewGroup adLayout;

    public ShowCallback(BaseActivity activity, ViewGroup adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public final void onLoaded() {
        BannerAd.instance.showAd(this.activity, this.adLayout);
    }
}
