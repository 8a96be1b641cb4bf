/*
 * Wraps a payload and an integer kind in a no-argument function; calling it runs the job chosen by
 * kind. Kind 0 returns the cached update config file, 2 returns 138dp converted to pixels, and 1
 * writes device and advertising values into the referrer params and returns Unit. Any other kind
 * handles a discard dialog. Each branch casts the payload to its own type, so a payload of another
 * type throws ClassCastException. The secondary constructor selects kind 1.
 */
package cloud.talbetia.task

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import app.ads.AdvertisingInfo
import app.explore2.BottomTipFragment
import app.explore2.ConfirmDiscardCallback
import app.explore2.ConfirmDiscardDialog
import app.navigation.FragmentNavigator
import app.referrer.ReferrerParams
import app.video.card.VideoCardAdapter
import brarovel.ai.alledor.vm.BaseViewModel
import java.util.Locale

/**
 * Runs one of several deferred tasks, chosen by [kind], on [payload].
 */
class TaskSwitcher(
    private val payload: Any,
    private val kind: Int
) : () -> Any {

    // The long argument is not used.
    constructor(context: Context, ignored: Long) : this(context as Any, 1)

    /**
     * The branches match exact values, so negative or unlisted kinds all fall into the else
     * branch.
     */
    override fun invoke(): Any = when (kind) {
        // File holding the cached update config.
        0 -> (payload as CloudStoreManager).context.getFileStreamPath("update_config.json")

        // 138dp in pixels.
        2 -> TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            138f,
            (payload as VideoCardAdapter).context.resources.displayMetrics
        ).toInt()

        // Collects device, app and advertising info into the shared params.
        1 -> {
            val adCache = ReferrerParams.params
            val app = payload as Application
            // Each write below goes into the map that ReferrerParams.params returns.
            val cacheMap = ReferrerParams.params
            try {
                // When a source returns null, an empty string is stored instead, so the key is
                // still written.
                val andId = Settings.System.getString(app.contentResolver, "android_id") ?: ""
                cacheMap["andId"] = andId
                val brand = Build.BRAND ?: ""
                cacheMap["brand"] = brand
                val model = Build.MODEL ?: ""
                cacheMap["model"] = model
                val sdkInt = Build.VERSION.SDK_INT.toString()
                cacheMap["d_v"] = sdkInt
                val pkgName = app.packageName
                cacheMap["pkg"] = pkgName
                // A failure reading package info is logged and skips only v_name and v_code; the
                // keys written before it stay.
                try {
                    val version = app.packageManager.getPackageInfo(pkgName, 0)
                    val versionName = version.versionName ?: ""
                    cacheMap["v_name"] = versionName
                    cacheMap["v_code"] = version.versionCode.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Starts as false, so a missing network, null capabilities or a thrown error each
                // record vpn as "false".
                var vpnActive = false
                try {
                    val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val active = cm.activeNetwork
                    vpnActive = cm.getNetworkCapabilities(active)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                cacheMap["vpn"] = vpnActive.toString()

                val lang = Locale.getDefault().language ?: ""
                cacheMap["lan"] = lang

                val screenSize = ReferrerParams.getScreenSize(app)
                cacheMap["resolution"] = screenSize
            } catch (e: Exception) {
                // An exception here stops the remaining device keys from being written, but the
                // advertising step below still runs.
                e.printStackTrace()
            }

            val cacheMap2 = ReferrerParams.params
            try {
                // If fetch returns null or the id is null, neither advertisingId nor trackEnable
                // is written. For example, an id with tracking enabled stores trackEnable as "1".
                val adInfo = AdvertisingInfo.fetch(app.applicationContext)
                adInfo?.let {
                    val advId = it.id
                    val trackEnabled = it.trackingEnabled
                    if (advId != null) {
                        val advMap = ReferrerParams.params
                        advMap["advertisingId"] = advId
                        advMap["trackEnable"] = if (trackEnabled) "1" else "0"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }

        // Cancels pending callbacks and retries if not yet shown.
        else -> {
            (payload as ConfirmDiscardDialog).let { dlg ->
                dlg.viewModel.handler.removeCallbacksAndMessages(null)
                // Pending handler callbacks are already cleared at this point. retryCount goes up
                // by one each time the tip fragment is added because the ad was not shown.
                if (!dlg.adShown) {
                    dlg.retryCount++
                    FragmentNavigator.addFragmentInternal(dlg.hostActivity, BottomTipFragment::class.java, null, android.R.id.content, true, true, ConfirmDiscardCallback(dlg))
                }
            }
        }
    }
}
