package helper

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import brarovel.ai.alledor.ad.FullScreenAd

/**
 * The generate button of a screen: shows its loading state and, for free users, plays a rewarded ad before
 * [Listener.onGenerate] runs. The screen asks for the ad itself (see RewardAdCallback, RewardAdLoader).
 */
class GenerateAdHelper(val activity: AppCompatActivity, var listener: Listener?) {
    interface Listener {
        fun onGenerate()
    }

    /** Set once the ad was shown and closed, so a late timeout does not generate a second time. */
    var rewarded = false

    /** How many rewarded ads this screen has played. */
    var adShowCount = 0

    var handler: Handler? = Handler(Looper.getMainLooper())
    var generateText: TextView? = null
    private var button: View? = null
    private var adIcon: View? = null
    private var loadingView: View? = null

    /** Binds the views; [loading] (the view model's loading state) drives the button's loading look. */
    fun bind(loading: LiveData<Boolean>, button: View, adIcon: View, loadingView: View, text: TextView) {
        this.button = button
        this.adIcon = adIcon
        this.loadingView = loadingView
        this.generateText = text
        loading.observe(activity) { setLoading(it == true) }
    }

    fun setLoading(loading: Boolean) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
        button?.isEnabled = !loading
    }

    /** No ad came in time (or none could load): generate without it. */
    fun onTimeout() {
        handler?.removeCallbacksAndMessages(null)
        if (rewarded) return
        FullScreenAd.instance.listener = null
        setLoading(false)
        listener?.onGenerate()
    }

    /** The rewarded ad was closed: go on generating. */
    fun onAdClosed() {
        handler?.removeCallbacksAndMessages(null)
        rewarded = true
        adShowCount++
        setLoading(false)
        listener?.onGenerate()
    }
}
