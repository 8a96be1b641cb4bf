/*
 * Runs the generation screen: onCreate starts the ad or banner, the view model's timer and the
 * request, and every later step arrives through onChanged as an event code. The reply (266) is
 * kept in response and its images are preloaded off the main thread; an upload result (uploadWhat)
 * becomes the image-to-image request; progress events move the bar until progressDone calls
 * onLoadFinished. The intent carries the prompt and options through the whole flow and picks up
 * originImageUrl on the way, and onLoadFinished copies them to ResultActivity.
 */
package brarovel.ai.alledor.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.alledor.coroutines.VarArgsHolder
import app.model.AppConfig2
import app.model.AppDataStore
import app.model.SessionState
import brarovel.ai.alledor.ad.FullScreenAd
import brarovel.ai.alledor.ad.LoadingBannerAd
import brarovel.ai.alledor.ad.LoadingBannerAdLifecycleObserver
import brarovel.ai.alledor.databinding.ActivityLoadingBinding
import brarovel.ai.alledor.vm.LoadingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiResult
import network.ResultData
import strings.StringDecoder
import ui.ads.BannerAdLoadTask

/**
 * Shows the generation progress while the text-to-image request runs (BaseViewModel.textToImage), or the
 * image-to-image one (generateType 17: upload of the cropped photo, then BaseViewModel.imageToImage),
 * preloads the result images, then opens ResultActivity with the reply.
 */
class LoadingActivity : BaseActivity<ActivityLoadingBinding, LoadingViewModel>() {
    /** The generation reply (event 266); null until it comes. */
    @JvmField var response: ApiResult<ResultData>? = null
    /** The full-screen ad shown while loading was closed (or never shown). */
    @JvmField var adClosed = false

    override val TAG: String get() = StringDecoder.d("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.ivBack.setOnClickListener(LoadingClickListener(this))
        vm.imagesLoaded.observe(this, LoadingDataObserver(this))
        // The full-screen ad is skipped when the previous screen's ad failed or when the
        // AppDataStore flag is set, the same flag MainActivity treats as Pro; adClosed then starts
        // out true.
        if (intent.getBooleanExtra("LOAD_AD_FAILED", false) || AppDataStore.checkFlagSet()) {
            adClosed = true
        } else {
            // The close callback is registered before loadAndShow so a quick close is not missed.
            FullScreenAd.instance.listener = LoadingAdCloseCallback(this)
            FullScreenAd.instance.loadAndShow(this)
        }
        if (!AppDataStore.checkFlagSet()) showBanner()
        vm.awaitingResult = true
        vm.startTimer(this)
        val prompt = intent.getStringExtra("g_prompt") ?: ""
        // A missing generateType reads as 18, so only an explicit 17 takes the upload path.
        if (intent.getIntExtra("generateType", 18) == 17) {
            // Image to image: the cropped photo (the image tab's preview) is uploaded first (event uploadWhat).
            vm.uploadCloud(this, AppConfig2.previewBitmap, false)
        } else vm.textToImage(
            this, prompt, intent.getStringExtra("g_ratio") ?: "", intent.getStringExtra("g_styleId") ?: "",
            intent.getStringExtra("g_inspirationId") ?: "", true, intent.getBooleanExtra("g_is_translate", false),
            intent.getStringExtra("g_realPrompt") ?: prompt
        )
        lifecycleScope.launch(Dispatchers.IO, block = LoadingInitSuspend(2, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onChanged(value: VarArgsHolder) {
        super.onChanged(value)
        // Kotlin tests the branches top to bottom, so if one of the view model's codes were ever
        // 266 the reply branch would take it.
        when (value.code) {
            266 -> {
                @Suppress("UNCHECKED_CAST")
                response = value.args[0] as ApiResult<ResultData>
                lifecycleScope.launch(Dispatchers.IO, block = LoadImageUrlCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
            vm.uploadWhat -> {
                // Stored on this screen's own intent so onLoadFinished can forward it to
                // ResultActivity.
                intent.putExtra("originImageUrl", value.args[0] as String)
                val prompt = intent.getStringExtra("g_prompt") ?: ""
                vm.imageToImage(
                    this, value.args[0] as String, prompt, intent.getStringExtra("g_ratio") ?: "",
                    intent.getStringExtra("g_styleId") ?: "", intent.getStringExtra("g_inspirationId") ?: "", true,
                    intent.getBooleanExtra("g_is_translate", false), intent.getIntExtra("g_steps", 0),
                    intent.getStringExtra("g_realPrompt") ?: prompt
                )
            }
            vm.progressStageOne -> vm.updateProgressBar(this, vb.vBlank)
            vm.progressDone -> onLoadFinished()
            vm.eventError -> vm.showErrorDialog(this)
        }
    }

    /** The loading screen's banner ([LoadingBannerAd], 300x250) in its container, once loaded; its listener goes with the screen. */
    fun showBanner() {
        LoadingBannerAd.instance.listener = BannerAdLoadTask(this, vb.adLayoutBanner)
        if (LoadingBannerAd.instance.isAdViewLoaded()) {
            LoadingBannerAd.instance.showAd(this, vb.adLayoutBanner)
        } else {
            LoadingBannerAd.instance.showOnActivity(this)
        }
        // One observer is added per call; onCreate calls this at most once.
        lifecycle.addObserver(LoadingBannerAdLifecycleObserver(this))
    }

    /** The bar is full: hands the reply to ResultActivity (none: nothing to show). */
    fun onLoadFinished() {
        val result = response
        if (result != null && !isFinishing) {
            val intent = Intent(this, ResultActivity::class.java)
            intent.putExtra("imageBean", result)
            intent.putExtra("generateType", this.intent.getIntExtra("generateType", 18))
            intent.putExtra("i_ratio", this.intent.getFloatExtra("i_ratio", 1f))
            // The rewritten prompt wins over the typed one when both exist.
            intent.putExtra("g_prompt", this.intent.getStringExtra("g_realPrompt") ?: this.intent.getStringExtra("g_prompt"))
            // An empty SessionState is sent when the caller passed none, so ResultActivity always
            // gets one.
            intent.putExtra("SaveImageStatus", this.intent.getParcelableExtra("SaveImageStatus") ?: SessionState())
            intent.putExtra("NO_EDIT_PROMPT", this.intent.getBooleanExtra("NO_EDIT_PROMPT", false))
            intent.putExtra("originImageUrl", this.intent.getStringExtra("originImageUrl"))
            startActivity(intent)
            // RESULT_OK is set only when ResultActivity was started; otherwise the caller gets
            // Android's default RESULT_CANCELED.
            setResult(RESULT_OK)
        }
        finish()
    }
}
