/*
 * Callbacks for a full-screen ad load, each reporting through one of the supplied functions. On
 * load the ad is shown only if shouldShow returns true, and onLoaded runs either way. A failed
 * load with a network connection starts another load-and-show attempt on the main thread. Without
 * a connection it shows a toast and reports onFailed. Closing or giving up clears the listener
 * slot on FullScreenAd.
 */
package ui.ads;

import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;

import kotlin.Unit;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import ads.AdCallback;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function0;

import brarovel.ai.alledor.ad.FullScreenAd;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;

public final class RewardAdCallbacks extends AdCallback {
    public final AppCompatActivity activity;
    public final Function0<Boolean> shouldShow;
    public final Function0<Unit> onLoaded;
    public final Function0<Unit> onFailed;
    public final Function0<Unit> onClosed;

    public RewardAdCallbacks(Function0<Boolean> shouldShow, AppCompatActivity activity,
                             Function0<Unit> onLoaded,
                             Function0<Unit> onFailed,
                             Function0<Unit> onClosed) {
        this.shouldShow = shouldShow;
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.onClosed = onClosed;
    }

    @Override
    public void onAdClosed() {
        // Clearing the shared listener slot before onClosed runs means later ad events no longer
        // go through it.
        FullScreenAd.instance.listener = null;
        this.onClosed.invoke();
    }

    @Override
    public void onAdLoaded() {
        boolean result = this.shouldShow.invoke().booleanValue();
        FullScreenAd ad = FullScreenAd.instance;
        if (result) {
            ad.showAd(this.activity);
        } else {
            // When the ad is not wanted, the listener is dropped instead of showing it.
            ad.listener = null;
        }
        // Runs after showAd in the show case and after the listener is cleared otherwise.
        this.onLoaded.invoke();
    }

    @Override
    public void onAdLoadFailed() {
        AppCompatActivity activity = this.activity;

        if (NetworkUtils.isNetworkAvailable(activity)) {
            LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(activity);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
            // destroyed; here the listener stays set and onFailed is not called.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RewardAdLoadFailedAction(activity, null));
        } else {
            // Toast from a string resource; the listener is then cleared and onFailed reports the
            // failure.
            ToastHelper.showToastResource(2131886580);
            FullScreenAd.instance.listener = null;
            this.onFailed.invoke();
        }
    }
}
