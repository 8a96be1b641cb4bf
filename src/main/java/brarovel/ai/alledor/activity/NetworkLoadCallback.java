/*
 * Handles the poller's answer for one result URL. The first argument says whether the image is
 * ready and the second is a load id. On success, the image is loaded as a bitmap with Glide into a
 * ResultBitmapTarget tagged with that id. On failure, connectivity is checked: offline shows the
 * error tip, while online starts loadBitmapByUrl again, which launches a new poll with the next
 * counter value.
 */
package brarovel.ai.alledor.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.bumptech.glide.RequestBuilder;

import executors.ExecutorHolder;
import imageloading.BitmapRequest;
import shared.Commons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NetworkLoadCallback extends Lambda implements Function2 {

    public final FaceSwapGenerateActivity val$activity;
    public final String val$url;

    public NetworkLoadCallback(FaceSwapGenerateActivity activity, String url) {
        super(2);
        this.val$activity = activity;
        this.val$url = url;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean success = (Boolean) first;
        int loadId = ((Number) second).intValue();
        String targetUrl = this.val$url;
        FaceSwapGenerateActivity activity = this.val$activity;
        if (success) {
            // Request options are applied through BitmapRequest before the target is attached on
            // the default executor.
            RequestBuilder request = ((BitmapRequest) Commons.glide(activity.getApplicationContext()).asBitmap().load(targetUrl)).applyRequestOptions();
            request.into(new ResultBitmapTarget(loadId, activity, targetUrl), null,
                    request, ExecutorHolder.DEFAULT);
        } else {
            Context ctx = activity.getApplicationContext();
            // Any connected network counts as online; an exception while checking counts as
            // offline.
            boolean networkReady = false;
            try {
                Object service = ctx.getSystemService("connectivity");
                ConnectivityManager cm = (ConnectivityManager) (service instanceof ConnectivityManager ? service : null);
                if (cm != null) {
                    Network[] nets = cm.getAllNetworks();
                    for (Network network : nets) {
                        NetworkInfo info = cm.getNetworkInfo(network);
                        if (info != null && info.isConnected()) { networkReady = true; break; }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!networkReady) activity.showErrorTip();
            else activity.loadBitmapByUrl(targetUrl);
        }
        return Unit.INSTANCE;
    }
}
