package brarovel.ai.alledor.activity

import androidx.lifecycle.lifecycleScope
import app.ui.misc.NetworkUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Whether the swap result at [url] can be fetched yet: once it can, Glide loads it (ImageLoadListener);
 * while it can't, the screen asks again every second for up to a minute, then offers a retry.
 * Offline, the screen shows its error tip.
 */
class ImageUrlHandler(private val activity: ModelChooseActivity, private val url: String) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, code: Int) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (activity.isFinishing || activity.isDestroyed) return@launch
            if (success) {
                Glide.with(activity).load(url).listener(ModelChooseActivity.ImageLoadListener(activity, url)).preload()
            } else if (!NetworkUtils.isNetworkAvailable(activity)) {
                activity.isGenerating = false
                activity.showErrorTip()
            } else if (activity.lastRequestTime >= 60000L) {
                activity.isGenerating = false
                activity.vm.hideLoading()
                activity.vm.stopProgress()
                activity.vm.showRetryDialog(activity, ModelChooseActivity.ImageRetryListener(activity, url))
            } else {
                activity.lastRequestTime += 1000L
                kotlinx.coroutines.delay(1000L)
                activity.loadBitmapByUrl(url)
            }
        }
    }
}
