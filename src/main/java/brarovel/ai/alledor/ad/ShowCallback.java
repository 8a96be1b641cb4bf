/*
 * Callback that BannerAd.loadAndShow installs: when a banner finishes loading, it shows that
 * banner in the activity and layout captured at install time.
 */
package brarovel.ai.alledor.ad;

import android.view.ViewGroup;

import ads.AdCallback;
import androidx.appcompat.app.AppCompatActivity;

public final class ShowCallback extends AdCallback {
    public final AppCompatActivity activity;
    public final ViewGroup adLayout;

    public ShowCallback(AppCompatActivity activity, ViewGroup adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public final void onAdLoaded() {
        // Always targets the BannerAd singleton, whatever manager triggered the call.
        BannerAd.instance.showAd(this.activity, this.adLayout);
    }
}
