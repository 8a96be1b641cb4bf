/*
 * Runs an image-to-prompt screen: the user picks a picture through a gallery activity, the view
 * model produces a text prompt for it, and the prompt can be copied or used. The upload button and
 * the sample picture both launch GalleryPickContract, and GalleryResultCallback receives the
 * parsed path. The view model then reports back through onChanged, keyed by an event code:
 * selecting an image starts the progress animation and the request, and other codes hold or reset
 * the progress, store a task id, or handle results and failures. currentUrl, pendingTaskId and the
 * progress flags are shared between those branches and the startLoading coroutine, and
 * resetGenerate clears them and hides the generate panel.
 */
package fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import java.util.Arrays

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import analytics.Analytics as ActionUtils
import analytics.AnalyticsEvent
import network.ApiResult as BaseBean
import bean.ImageResultBean
import callback.GalleryResultCallback
import integrity.check.SignatureVerifier
import common.PromptClickListener
import app.alledor.coroutines.VarArgsHolder
import app.explore2.BaseFragment
import app.model.AppConfig
import strings.StringDecoder
import helper.AdHelper
import app.ui.misc.EventBus
import app.util.Logger2
import app.navigation.FragmentLookup
import app.navigation.FragmentNavigator

import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.ToggleCallback as AdCallback
import brarovel.ai.alledor.activity.GalleryActivity
import brarovel.ai.alledor.activity.MainActivity
import brarovel.ai.alledor.databinding.FragmentGeneratePromptBinding
import brarovel.ai.alledor.utils.ActionDispatcher
import brarovel.ai.alledor.vm.BaseViewModel
import brarovel.ai.alledor.vm.GeneratePromptViewModel
import dialog.RetryDialog

