package app.glue;

import java.io.IOException;

import app.billing.MivoViaManager;
import app.media.ListenerSet;
import app.model.AppDataStore;
import androidx.datastore.preferences.core.Preferences;
import app.source.LoadData;
import app.source.LoadInfo;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.Logger2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class BillingResultHandler implements ListenerSet.Event, ConsumeResponseListener {
    // the load data for listener events, or the callback for billing results
    public final Object target;

    public BillingResultHandler(SessionRecorder.EventTime eventTime, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        this.target = loadData;
    }

    public BillingResultHandler(Function1 callback) {
        this.target = callback;
    }

    @Override
    public void invoke(Object obj) {
        LoadData loadData = (LoadData) this.target;
        ((SessionRecorder) obj).onLoadError(loadData);
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        Function1 callback = (Function1) this.target;
        String tag = MivoViaManager.TAG;
        Intrinsics.checkNotNullParameter(result, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        if (result.getResponseCode() == 0) {
            Logger2.log("", "", purchaseToken, tag, new StringBuilder());
            AppDataStore store = AppDataStore.INSTANCE;
            Preferences.Key key = AppDataStore.StyleKeys.pendingPurchaseKey();
            store.getClass();
            AppDataStore.save(key, "");
            callback.invoke(Boolean.TRUE);
            return;
        }
        Logger2.log("", "", result.getDebugMessage(), tag, new StringBuilder());
        callback.invoke(Boolean.FALSE);
    }
}
