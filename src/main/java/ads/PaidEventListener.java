package ads;

import D3.r_2;
import D3.u_2;

import android.content.Context;

/**
 * Forwards banner paid events to reportImpressionRevenue with the format tagged "BANNER".
 */
public final class PaidEventListener implements r_2 {

    public final BannerAdManager adManager;

    public final Context context;

    public final D3.j_2 adView;

    public PaidEventListener(BannerAdManager adManager, D3.j_2 adView, Context context) {
        this.adManager = adManager;
        this.context = context;
        this.adView = adView;
    }

    @Override
    public void b(D3.i_2 adValue) {
        AdManager manager = this.adManager;
        Context context = this.context;
        String adUnitId = manager.getAdUnitId(context);
        u_2 responseInfo = this.adView.getResponseInfo();
        // The network is sent as null when the view has no response info.
        String adNetwork = responseInfo != null ? responseInfo.a() : null;
        manager.reportImpressionRevenue(context, adValue, adUnitId, adNetwork, "BANNER");
    }
}