class GeneratePromptFragment :
    BaseFragment<FragmentGeneratePromptBinding, GeneratePromptViewModel>() {

    /**
     * Returned by getLogTag and passed to Logger2 as the log tag.
     */
    private val tag = StringDecoder.decode("", "")

    /**
     * While true, the startLoading loop waits 1 ms per pass without advancing. resetGenerate sets
     * it and startLoading clears it.
     */
    @JvmField
    var loadCancelled = false
    /**
     * Picks the loading step delay: 10 ms when true, 200 ms when false.
     */
    @JvmField
    var generating = false
    /**
     * When true, the loading coroutine exits at its next step. Events 211 and 213 set it; event
     * 212, startLoading and the status 0 result clear it.
     */
    @JvmField
    var progressHeld = false
    /**
     * Text that showResult puts into tvResult; resetGenerate empties it.
     */
    @JvmField
    var resultText = ""

    /**
     * Main-thread handler that delays ShowPickerTask by 100 ms. onDestroyView clears it so no
     * posted task runs after the view is gone.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Raw URL of the last selected image. Events 266 and 210 that carry a second argument are
     * dropped unless it equals this value, so late replies for an earlier image are ignored.
     */
    var currentUrl = ""
    @JvmField
    var pendingPrompt = ""

    /**
     * Task id from event 212, reused by the retry dialog and by the status 0 follow-up request.
     */
    var pendingTaskId = ""

    /**
     * Starts disabled and is enabled only while the generate panel is shown. While enabled, the
     * dispatcher hands back presses to it instead of to lower callbacks, so the first back press
     * closes the panel and disables the callback. It also pops FragmentNavigatorTarget when that
     * fragment is visible.
     */
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (binding.layoutGenerate.isShown) {
                resetGenerate()
                isEnabled = false
            }
            if (FragmentLookup.isFragmentVisible(
                    hostActivity,
                    FragmentNavigatorTarget::class.java
                )
            ) FragmentNavigator.popFragment(
                hostActivity,
                FragmentNavigatorTarget::class.java
            )
        }
    }

    /**
     * Opens GalleryActivity with this fragment's simple class name as an extra, and sets
     * AppConfig.pickSource to 35 whenever the intent is built. The result is the path of the
     * returned data Uri, or an empty string when the pick is cancelled or has no path.
     */
    class GalleryPickContract : ActivityResultContract<Any?, String>() {
        override fun createIntent(context: Context, input: Any?): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), GeneratePromptFragment::class.java.simpleName)
            AppConfig.pickSource = 35
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                val path = intent?.data?.path
                if (path != null) return path
            }
            return ""
        }
    }

    val galleryLauncher: ActivityResultLauncher<Any?>

    init {
        // registerForActivityResult must be called before the fragment is created, so it runs from
        // the constructor rather than from onViewCreated.
        galleryLauncher = registerForActivityResult(GalleryPickContract(), GalleryResultCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hostActivity = this@GeneratePromptFragment.hostActivity
        // integrity check: a mismatch ends in fail()
        try {
            // Takes the 31 characters from index 804 of the signature string. An index beyond
            // either string or array throws, and the catch then also calls fail.
            val actual = SignatureVerifier.getSignature(hostActivity).substring(804, 835).toByteArray()
            val expected = "".toByteArray()
            // On an even clock millisecond, only a random-length prefix is compared. The loop sets
            // 134217728 (0x8000000) when the whole prefix matches and 16 at the first differing
            // byte, so the xor is zero only on a match. For example, with last = 3 and bytes 0–3
            // equal, i reaches 4, result becomes 0x8000000, and fail is skipped. On an odd
            // millisecond, the full arrays are compared.
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var i = 0
                var result = 0
                while (true) {
                    if (i > last) {
                        result = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        try {
            // Same check on the 31 characters starting at index 1547.
            val actual = SignatureVerifier.getSignature(hostActivity).substring(1547, 1578).toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var i = 0
                var result = 0
                while (true) {
                    if (i > last) {
                        result = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }

        // Must run before closePickerIfOpen, which reads this lateinit field.
        imagePicker = ActionDispatcher(this)
        binding.layoutTop.tvTitle.visibility = View.VISIBLE
        binding.layoutTop.tvTitle.text = getString(R.string.image2prompt)
        binding.layoutTop.ivBack.setOnClickListener {
            // Routes the on-screen back arrow through the dispatcher, so backCallback treats it
            // the same as a system back press.
            hostActivity.onBackPressedDispatcher.onBackPressed()
        }
        if (activity is MainActivity) {
            // Only under MainActivity, the top spacer's height is set to the status bar height.
            val topLayoutParams = binding.space.layoutParams as ConstraintLayout.LayoutParams
            val context = requireContext()
            val resources = context.resources
            // status bar height, 24dp when the system value is not available
            val statusBarHeight: Int = run {
                try {
                    // getIdentifier returns 0 when the platform dimen is absent, which leads to
                    // the fallback below.
                    val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (identifier > 0) {
                        return@run resources.getDimensionPixelSize(identifier)
                    }
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                }
                // Fallback: 24 dp in pixels, for example 72 px at a density of 3.0.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    context.resources.displayMetrics
                ).toInt()
            }
            topLayoutParams.height = statusBarHeight
        }
        // The contract ignores its input, so null is passed.
        binding.btnUpload.setOnClickListener { galleryLauncher.launch(null) }
        binding.ivSample.setOnClickListener(SampleClickListener())

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        if (hostActivity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts, the copy button shows the share icon instead.
            binding.btnCopy.setImageResource(R.drawable.vector_generate_prompt_share)
        }
    }

    override fun getLogTag(): String = tag

    /**
     * Dispatches view model events by code. args holds positional values whose types each branch
     * checks or casts.
     */
    override fun onChanged(value: VarArgsHolder) {
        val args = value.args
        when (value.code) {
            viewModel.imageSelectedCode -> {
                val imageUrl = args[0] as String
                currentUrl = imageUrl
                generating = false
                // currentUrl keeps the raw URL. Only the URL given to Glide gets the extra prefix
                // when it starts with the decoded marker.
                val displayUrl = if (imageUrl.startsWith(StringDecoder.decode("", ""), false))
                    StringDecoder.decode("", "") + imageUrl else imageUrl
                // Clearing first drops the previous image and any request still in flight on this
                // view.
                Glide.with(binding.ivImage).clear(binding.ivImage)
                Glide.with(binding.ivImage).load(displayUrl).into(binding.ivImage)
                // Starts the progress animation before the request, then resets the result area
                // and shows the panel with the copy and use controls hidden.
                startLoading()
                binding.tvGeneratePrompt.setText(R.string.generate_prompt)
                binding.tvResult.text = ""
                binding.btnCopy.visibility = View.GONE
                binding.btnUse.visibility = View.GONE
                binding.lgUse.visibility = View.GONE
                binding.layoutGenerate.visibility = View.VISIBLE
                backCallback.isEnabled = true
                // Copies whatever tvResult holds at click time, not the text from when the
                // listener was set.
                binding.btnCopy.setOnClickListener {
                    val clipboard = hostActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("gycR3zfyXO/EwvtqIkuVPw==", "9DKwtENcvYP"), binding.tvResult.text))
                }
                binding.btnUse.setOnClickListener(PromptClickListener(this, 2))
                binding.btnClose.setOnClickListener {
                    resetGenerate()
                }
                generating = false
                viewModel.generatePrompt(hostActivity, imageUrl, true)
            }
            viewModel.promptReadyCode -> {
                // Shows the prompt directly and hides the bar. resultText is left unchanged.
                binding.tvResult.text = args[0] as String
                binding.btnCopy.visibility = View.VISIBLE
                binding.btnUse.visibility = View.VISIBLE
                binding.lgUse.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
            viewModel.promptEndCode -> { }

            266 -> {
                val hostActivity = this@GeneratePromptFragment.hostActivity
                try {
                    // Same signature comparison on the slices starting at 686 and 1543.
                    val actual = SignatureVerifier.getSignature(hostActivity).substring(686, 717).toByteArray()
                    val expected = "".toByteArray()
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val last = SignatureVerifier.random.nextInt(0, actual.size / 2)
                        var i = 0
                        var result = 0
                        while (true) {
                            if (i > last) {
                                result = 134217728
                                break
                            }
                            if (actual[i] != expected[i]) {
                                result = 16
                                break
                            }
                            i++
                        }
                        if ((result xor 0x8000000) != 0) {
                            SignatureVerifier.fail()
                        }
                    } else if (!Arrays.equals(expected, actual)) {
                        SignatureVerifier.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureVerifier.fail()
                }
                try {
                    val actual = SignatureVerifier.getSignature(hostActivity).substring(1543, 1574).toByteArray()
                    val expected = "".toByteArray()
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val last = SignatureVerifier.random.nextInt(0, actual.size / 2)
                        var i = 0
                        var result = 0
                        while (true) {
                            if (i > last) {
                                result = 134217728
                                break
                            }
                            if (actual[i] != expected[i]) {
                                result = 16
                                break
                            }
                            i++
                        }
                        if ((result xor 0x8000000) != 0) {
                            SignatureVerifier.fail()
                        }
                    } else if (!Arrays.equals(expected, actual)) {
                        SignatureVerifier.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureVerifier.fail()
                }
                // Returns only when the panel is neither shown on screen nor flagged VISIBLE.
                // isShown also depends on ancestors and attachment, while visibility is the view's
                // own flag.
                if (!binding.layoutGenerate.isShown && binding.layoutGenerate.visibility != View.VISIBLE) {
                    return
                }

                if (args.size > 1) {
                    val urlFromEvent = args[1] as String
                    // only events for the current image are handled
                    if (!TextUtils.equals(currentUrl, urlFromEvent)) {
                        return
                    }
                }

                // A BaseBean argument is handed to ShowPickerTask after 100 ms on the main
                // handler. Any other argument leads to the retry dialog.
                if (args[0] is BaseBean<*>) {
                    Logger2.log(tag, StringDecoder.decode("", ""))
                    handler.postDelayed(ShowPickerTask(this, value), 100L)
                    return
                }

                if (binding.layoutGenerate.isShown || binding.layoutGenerate.visibility == View.VISIBLE) {
                    viewModel.showRetryDialog(hostActivity,
                        getString(R.string.retry),
                        object : RetryDialog.Listener {
                            override fun onRetry() {
                                // Retry asks again for the current image with the stored task id;
                                // cancel closes the panel.
                                viewModel.requestResult(hostActivity, currentUrl, pendingTaskId)
                            }
                            override fun onCancel() {
                                resetGenerate()
                            }
                        })
                }
            }
            210 -> {
                val hostActivity = this@GeneratePromptFragment.hostActivity
                try {
                    // Same signature comparison on the 31 characters starting at index 1183.
                    val actual = SignatureVerifier.getSignature(hostActivity).substring(1183, 1214).toByteArray()
                    val expected = "".toByteArray()
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val last = SignatureVerifier.random.nextInt(0, actual.size / 2)
                        var i = 0
                        var result = 0
                        while (true) {
                            if (i > last) {
                                result = 134217728
                                break
                            }
                            if (actual[i] != expected[i]) {
                                result = 16
                                break
                            }
                            i++
                        }
                        if ((result xor 0x8000000) != 0) {
                            SignatureVerifier.fail()
                        }
                    } else if (!Arrays.equals(expected, actual)) {
                        SignatureVerifier.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureVerifier.fail()
                }
                SignatureVerifier.verifySignature(hostActivity)
                if (args[0] is BaseBean<*>) {
                    if (binding.layoutGenerate.isShown || binding.layoutGenerate.visibility == View.VISIBLE) {
                        val result = args[0] as BaseBean<ImageResultBean>
                        // The task id is read before any early return, so the follow-up request
                        // uses the id that was stored when this event arrived.
                        val taskId = pendingTaskId
                        if (args.size > 1) {
                            val urlFromEvent = args[1] as String
                            if (!TextUtils.equals(currentUrl, urlFromEvent)) {
                                return
                            }
                        }
                        val status = result.data.status
                        // Status 0 with a String third argument requests the result again using
                        // that string and releases the progress hold. Status 1 closes the panel
                        // and reports a failure. Any other status does nothing.
                        if (status == 0) {
                            if (args.size > 2) {
                                val extra = args[2]
                                if (extra is String) {
                                    viewModel.requestResult(hostActivity, extra, taskId)
                                    progressHeld = false
                                    return
                                }
                            }
                        } else if (status == 1) {
                            if (binding.layoutGenerate.isShown || binding.layoutGenerate.visibility == View.VISIBLE) {
                                resetGenerate()
                                viewModel.handleFailure(hostActivity, null)
                                return
                            }
                        }
                    }
                }
            }
            211 -> {
                // Holds progress and zeroes the bar; the running loop stops at its next step.
                progressHeld = true
                binding.progressBar.progress = 0
            }
            212 -> {
                // Releases the hold and stores the task id when the first argument is a String.
                progressHeld = false
                val taskId = args[0]
                if (taskId is String) {
                    pendingTaskId = taskId
                }
            }
            213 -> {
                progressHeld = true
                binding.progressBar.progress = 0
            }
            // Code 200 closes the panel; ShowPickerCallback posts it on cancel.
            200 -> resetGenerate()
            201 -> startLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending posts such as ShowPickerTask. The second call clears every message on the
        // shared AdHelper handler, not only those from this fragment.
        handler.removeCallbacksAndMessages(null)
        AdHelper.handler.removeCallbacksAndMessages(null)
        // Logs the page-view event only when MainActivity has no current fragment or that fragment
        // is hidden.
        if (activity is MainActivity) {
            val currentFragment = (activity as MainActivity).currentFragment
            if (currentFragment == null || currentFragment.isHidden) {
                ActionUtils.logEvent(hostActivity,
                    AnalyticsEvent.Text2imagePV,
                    StringDecoder.decode("", ""))
            }
        }
        // Detaches this fragment from its bus channel and then removes that channel.
        val bus = EventBus.Holder.INSTANCE
        bus.get(StringDecoder.decode("", "")).removeObserver(this)
        bus.remove(StringDecoder.decode("", ""))
    }

    lateinit var imagePicker: ActionDispatcher

    /** Dismisses the ActionDispatcher if it is showing; returns whether it was */
    fun closePickerIfOpen(): Boolean {
        if (imagePicker.isShowing()) {
            imagePicker.dismiss()
            return true
        }
        return false
    }

    /**
     * Advances the progress bar one step at a time, at most 95 steps.
     * Shows the result once the bar is at 100; stops when progress is held; idles while cancelled.
     */
    fun startLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.progress = 0
        progressHeld = false
        loadCancelled = false
        lifecycleScope.launch {
            // Each pass waits 200 ms, or 10 ms while generating, then adds 1, so 95 passes take
            // about 19 s or 0.95 s. Starting from 0, the loop adds at most 95, so the check for
            // 100 is met only when other code sets the bar to 100. While cancelled, each pass
            // takes 1 ms and the loop ends after about 95 ms without changing the bar.
            for (i in 0..94) {
                if (!loadCancelled) {
                    if (generating) delay(10) else delay(200)

                    if (binding.progressBar.progress == 100 && binding.progressBar.isShown) {
                        showResult()
                        return@launch
                    }

                    if (progressHeld) return@launch

                    binding.progressBar.progress++
                } else {
                    delay(1)
                }
            }
        }
    }

    /**
     * Reveals the stored result and the copy and use controls, hides the bar and switches the
     * label to get_prompt.
     */
    fun showResult() {
        binding.tvResult.text = resultText
        binding.btnCopy.visibility = View.VISIBLE
        binding.btnUse.visibility = View.VISIBLE
        binding.lgUse.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvGeneratePrompt.setText(R.string.get_prompt)
    }

    /**
     * Cancels the upload task and pending requests, and sets loadCancelled so any running loop
     * idles until it ends. It also marks AdHelper closed, hides the panel and disables
     * backCallback so later back presses reach the normal handlers.
     */
    fun resetGenerate() {
        viewModel.uploadTask?.cancel()
        viewModel.requestList.clear()
        loadCancelled = true
        resultText = ""
        generating = false
        AdHelper.closed = true
        pendingPrompt = ""
        binding.layoutGenerate.visibility = View.GONE
        backCallback.isEnabled = false
    }

    /** The sample picture: a tap opens the gallery, like the upload button. */
    inner class SampleClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            galleryLauncher.launch(null)
        }
    }

    companion object {
        /** For ContinueLoadingCoroutine. */
        @JvmStatic
        fun showResult(fragment: GeneratePromptFragment) = fragment.showResult()
    }

    /**
     * AdHelper listener holding the fragment and the result. When the ad flow finishes and the
     * panel is still open, it asks for confirmation. Confirm shows the result text through
     * AdHelper with a fresh show count; cancel posts code 200 so the panel closes.
     */
    class ShowPickerCallback(
        val fragment: GeneratePromptFragment,
        val result: BaseBean<ImageResultBean>
    ) : AdHelper.Listener {
        override fun onFinished() {
            if (!fragment.binding.layoutGenerate.isShown && fragment.binding.layoutGenerate.visibility != View.VISIBLE) {
                return
            }

            fragment.viewModel.showConfirmDialog(fragment.hostActivity, object : FragmentNavigatorTarget.Callback {
                override fun onConfirm() {
                    // The panel may have been closed while the dialog was open, so it is checked
                    // again.
                    if (!fragment.binding.layoutGenerate.isShown && fragment.binding.layoutGenerate.visibility != View.VISIBLE) {
                        return
                    }

                    AdHelper.showCount = 0
                    // The check above has already returned when this expression is true, so
                    // without any change in between this sets closed to false.
                    AdHelper.closed = !fragment.binding.layoutGenerate.isShown && fragment.binding.layoutGenerate.visibility != View.VISIBLE
                    AdHelper.show(fragment.hostActivity, result.data.text, null, AdCallback(fragment, 1))
                }

                override fun onCancel() {
                    fragment.viewModel.postEvent(200)
                }
            })
        }
    }

}
