/*
 * Serves two unrelated callbacks through one shared target field. Built with load error details,
 * it replays an onLoadError call to each analytics listener it is invoked on. Built with a Kotlin
 * callback, it handles a purchase consume result: it logs the outcome, clears the saved pending
 * purchase on success, and reports true or false to the callback. The constructor used decides
 * which method may be called, since each method casts target to its own type.
 */
package app.glue;

import java.io.IOException;

import app.billing.MivoViaManager;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.model.AppDataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.LoadEventInfo;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.Logger2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class BillingResultHandler implements ListenerSet.Event, ConsumeResponseListener {
    // the load data for listener events, or the callback for billing results
    public final Object target;
    // the rest of a load error event
    public AnalyticsListener.EventTime eventTime;
    public LoadEventInfo loadInfo;
    public IOException error;
    public boolean wasCanceled;

    public BillingResultHandler(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled) {
        this.target = loadData;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    /**
     * Leaves the load error fields unset, and invoke would fail casting the callback to
     * MediaLoadData, so instances made this way serve only as consume listeners.
     */
    public BillingResultHandler(Function1 callback) {
        this.target = callback;
    }

    @Override
    public void invoke(Object obj) {
        MediaLoadData loadData = (MediaLoadData) this.target;
        ((AnalyticsListener) obj).onLoadError(eventTime, loadInfo, loadData, error, wasCanceled);
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        Function1 callback = (Function1) this.target;
        String tag = MivoViaManager.TAG;
        Intrinsics.checkNotNullParameter(result, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        // Response code 0 is the billing library's OK code, and only that code clears the pending
        // purchase.
        if (result.getResponseCode() == 0) {
            Logger2.log("", "", purchaseToken, tag, new StringBuilder());
            AppDataStore store = AppDataStore.INSTANCE;
            Preferences.Key key = AppDataStore.StyleKeys.pendingPurchaseKey();
            store.getClass();
            // Overwrites the stored pending purchase with an empty string before the callback
            // learns of the success.
            AppDataStore.save(key, "");
            callback.invoke(Boolean.TRUE);
            return;
        }
        // Any other code logs the library's debug message instead of the token and reports false.
        Logger2.log("", "", result.getDebugMessage(), tag, new StringBuilder());
        callback.invoke(Boolean.FALSE);
    }
}
