/*
 * Singleton banner manager whose unit comes from bannerSpec. loadAndShow installs a ShowCallback,
 * so a banner that finishes loading is put into the given layout. It also registers an observer
 * that clears that callback when the activity is destroyed.
 */
package brarovel.ai.alledor.ad;

import ads.AdCallback;
import ads.BannerAdManager;
import ui.ads.AdFrequencyGate;
import androidx.appcompat.app.AppCompatActivity;
import app.model.AppDataStore;
import strings.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class BannerAd extends BannerAdManager {

    public static final BannerAd instance = new BannerAd();

    @Override
    public final String getAdUnitId(Context context) {
        String key = AdHelper.resolveAdUnit(context, AdConfig.bannerSpec);
        // A non-empty key that AdFrequencyGate allows is replaced by an empty string. A key that
        // is already empty, or one the gate refuses, is returned as is.
        if (key.length() > 0 && AdFrequencyGate.isAdAllowed(context)) {
            return "";
        }
        return key;
    }

    @Override
    public final String getAdName() {
        return StringDecoder.decode("", "");
    }

    public final void showOnActivity(Activity activity) {
        // While the AppDataStore flag is set, no request is made. The listener, if any, gets
        // onAdLoadFailed at once instead.
        if (AppDataStore.INSTANCE.checkFlagSet()) {
            AdCallback callback = this.listener;
            if (callback != null) {
                StringDecoder.decode("", "");
                callback.onAdLoadFailed();
                return;
            }
            return;
        }
        // The cast throws ClassCastException when the activity is not an AppCompatActivity.
        loadAd((AppCompatActivity) activity);
    }

    public final void loadAndShow(AppCompatActivity activity, ViewGroup adLayout) {
        // The listener is replaced before loading, so an onAdLoaded from this request reaches the
        // new layout and not an earlier one.
        this.listener = new ShowCallback(activity, adLayout);
        if (isAdViewLoaded()) {
            showAd(activity, adLayout);
        } else {
            showOnActivity(activity);
        }
        // Runs on every call, so each call adds one more observer to the activity.
        activity.getLifecycle().addObserver(new BannerAdLifecycleObserver(activity));
    }
}
