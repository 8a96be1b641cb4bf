/*
 * Resolves the ad unit string for a spec and starts the full-screen reward flow. resolveAdUnit
 * gives an empty string when the spec is null or free external storage is too low. Otherwise it
 * returns a preference read built from the spec's two strings. initAdManager attaches fresh
 * callbacks to the shared FullScreenAd instance, then shows or loads.
 */
package brarovel.ai.alledor.ad;

import strings.StringDecoder;

import prefs.Preferences;

import reward.RewardState;
import reward.RewardListenerImpl;

import tasks.ShouldShowFlag;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

import ui.ads.RewardAdCallbacks;
import ui.ads.ValueSupplier;

import brarovel.ai.alledor.utils.AppUtils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public final class AdHelper {
    public static String resolveAdUnit(Context context, AdConfig.AdSpec spec) {
        if (spec != null) {
            // Any exception from the preference read or StatFs is printed and swallowed, and the
            // lookup below still runs.
            try {
                // No ad unit when free external storage is below the configured limit (in MB).
                int minSpaceMb = Preferences.getInt(AppUtils.getAppContext(), null, StringDecoder.decode("", ""), 50);
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                // Example: a 50 MB limit is 52,428,800 bytes, and 4096-byte blocks times 10,000
                // free blocks is 40,960,000, so the result is "". The right side is int arithmetic
                // and wraps for limits of 2048 or more.
                if (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() < minSpaceMb * 1048576) {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String adUnitId = Preferences.getString(context, StringDecoder.decode("", ""), spec.primaryId, spec.secondaryId);
            return adUnitId;
        }
        return "";
    }

    public static void initAdManager(AppCompatActivity hostActivity, Function0 primaryAction, Function0 secondaryAction, Function0 extraAction, int mask) {
        ShouldShowFlag shouldShowFlag = new ShouldShowFlag(1);
        RewardState rewardState = new RewardState(1);
        // Bit 32 of the mask replaces the last action with its default.
        Function0 lastAction = (mask & 32) != 0 ? new ValueSupplier(0) : extraAction;
        FullScreenAd fullScreenAd = FullScreenAd.instance;
        // The listeners are set first: a load or show can answer at once.
        fullScreenAd.listener = new RewardAdCallbacks(shouldShowFlag, hostActivity, primaryAction, secondaryAction, lastAction);
        fullScreenAd.rewardListener = new RewardListenerImpl(rewardState);
        // A ready ad is shown at once; otherwise loadAndShow makes the request, and the callbacks
        // set above handle the result.
        if (fullScreenAd.isLoaded()) {
            fullScreenAd.showAd(hostActivity);
        } else {
            fullScreenAd.loadAndShow(hostActivity);
        }
    }
}
