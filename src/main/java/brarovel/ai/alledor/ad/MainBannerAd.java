/*
 * Singleton banner manager whose unit comes from nativeSpec. It adds only unit selection and a
 * name to the inherited banner behavior.
 */
package brarovel.ai.alledor.ad;

import ads.BannerAdManager;

import strings.StringDecoder;

import ui.ads.AdFrequencyGate;

import android.content.Context;

public final class MainBannerAd extends BannerAdManager {

    public static final MainBannerAd instance = new MainBannerAd();

    @Override
    public final String getAdUnitId(Context context) {
        String key = AdHelper.resolveAdUnit(context, AdConfig.nativeSpec);
        // A non-empty key allowed by AdFrequencyGate becomes an empty string; otherwise the key is
        // returned unchanged.
        if (key.length() > 0 && AdFrequencyGate.isAdAllowed(context)) {
            return "";
        }
        return key;
    }

    @Override
    public final String getAdName() {
        return StringDecoder.decode("", "");
    }
}
