package brarovel.ai.alledor.ad

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import ads.SplashAd
import app.model.AppDataStore

/** Loads the app's ads ahead of use. Pro users get no ads. */
object AdManager {
    /** The launch ad: made on the first start by [loadAllAds], loaded again by later starts. */
    @JvmField
    var splashAd: SplashAd? = null

    /** Makes and loads the launch ad, then loads the rewarded ad. */
    fun loadAllAds(activity: Activity) {
        if (AppDataStore.checkFlagSet()) {
            return
        }
        val ad = SplashAd(activity as AppCompatActivity)
        splashAd = ad
        ad.load()
        preload(activity)
    }

    /** Loads the rewarded ad so it is ready when shown. */
    fun preload(activity: Activity) {
        if (AppDataStore.checkFlagSet()) {
            return
        }
        if (!FullScreenAd.instance.isLoaded()) {
            FullScreenAd.instance.loadAndShow(activity)
        }
    }

    /** The held interstitial ad ([InterstitialAd.instance]); null until one is loaded. */
    val interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd?
        get() = InterstitialAd.instance.interstitialAd

    /** The same held interstitial ad, under the face-swap screen's name. */
    val ad: com.google.android.gms.ads.interstitial.InterstitialAd?
        get() = interstitialAd

    /** Events of the interstitial ad (loaded, failed, closed). */
    var listener: ads.AdCallback?
        get() = InterstitialAd.instance.listener
        set(value) {
            InterstitialAd.instance.listener = value
        }

    /** Loads the interstitial ad (Pro users get none). */
    fun load(activity: Activity) = InterstitialAd.instance.showOnActivity(activity)

    /** Shows the loaded interstitial ad, if any. */
    fun show(activity: Activity) = InterstitialAd.instance.showAd(activity)
}
