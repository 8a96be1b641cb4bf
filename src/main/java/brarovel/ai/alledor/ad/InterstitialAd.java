/*
 * Singleton interstitial manager whose unit comes from interstitialSpec. showOnActivity either
 * reports an immediate load failure while the AppDataStore flag is set, or passes the activity to
 * the inherited loadAd.
 */
package brarovel.ai.alledor.ad;

import ads.InterstitialAdManager;

import ads.AdCallback;

import strings.StringDecoder;

import app.model.AppDataStore;

import ui.ads.AdFrequencyGate;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;

public final class InterstitialAd extends InterstitialAdManager {

    public static final InterstitialAd instance = new InterstitialAd();

    @Override
    public final String getAdUnitId(Context context) {
        String key = AdHelper.resolveAdUnit(context, AdConfig.interstitialSpec);
        if (key.length() > 0 && AdFrequencyGate.isAdAllowed(context)) {
            // Both branches return the same empty string, so the random draw has no effect on the
            // result.
            if (Math.random() < 0.5d) {
                return "";
            }
            return "";
        }
        return key;
    }

    @Override
    public final String getAdName() {
        return StringDecoder.decode("", "");
    }

    public final void showOnActivity(Activity activity) {
        if (AppDataStore.INSTANCE.checkFlagSet()) {
            // Reads the listener once; if it is null, the method returns without any callback.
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
}
