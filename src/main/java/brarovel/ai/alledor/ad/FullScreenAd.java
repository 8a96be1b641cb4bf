package brarovel.ai.alledor.ad;

import ads.RewardedAdManager;
import ads.FullScreenAdCallback;
import ads.RewardedAdLoadCallback;

import strings.StringDecoder;

import app.model.AppDataStore;

import adcore.AdCallback;
import adcore.AdServices;

import adinit.EasyHandlerFactory;

import ui.ads.AdFrequencyGate;

import tasks.ErrorReporter;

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

    public final void loadAndShow(Activity activity) {
        if (AppDataStore.INSTANCE.checkFlagSet()) {
            AdCallback callback = this.listener;
            if (callback != null) {
                StringDecoder.decode("", "");
                callback.onDismissed();
                return;
            }
            return;
        }
        EasyHandlerFactory.prepare(activity);
        if (!this.isLoading && !isLoaded()) {
            Context appContext = activity.getApplicationContext();
            if (isClickLimitReached(appContext)) {
                onClickLimitReached(appContext);
                return;
            }
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(appContext, this);
            RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback(this, appContext, fullScreenAdCallback);
            boolean loaded = true;
            try {
                RewardedAd.load(appContext, getAdUnitId(appContext), requestBuilder.build(), rewardedAdLoadCallback);
            } catch (Exception e) {
                AdCallback callback2 = this.listener;
                if (callback2 != null) {
                    e.getMessage();
                    callback2.onDismissed();
                }
                e.printStackTrace();
                ErrorReporter errorReporter = (ErrorReporter) AdServices.services.errorReporter;
                if (errorReporter != null) {
                    errorReporter.report(appContext, e);
                }
                loaded = false;
            }
            this.isLoading = loaded;
        }
    }
}
