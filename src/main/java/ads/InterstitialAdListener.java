/*
 * Implements two callbacks, keeping its three constructor arguments as plain objects and casting
 * them on each use. As an item-click listener it reads them as a style set, a selection listener
 * and a view holder, and it passes the clicked item to the listener when the position lies within
 * the style list. As a paid-event listener it reads them as an interstitial manager, a context and
 * a loaded ad, and it reports the revenue with the INTERSTITIAL format.
 */
package ads;

import mivovia.data.MivoViaStyleSet;
import mivovia.data.StoreMivoViaBean;

import adapter.BaseListAdapter;

import app.video.card.VideoListAdapter;

import app.video.loading.VideoListViewHolder;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.Context;
import android.view.View;

public final class InterstitialAdListener implements OnPaidEventListener, BaseListAdapter.OnItemClickListener {
    public final Object dataHolder;
    public final Object clickListener;
    public final Object viewHolder;

    public InterstitialAdListener(Object dataHolder, Object clickListener, Object viewHolder) {
        this.dataHolder = dataHolder;
        this.clickListener = clickListener;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onItemClick(BaseListAdapter parent, View itemView, int position) {
        MivoViaStyleSet data = (MivoViaStyleSet) dataHolder;
        VideoListAdapter.OnVideoSelectedListener listener = (VideoListAdapter.OnVideoSelectedListener) clickListener;
        VideoListViewHolder holder = (VideoListViewHolder) viewHolder;
        // Positions at or beyond the style count are ignored. The item itself is read from the
        // adapter's own items, not from data.styles.
        if (data.styles.size() > position) {
            StoreMivoViaBean styleEntity = (StoreMivoViaBean) parent.items.get(position);
            boolean isPhotoLive = styleEntity.isPhotoLiveCustom();
            if (listener != null) {
                int holderPosition = holder.getBindingAdapterPosition();
                listener.onVideoSelected(styleEntity);
            }
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdManager manager = (InterstitialAdManager) dataHolder;
        Context context = (Context) clickListener;
        InterstitialAd interstitialAd = (InterstitialAd) viewHolder;
        manager.reportImpressionRevenue(
                context,
                adValue,manager.getAdUnitId(context),
                interstitialAd.getResponseInfo().getMediationAdapterClassName(),
        "INTERSTITIAL"
        );
    }
}
