/*
 * Singleton interstitial manager for the exit placement, whose unit comes from exitSpec through
 * AdHelper.resolveAdUnit.
 */
package brarovel.ai.alledor.ad;

import ads.InterstitialAdManager;

import strings.StringDecoder;

import ui.ads.AdFrequencyGate;

import android.content.Context;

public final class ExitAd extends InterstitialAdManager {

    public static final ExitAd instance = new ExitAd();

    @Override
    public final String getAdUnitId(Context context) {
        String key = AdHelper.resolveAdUnit(context, AdConfig.exitSpec);
        if (key.length() > 0 && AdFrequencyGate.isAdAllowed(context)) {
            // Both branches return the same empty string, so the random draw does not change the
            // result; only the gate check above matters.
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
}
