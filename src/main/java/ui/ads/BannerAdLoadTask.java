package ui.ads;

import callback.AdCallback;

import android.widget.LinearLayout;

import h.d_2;

import brarovel.ai.alledor.ad.AppOpenAd;

public final class BannerAdLoadTask extends AdCallback {
    public final d_2 activity;
    public final LinearLayout layout;

    public BannerAdLoadTask(d_2 activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onAdLoaded() {
        AppOpenAd.instance.load(this.activity, this.layout);
    }
}
