/*
 * Starts a purchase for the tapped MivoViaItem from MivoViaAddActivity. An offline tap shows a
 * toast. An item with no billing product either refreshes the list, when MivoViaManager already
 * holds the decoded product, or registers a MivoViaAddBillingListener, and shows a toast in both
 * cases. With a product, it tracks the click with the item count, prepares the view model, logs,
 * calls MivoViaManager.purchase, then launches MivoViaAddItemClickCoroutine.
 */
package app.explore;

import android.view.View;

import analytics.AnalyticsEvent;
import app.billing.MivoViaManager;
import strings.StringDecoder;
import app.util.Logger2;
import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;
import app.explore.MivoViaItem;
import app.pricing.BillingProduct;

import brarovel.ai.alledor.activity.MivoViaAddActivity;
import brarovel.ai.alledor.activity.MivoViaAddBillingListener;
import brarovel.ai.alledor.activity.MivoViaAddItemClickCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MivoViaAddClickListener implements View.OnClickListener {
    public final MivoViaAddAdapter adapter;

    public final MivoViaItem item;

    public MivoViaAddClickListener(MivoViaAddAdapter adapter, MivoViaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // A null activity, meaning the adapter's field was never set, makes the tap do nothing.
        MivoViaAddActivity activity = (MivoViaAddActivity) this.adapter.activity;
        if (activity != null) {
            MivoViaItem mivoViaItem = this.item;
            BillingProduct bp = mivoViaItem.product;
            boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(activity);
            if (!isNetworkAvailable) {
                ToastHelper.showToastResource(2131886580);
            } else if (bp == null) {
                String tag = MivoViaManager.tag;
                if (MivoViaManager.getProduct(StringDecoder.decode("", "")) != null) {
                    activity.populateList();
                } else {
                    // The current listener is cleared before the new one is assigned.
                    MivoViaManager.clearListener();
                    MivoViaManager.listener = new MivoViaAddBillingListener(activity);
                }
                ToastHelper.showToastResource(2131886664);
            } else {
                activity.sendTrackEvents(AnalyticsEvent.VideoUses_Click, mivoViaItem.count);
                activity.getVm().prepare(activity);
                Logger2.log(activity.getTAG(), StringDecoder.decode("", ""));
                MivoViaManager.purchase(activity, bp);
                // Launched in the activity's lifecycle scope, so the coroutine is cancelled when
                // the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MivoViaAddItemClickCoroutine(activity, null));
            }
        }
    }
}
