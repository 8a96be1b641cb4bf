/*
 * Writes one debug log line when the Mobile Ads SDK reports that its initialization has finished.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the Mobile Ads SDK has started. */
public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("AdInitListener", "MobileAds initialized");
    }
}
