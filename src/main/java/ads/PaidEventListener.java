/*
 * Forwards a banner's paid events to its manager's revenue reporting, using the BANNER format, the
 * manager's current ad unit id and the mediation adapter class from the view's response info.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import android.content.Context;

public final class PaidEventListener implements OnPaidEventListener {

    public final BannerAdManager adManager;

    public final Context context;

    public final AdView adView;

    public PaidEventListener(BannerAdManager adManager, AdView adView, Context context) {
        this.adManager = adManager;
        this.context = context;
        this.adView = adView;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdManager manager = this.adManager;
        Context context = this.context;
        String adUnitId = manager.getAdUnitId(context);
        ResponseInfo responseInfo = this.adView.getResponseInfo();
        // A missing response info gives a null network rather than an exception.
        String adNetwork = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        manager.reportImpressionRevenue(context, adValue, adUnitId, adNetwork, "BANNER");
    }
}
