package helper

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import ads.AdCallback
import app.model.AppDataStore
import brarovel.ai.alledor.ad.FullScreenAd

/**
 * The rewarded ad a free user watches before a prompt result is shown (see GeneratePromptFragment).
 * Pro users, a failed load or no ad within [TIMEOUT_MS] get the result without one.
 */
object AdHelper {
    const val TIMEOUT_MS = 10_000L

    /** Runs the ad timeout; the screen clears it when it goes away. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Set when the screen dropped the pending result: the end of the ad no longer hands it on. */
    @JvmField
    var closed = false

    /** Rewarded ads shown for the current result. */
    @JvmField
    var showCount = 0

    interface Listener {
        fun onFinished()
    }

    /** Plays the ad, then tells [listener] and hands [text] to [onResult] (unless [closed]). */
    @JvmStatic
    fun show(activity: AppCompatActivity, text: String, listener: Listener?, onResult: (String) -> Any?) {
        handler.removeCallbacksAndMessages(null)
        val ad = FullScreenAd.instance
        val finish = Runnable {
            handler.removeCallbacksAndMessages(null)
            ad.listener = null
            listener?.onFinished()
            if (!closed) onResult(text)
        }
        if (AppDataStore.checkFlagSet()) {
            finish.run()
            return
        }
        ad.listener = object : AdCallback() {
            override fun onAdLoaded() {
                handler.removeCallbacksAndMessages(null)
                if (!activity.isFinishing && !activity.isDestroyed) ad.showAd(activity) else finish.run()
            }

            override fun onAdLoadFailed() = finish.run()

            override fun onAdClosed() {
                showCount++
                finish.run()
            }
        }
        if (ad.isLoaded()) {
            ad.showAd(activity)
        } else {
            handler.postDelayed(finish, TIMEOUT_MS)
            ad.loadAndShow(activity)
        }
    }
}
