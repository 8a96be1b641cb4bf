package brarovel.ai.alledor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.alledor.coroutines.VarArgsHolder
import app.model.AppDataStore
import brarovel.ai.alledor.databinding.ActivityEnhancerLoadingBinding
import brarovel.ai.alledor.vm.EnhancerLoadingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiResult
import network.ResultData
import strings.StringDecoder

/**
 * Shows the progress of the image enhancer (started from EnhancerFragment with the image's path), preloads the
 * enhanced image, then returns it to the caller (request 17). Non-Pro users see the Pro offer while it runs.
 */
class EnhancerLoadingActivity : BaseActivity<ActivityEnhancerLoadingBinding, EnhancerLoadingViewModel>() {
    /** The enhancer reply; null until it comes. */
    @JvmField var responseParser: ApiResult<ResultData>? = null
    /** The image to enhance, as EnhancerFragment passed it. */
    @JvmField var source: String? = null

    val sourcePath: String get() = source ?: ""

    override val TAG: String get() = StringDecoder.d("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = intent.getStringExtra(StringDecoder.d("", ""))
        if (AppDataStore.checkFlagSet()) vb.layoutPro.visibility = View.GONE
        vm.imagesLoaded.observe(this, EnhancerLoadingObserver(this))
        vm.awaitingResult = true
        vm.startTimer(this)
        vm.startEnhance(sourcePath)
    }

    override fun onChanged(value: VarArgsHolder) {
        super.onChanged(value)
        when (value.code) {
            268 -> {
                @Suppress("UNCHECKED_CAST")
                responseParser = value.args[0] as ApiResult<ResultData>
                lifecycleScope.launch(Dispatchers.IO, block = EnhancerLoadImageCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
            vm.progressDone -> onLoadFinished()
            vm.eventError, 267 -> vm.showErrorDialog(this)
        }
    }

    /** The bar is full: returns the enhanced image's URL to EnhancerFragment. */
    fun onLoadFinished() {
        val url = responseParser?.data?.imageUrls?.firstOrNull()
        if (url != null) setResult(RESULT_OK, Intent().putExtra("imageBean", responseParser))
        finish()
    }
}
