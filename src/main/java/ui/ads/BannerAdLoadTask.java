package ui.ads;

import callback.AdCallback;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import brarovel.ai.alledor.ad.AppOpenAd;

public final class BannerAdLoadTask extends AdCallback {
    public final AppCompatActivity activity;
    public final LinearLayout layout;

    public BannerAdLoadTask(AppCompatActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onAdLoaded() {
        AppOpenAd.instance.load(this.activity, this.layout);
    }
}
