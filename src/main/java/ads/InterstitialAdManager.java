/*
 * Loads and shows one interstitial ad at a time for a subclass that supplies the ad unit id and
 * name. loadAd initializes the SDK, skips the request while an ad is loading or held, and checks
 * the click limit before requesting. showAd installs a fresh content callback on the held ad and
 * then shows it. When the ad is dismissed or fails to show, clearAd releases it and the listener's
 * onAdClosed follows. The interstitialAd and isLoading fields are shared by load, show and clear,
 * and they decide whether the next loadAd makes a request.
 */
package ads;


import androidx.appcompat.app.AppCompatActivity;
import adcore.AdRuntime;
import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.Unit;
import logging.AdLogger;
import startup.AdsInitializer;

public abstract class InterstitialAdManager extends AdManager {
    /**
     * Non-null means an ad is ready to show; while it is set, loadAd makes no new request.
     */
    public InterstitialAd interstitialAd;

    /**
     * Detaching the content callback stops the SDK from calling back into this manager for a
     * released ad; isLoading is reset so the next loadAd can proceed.
     */
    public final void clearAd() {
        try {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
            }
            this.interstitialAd = null;
            this.isLoading = false;
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void loadAd(final AppCompatActivity hostActivity) {
        // Initialization runs on every call, before the guard, so the SDK is set up even when no
        // request follows.
        AdsInitializer.initialize(hostActivity);
        // Either condition means a request is in flight or an ad is ready, so a duplicate request
        // is skipped.
        if (this.isLoading || this.interstitialAd != null) {
            return;
        }
        Context applicationContext = hostActivity.getApplicationContext();
        // When the click limit is reached, no request is made and the subclass hook handles the
        // case instead.
        if (isClickLimitReached(applicationContext)) {
            onClickLimitReached(applicationContext);
            return;
        }
        String adUnitId = getAdUnitId(applicationContext);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The flag is set before the asynchronous load so a second loadAd arriving before the load
        // callback returns at the guard. Here it is reset only if load throws synchronously.
        this.isLoading = true;
        try {
            InterstitialAd.load(applicationContext, adUnitId, builder.build(), new InterstitialLoadCallback(this, applicationContext));
        } catch (Exception e) {
            this.isLoading = false;
            e.printStackTrace();
            AdCallback listener = this.listener;
            if (listener != null) {
                e.getMessage();
                // A synchronous failure is reported as a load failure, and isLoading was cleared
                // first so a retry is not blocked.
                listener.onAdLoadFailed();
            }
        }
        String msg = getAdName().concat(" load");
        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
        if (logger != null) {
            logger.log(applicationContext, msg);
        }
    }

    @Override
    public final void showAd(final Activity activity) {
        // The callbacks below capture this application context rather than the activity.
        final Context applicationContext = activity.getApplicationContext();
        InterstitialAd interstitialAd = this.interstitialAd;
        // With no loaded ad, the call returns without notifying the listener.
        if (interstitialAd == null) {
            return;
        }
        this.isLoading = false;
        try {
            // A new callback is installed for each show, bound to this manager and to the captured
            // context.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdClicked() {
                    AdManager adManager = InterstitialAdManager.this;
                    String msg = adManager.getAdName().concat(" onAdClicked");
                    Context context = applicationContext;
                    if (context != null) {
                        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
                        if (logger != null) {
                            logger.log(context, msg);
                        }
                    }
                    // Here the click is recorded after logging; recordClick still runs when the
                    // context is null.
                    adManager.recordClick(context);
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    System.currentTimeMillis();
                    InterstitialAdManager interstitialAdManager = InterstitialAdManager.this;
                    // Clearing before notifying leaves interstitialAd null and isLoading false, so
                    // a listener that calls loadAd from onAdClosed passes the guard in loadAd.
                    interstitialAdManager.clearAd();
                    AdCallback listener = interstitialAdManager.listener;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    String msg = interstitialAdManager.getAdName().concat(" close -> onAdDismissedFullScreenContent");
                    Context context = applicationContext;
                    if (context != null) {
                        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
                        if (logger != null) {
                            logger.log(context, msg);
                        }
                    }
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    System.currentTimeMillis();
                    InterstitialAdManager interstitialAdManager = InterstitialAdManager.this;
                    // A failed show is handled like a dismissal: the ad is released and the
                    // listener receives onAdClosed, not a load failure.
                    interstitialAdManager.clearAd();
                    AdCallback listener = interstitialAdManager.listener;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    // The log line carries both the SDK error code and the message.
                    String msg = interstitialAdManager.getAdName() + " close -> onAdFailedToShowFullScreenConten " + adError.getCode() + " " + adError.getMessage();
                    Context context = applicationContext;
                    if (context != null) {
                        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
                        if (logger != null) {
                            logger.log(context, msg);
                        }
                    }
                }

                @Override
                public final void onAdImpression() {
                    InterstitialAdManager interstitialAdManager = InterstitialAdManager.this;
                    String msg = interstitialAdManager.getAdName().concat(" onAdImpression");
                    Context context = applicationContext;
                    if (context != null) {
                        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
                        if (logger != null) {
                            logger.log(context, msg);
                        }
                    }
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    InterstitialAdManager interstitialAdManager = InterstitialAdManager.this;
                    String msg = interstitialAdManager.getAdName().concat(" show -> onAdShowedFullScreenContent");
                    Context context = applicationContext;
                    if (context != null) {
                        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
                        if (logger != null) {
                            logger.log(context, msg);
                        }
                    }
                }
            });
            // The callback is set before show so that shown, impression and dismissal events reach
            // it.
            interstitialAd.show(activity);
        } catch (Exception e) {
            // If show throws, the ad stays held and the listener is not called.
            e.printStackTrace();
            Unit unit = Unit.INSTANCE;
        }
    }
}
