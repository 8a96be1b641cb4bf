package app.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The device's advertising id, and whether the user allows ad tracking with it. */
class AdvertisingInfo(val id: String?, val trackingEnabled: Boolean) {
    companion object {
        /** Reads them from Google Play services (blocking: not on the main thread); null when there is none. */
        @JvmStatic
        fun fetch(context: Context): AdvertisingInfo? {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context) ?: return null
            return AdvertisingInfo(info.id, !info.isLimitAdTrackingEnabled)
        }
    }
}
