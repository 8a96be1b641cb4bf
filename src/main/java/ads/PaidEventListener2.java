/*
 * Forwards paid events from one rewarded ad to FullScreenAd.reportImpressionRevenue, along with
 * the current ad unit id and the mediation adapter of that ad.
 */
package ads;

import android.content.Context;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import brarovel.ai.alledor.ad.FullScreenAd;

public final class PaidEventListener2 implements OnPaidEventListener {
    public final FullScreenAd adManager;
    public final Context context;
    public final RewardedAd rewardedAd;

    public PaidEventListener2(FullScreenAd fullScreenAd, Context context, RewardedAd rewardedAd) {
        this.adManager = fullScreenAd;
        this.context = context;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        FullScreenAd fullScreenAd = this.adManager;
        Context context = this.context;
        // The adapter class name is read from this rewarded ad's response info, and "REWARDED"
        // labels the ad format in the revenue report.
        fullScreenAd.reportImpressionRevenue(context, adValue, fullScreenAd.getAdUnitId(context), this.rewardedAd.getResponseInfo().getMediationAdapterClassName(), "REWARDED");
    }
}
