/*
 * Ad callback that, once an ad has loaded, asks the LoadingBannerAd singleton to show it in the
 * given layout; it keeps the activity and layout until then.
 */
package ui.ads;

import ads.AdCallback;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import brarovel.ai.alledor.ad.LoadingBannerAd;

public final class BannerAdLoadTask extends AdCallback {
    public final AppCompatActivity activity;
    public final ViewGroup layout;

    public BannerAdLoadTask(AppCompatActivity activity, ViewGroup layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onAdLoaded() {
        LoadingBannerAd.instance.showAd(this.activity, this.layout);
    }
}
