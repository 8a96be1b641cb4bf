/*
 * Singleton rewarded-ad manager whose unit comes from fullScreenSpec. AdHelper.initAdManager sets
 * its listener and rewardListener, then calls showAd or loadAndShow. loadAndShow stops early when
 * the AppDataStore flag is set. Otherwise it initializes the ads runtime and, if nothing is loaded
 * or loading, checks the click limit before issuing one RewardedAd request. The isLoading field is
 * shared with the load callbacks, which report the result later.
 */
package brarovel.ai.alledor.ad;

import ads.RewardedAdManager;
import ads.FullScreenAdCallback;
import ads.RewardedAdLoadListener;

import strings.StringDecoder;

import app.model.AppDataStore;

import ads.AdCallback;
import adcore.AdRuntime;

import startup.AdsInitializer;

import ui.ads.AdFrequencyGate;

import errors.ErrorReporter;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.rewarded.RewardedAd;

import android.app.Activity;
import android.content.Context;

public final class FullScreenAd extends RewardedAdManager {

    public static final FullScreenAd instance = new FullScreenAd();

    @Override
    public final String getAdUnitId(Context context) {
        String key = AdHelper.resolveAdUnit(context, AdConfig.fullScreenSpec);
        if (key.length() > 0 && AdFrequencyGate.isAdAllowed(context)) {
            return "";
        }
        return key;
    }

    @Override
    public final String getAdName() {
        return StringDecoder.decode("", "");
    }

    /** True when no full-screen ad is ready or on its way, so the caller goes on without one. */
    public final boolean shouldSkip() {
        return !isLoaded() && !this.isLoading;
    }

    public final void loadAndShow(Activity activity) {
        // While the flag is set, the listener, if any, gets onAdLoadFailed and no request is made.
        if (AppDataStore.INSTANCE.checkFlagSet()) {
            AdCallback callback = this.listener;
            if (callback != null) {
                StringDecoder.decode("", "");
                callback.onAdLoadFailed();
                return;
            }
            return;
        }
        // Initialization runs on every call that passes the flag check, before the loading guard
        // below.
        AdsInitializer.initialize(activity);
        // A call made while a request is in flight or an ad is ready does nothing, so repeated
        // calls never stack requests.
        if (!this.isLoading && !isLoaded()) {
            Context appContext = activity.getApplicationContext();
            if (isClickLimitReached(appContext)) {
                onClickLimitReached(appContext);
                return;
            }
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // Both callback objects get the application context, not the activity.
            FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(appContext, this);
            RewardedAdLoadListener rewardedAdLoadCallback = new RewardedAdLoadListener(this, appContext, fullScreenAdCallback);
            // isLoading becomes true only when RewardedAd.load returned without throwing. If it
            // throws, the listener and the optional ErrorReporter hook are told, and isLoading
            // stays false, so the next call can retry.
            boolean loaded = true;
            try {
                RewardedAd.load(appContext, getAdUnitId(appContext), requestBuilder.build(), rewardedAdLoadCallback);
            } catch (Exception e) {
                AdCallback callback2 = this.listener;
                if (callback2 != null) {
                    e.getMessage();
                    callback2.onAdLoadFailed();
                }
                e.printStackTrace();
                ErrorReporter errorReporter = (ErrorReporter) AdRuntime.hooks.errorReporter;
                if (errorReporter != null) {
                    errorReporter.report(appContext, e);
                }
                loaded = false;
            }
            this.isLoading = loaded;
        }
    }
}
