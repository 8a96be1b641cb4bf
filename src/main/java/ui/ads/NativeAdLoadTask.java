package ui.ads;

import callback.AdCallback;

import android.widget.FrameLayout;

import brarovel.ai.alledor.activity.BaseActivity;

import brarovel.ai.alledor.ad.NativeAd;

public final class NativeAdLoadTask extends AdCallback {
    public final BaseActivity activity;
    public final FrameLayout layout;

    public NativeAdLoadTask(BaseActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onAdLoaded() {
        BaseActivity activity = this.activity;
        FrameLayout layout = this.layout;
        NativeAd.instance.load(activity, layout);
    }
}
