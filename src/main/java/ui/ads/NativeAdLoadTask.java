/*
 * Ad callback that, once an ad has loaded, asks the MainBannerAd singleton to show it in the given
 * frame layout, keeping the activity and layout until then.
 */
package ui.ads;

import ads.AdCallback;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import brarovel.ai.alledor.ad.MainBannerAd;

public final class NativeAdLoadTask extends AdCallback {
    public final AppCompatActivity activity;
    public final FrameLayout layout;

    public NativeAdLoadTask(AppCompatActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onAdLoaded() {
        AppCompatActivity activity = this.activity;
        FrameLayout layout = this.layout;
        MainBannerAd.instance.showAd(activity, layout);
    }
}
