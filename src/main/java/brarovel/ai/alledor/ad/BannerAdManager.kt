package brarovel.ai.alledor.ad

import androidx.appcompat.app.AppCompatActivity

/** The screens' banner ad ([BannerAd.instance]): whether it is loaded, and loading it (Pro users get none). */
object BannerAdManager {
    @JvmStatic
    fun isLoaded(): Boolean = BannerAd.instance.isAdViewLoaded()

    @JvmStatic
    fun load(activity: AppCompatActivity) = BannerAd.instance.showOnActivity(activity)
}
