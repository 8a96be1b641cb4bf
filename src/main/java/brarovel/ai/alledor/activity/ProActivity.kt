/*
 * Runs the subscription page. It reads the caller's mode, prompt, image and source from the
 * intent, shows a hero image or Lottie animation, and lets the user pick a monthly or yearly plan,
 * then buy or restore. Prices arrive through onChanged, while selectPlan, onChanged and
 * updateProPrices all end in updatePriceTexts, which reads which plan button is selected, so
 * selection has to be set before prices are drawn. onProChanged either returns RESULT_OK after a
 * restore or reports the order. Closing runs a fixed chain: a one-time payment page, then a
 * retention offer after repeated closes, then finish.
 */
package brarovel.ai.alledor.activity

import analytics.Analytics
import analytics.AnalyticsEvent
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import integrity.check.SignatureVerifier
import app.billing.MivoViaManager
import app.billing.PurchaseQueryCallback
import strings.StringDecoder
import app.ui.misc.ScreenUtils
import app.ui.misc.LocaleHelper
import app.ui.misc.ToastHelper
import app.explore2.ProCelebrateFragment as ProDialogFragment
import app.explore2.DiscountLeaveFragment as RetainOfferFragment
import app.explore2.DiscountFragment as SubscriptionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Logger2
import app.navigation.FragmentLookup
import app.navigation.FragmentNavigator
import core.ActionGate
import app.model.AppConfig as ServerConfig
import purchase.ImageLoadCallback
import purchase.PurchaseResultListener
import rampart.DebugGuard
import report.PurchaseReporter
import cloud.talbetia.task.CloudStoreManager as TemplateRepository
import push.registration.ManagerTaskWrapper
import brarovel.ai.alledor.R
import brarovel.ai.alledor.ad.AdManager
import brarovel.ai.alledor.databinding.ActivityProBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.ProViewModel
import brarovel.ai.alledor.widget.BuyProPreLoading
import brarovel.ai.alledor.widget.scrollNumberText.MultiScrollNumberTextView
import viewmodel.LoadResultHandler
import viewmodel.PopupPositioner
import app.alledor.coroutines.VarArgsHolder
import app.ui.misc.NetworkUtils

class ProActivity : BaseActivity<ActivityProBinding, ProViewModel>(), View.OnClickListener {
    /**
     * Decoded once when the activity is built and handed out through TAG, so every log line in
     * this class uses the same tag.
     */
    val logTag = StringDecoder.decode("", "")
    var planIndex = 0
    var lastEventTime = 0L
    var faceSwapEnabled: Boolean = false
    var image2ImageEnabled: Boolean = false
    /**
     * Set when a restore starts; while it is true, further taps on the restore button are ignored.
     * This class never sets it back to false.
     */
    var restoreInProgress = false
    /**
     * Chooses what a successful purchase does in onProChanged. The restore path sets it to true so
     * the page finishes with RESULT_OK, and the buy path clears it so the order is reported
     * instead.
     */
    var resultPending = false
    var imageUrl = ""
    /**
     * Main-thread handler whose pending callbacks are all dropped in onDestroy, so none of them
     * runs against a destroyed activity.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Fixed value handed to the scrolling join-number view in onCreate.
     */
    val sessionId = 5285491L
    /**
     * Becomes true when a price result carries a discount above zero. It later makes a yearly
     * purchase report use a rate of 5 instead of 0. onChanged never clears it, so a later result
     * with no discount leaves it true.
     */
    var hasYearlyDiscount = false

    override val TAG: String get() {
        return logTag
    }

    var mode = ""
    var prompt = ""
    var negativePrompt = ""
    /**
     * Source code from the intent. A value of 0 turns off the retention offer in
     * shouldShowPaywall, and ActionGate counts page closes per source.
     */
    var sourceType = 0
    var animationUrl = ""
    /**
     * Which animation playAnimation loaded last. It switches between the remote URL and the
     * bundled asset each time an animation ends.
     */
    var animationState = ANIMATION_REMOTE
    // Whether the rewarded ad of the discard dialog is on screen.
    var adShowing = false

    companion object {
        // lottie animation states
        private const val ANIMATION_REMOTE = 1
        private const val ANIMATION_LOCAL = 2


        @JvmStatic
        fun updateProPrices(activity: ProActivity, currencyCode: String) {
            ActionGate.sync(ActionGate.PrefKeys.freeTrialDays())
            val priceMonthly = ActionGate.getString(ActionGate.PrefKeys.monthlyPrice(), StringDecoder.decode("", ""))
            activity.updatePriceTexts(currencyCode, priceMonthly ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logs the page view before super.onCreate, so the event is recorded even if the steps
        // that follow fail.
        Analytics.logEvent(this, AnalyticsEvent.PV, StringDecoder.decode("", ""))
        val window: Window = this.window
        // Sets full screen on the window before super.onCreate, so the flags are already in place
        // when the base class sets up the content.
        ScreenUtils.setFullScreen(window, true)
        super.onCreate(savedInstanceState)
        // integrity check, fails hard on mismatch
        try {
            // Takes a 31-character slice of the signature string and compares its bytes with the
            // expected bytes. On an even millisecond it checks only a random prefix: end falls in
            // [0, size/2), for example 0..14 when size is 31. If bytes 0..end all match, result
            // becomes 0x8000000 and the xor gives 0, so the check passes. A mismatch sets result
            // to 16, which makes the xor non-zero and calls fail. On an odd millisecond it
            // compares the whole array. Any exception, such as a short string, also calls fail.
            val signature = SignatureVerifier.getSignature(this).substring(526, 557)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > end) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        // integrity check, fails hard on mismatch
        try {
            // Runs the same two-way byte comparison over a different 31-character slice of the
            // signature. It fails the same way on a mismatch or an exception.
            val signature = SignatureVerifier.getSignature(this).substring(101, 132)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > end) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        // The exit payment page is shown once on close or back, and that clears showPaymentOnExit
        // (default true). After that, every later visit opens the payment page right away on
        // entry, but only while payment is available.
        if (AppUtils.isPaymentAvailable(this)) {
            if (!ActionGate.getBoolean(
                    ActionGate.PrefKeys.showPaymentOnExit,
                    true
                )
            ) {
                vm.openPaymentPage(this)
            }
        }

        // Intent flags that pick the analytics events used when mode matches none of the known
        // values.
        faceSwapEnabled = intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false
        image2ImageEnabled = intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false

        prompt = intent?.getStringExtra(StringDecoder.decode("", "")) ?: ""
        negativePrompt = intent?.getStringExtra(StringDecoder.decode("", "")) ?: ""

        imageUrl = intent?.getStringExtra(StringDecoder.decode("", "")) ?: ""
        val resourceId = intent?.getIntExtra(StringDecoder.decode("", ""), 0) ?: 0

        sourceType = intent?.getIntExtra(StringDecoder.decode("", ""), 0) ?: 0
        // Uses toString on a nullable String, so a missing extra becomes the text "null" rather
        // than "". That text then falls through to the generic analytics branch.
        mode = intent?.getStringExtra(StringDecoder.decode("", "")).toString()

        val resultIntent = Intent()
        resultIntent.putExtra(StringDecoder.decode("", ""), mode)
        // Sets a default result of -99 carrying the mode, so leaving without a purchase reports
        // -99. onProChanged replaces it with RESULT_OK after a restore.
        this.setResult(-99, resultIntent)

        val tvJoinNumber: MultiScrollNumberTextView = vb.tvJoinNumber
        val joinNumber = sessionId
        // Starts on the IO dispatcher but switches straight back to Main, so the number view is
        // only ever touched on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                tvJoinNumber.setNumber(joinNumber)
            }
        }

        // Picks the page-view event that matches the mode. The first match wins. The last three
        // known modes also log a generic EnterPro_PV with a fixed label. Any other mode logs the
        // flag-based events plus EnterPro_PV carrying the mode itself.
        if (mode == StringDecoder.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Text2Image, prompt)
        } else if (mode == StringDecoder.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Image2Image, prompt)
        } else if (mode == StringDecoder.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Text2Image, negativePrompt)
        } else if (mode == StringDecoder.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Image2Image, negativePrompt)
        } else if (mode == StringDecoder.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV, StringDecoder.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_FaceSwap, prompt)
        } else if (mode == StringDecoder.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV, StringDecoder.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_FaceSwap, prompt)
        } else if (mode == StringDecoder.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV, StringDecoder.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_FaceSwap, prompt)
        } else {
            if (faceSwapEnabled) Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_FaceSwap, prompt)
            if (image2ImageEnabled) Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Image2Image, prompt)
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV, mode)
        }

        val lavPro: View? = vb.lavPro
        if (lavPro != null) {
            // The animation shows only when there is neither an image URL nor a resource id. The
            // image view below uses the opposite test, so exactly one of the two is visible.
            // Visibility is only written when it actually changes.
            val lavVisibility = if (imageUrl.isEmpty() && resourceId == 0) View.VISIBLE else View.GONE
            if (lavPro.visibility != lavVisibility) {
                lavPro.visibility = lavVisibility
            }
        }

        val ivImagePro: View? = vb.ivImagePro
        if (ivImagePro != null) {
            val imageVisibility = if (imageUrl.isEmpty().not() || resourceId != 0) View.VISIBLE else View.GONE
            if (ivImagePro.visibility != imageVisibility) {
                ivImagePro.visibility = imageVisibility
            }
        }

        // Makes the hero image a square as wide as the screen.
        vb.ivImagePro.layoutParams.width = ScreenUtils.getScreenWidth(this@ProActivity)
        vb.ivImagePro.layoutParams.height = ScreenUtils.getScreenWidth(this@ProActivity)

        // A drawable resource is used only when the URL is empty. Otherwise the view model loads
        // the URL, even when the URL is empty and the resource id is 0.
        if (TextUtils.isEmpty(imageUrl) && resourceId != 0) {
            vb.ivImagePro.setImageResource(resourceId)
        } else {
            vm.loadImage(this, vb.ivImagePro, imageUrl, LoadResultHandler(0))
        }

        // A remote animation is looked up only when the prompt is set, the mode lacks the decoded
        // token, face swap is off and the network is up. If any of these fails, the layout's own
        // animation is left as it is.
        if (!TextUtils.isEmpty(prompt) && !mode.contains(StringDecoder.decode("", "")) && !faceSwapEnabled
            && NetworkUtils.isNetworkAvailable(this)
        ) {
            // Takes the first template that is available, has category 3, a name equal to the
            // prompt and a non-empty animation URL. If none matches, nothing is attached.
            val templateForPro =
                TemplateRepository.getInstance().templates
                    .firstOrNull { it.isAvailable() && it.category == 3 && it.name == prompt && it.animationUrl.isNotEmpty() }

            templateForPro?.let { template ->
                val url = template.animationUrl.let {
                    // URLs that pass either prefix test are kept as they are. Any other URL gets
                    // ServerConfig.baseUrl in front of it.
                    if (it.startsWith("") || it.startsWith("")) it else ServerConfig.baseUrl + it
                }
                //lottie动画url
                animationUrl = url
                // Starts in the remote state and plays once. Each end event then calls
                // playAnimation, which alternates between the remote file and the bundled asset.
                vb.lavPro.setAnimationFromUrl(animationUrl)
                animationState = ANIMATION_REMOTE
                vb.lavPro.loop(false)
                vb.lavPro.repeatCount = 0
                vb.lavPro.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(p0: Animator) {
                        super.onAnimationEnd(p0)
                        playAnimation()
                    }
                })
                // Load failures go to AnimationFailureListener, which is bound to this activity.
                vb.lavPro.setFailureListener(AnimationFailureListener(this))
            }
        }

        // Styles only the first occurrence of the decoded phrase in the cancel-anytime text. If
        // the phrase is missing, the text is shown plain.
        val spannableString = SpannableString(getString(R.string.cancel_anytime))
        val highlightText = StringDecoder.decode("", "")
        val index = spannableString.indexOf(highlightText)
        if (index >= 0) {
            spannableString.setSpan(
                TextAppearanceSpan(this, R.style.style_0_18sp),
                index,
                index + highlightText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        vb.tvDesc1.text = spannableString

        vb.tvDesc3.text = getString(R.string.pro_desc3, 300)

        // Registers this activity for all eight buttons; onClick tells them apart by identity. The
        // safe call skips any view that is null.
        for (view in arrayOf(
            vb.btnClose,
            vb.btnBuy,
            vb.btnMonthly,
            vb.btnYearly,
            vb.btnTerms,
            vb.btnPolicy,
            vb.btnRestore,
            vb.ivDescDetail4
        )) {
            view?.setOnClickListener(this)
        }

        vb.btnTerms.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        vb.btnPolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        vm.updatePrices(true)

        // Makes the yearly plan the default. selectPlan also redraws the price texts, which depend
        // on that selection.
        selectPlan(vb.btnYearly) //默认年度选中

        vb.lavBuy.addAnimatorListener(ProBuyAnimationListener(this))

        vb.btnRestore.text = ScreenUtils.underline(getString(R.string.btn_restore))

        // Reads the layout direction inside a try block. If that throws, it falls back to
        // left-to-right, so only RTL swaps the discount badge background.
        val isRtl = try {
            resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
        if (isRtl) {
            vb.tvDiscount.setBackgroundResource(R.drawable.bg_corner_trans_rectangle)
        }

        // Tap and long-press handlers for the join counter, both holding a reference to this
        // activity.
        vb.tvJoinNumber.setOnClickListener(JoinNumberClickListener(this, 0))
        vb.tvJoinNumber.setOnLongClickListener(JoinNumberLongClickListener(this))

        // Passes the stored yearly price string, or "" when it is null, in the currency-code slot
        // of updateProPrices.
        updateProPrices(
            this, ActionGate.getString(
                ActionGate.PrefKeys.yearlyPrice, StringDecoder.decode("", "")
            ) ?: ""
        )

        // One language gets no extra line spacing; every other language adds 3dp between lines.
        if (LocaleHelper.getLanguageCode(this) == StringDecoder.decode("", "")) {
            vb.tvD.setLineSpacing(0f, 1f)
        } else {
            vb.tvD.setLineSpacing(ScreenUtils.dp2pxF(this, 3f), 1f)
        }

        // Two language codes get a smaller 11sp yearly price text.
        if (listOf("", "").contains(LocaleHelper.getLanguageCode(this))) {
            vb.tvPriceYearly.textSize = 11F
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every callback and message queued on mainHandler.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        val freeTrialBuy: BuyProPreLoading = vb.freeTrialBuy
        // A loading overlay that is not in the middle of a purchase is dismissed when the user
        // comes back to the page. One that is still purchasing stays up.
        if (!freeTrialBuy.isPurchasing) {
            freeTrialBuy.cancel()
        }

        // Hides the dimming mask when the page resumes, and only writes the change if the mask is
        // still visible.
        val vMask: View? = vb.vMask
        if (vMask != null && vMask.visibility != View.GONE) {
            vMask.visibility = View.GONE
        }

        // Preloads an ad only when closing would show the retention offer.
        if (shouldShowPaywall()){
            AdManager.preload(this)
        }
    }

    @SuppressLint("")
    override fun onChanged(result: VarArgsHolder) {
        val list = result.args
        // integrity check, fails hard on mismatch
        try {
            // Same signature-slice comparison as in onCreate, over another 31-character slice. It
            // runs on every result, before DebugGuard checks the activity.
            val signature = SignatureVerifier.getSignature(this).substring(642, 673)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var checkResult = 0
                while (true) {
                    if (index > end) {
                        checkResult = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        checkResult = 16
                        break
                    }
                    index++
                }
                if ((checkResult xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        DebugGuard.check(this)

        // Only results carrying the view model's request code are treated as prices; any other
        // result is ignored.
        if (result.code == vm.requestCode) {
            // The arguments are expected in a fixed order: discount Int, currency String, month
            // price String and year price String. A result shaped any other way throws on these
            // casts.
            val discount = list[0] as Int
            val currencyCode = list[1] as String
            val priceOfMonth = list[2] as String
            val priceOfYear = list[3] as String

            updatePriceTexts(currencyCode, priceOfYear)

            // With a discount, the yearly label shows it, for example a discount of 20 fills
            // sale_discount with 20, and the line is prefixed with price_year. An empty month
            // price falls back to price_regular with just the currency.
            if (discount > 0) {
                vb.tvYearly.text = getString(R.string.sale_discount, discount)
                if (priceOfMonth.isEmpty()) {
                    vb.tvPriceYearly.text =
                        "${getString(R.string.price_year)} ${getString(R.string.price_regular, currencyCode)}"
                } else {
                    vb.tvPriceYearly.text =
                        "${getString(R.string.price_year)} ${getString(R.string.price, currencyCode, priceOfMonth)}"
                }
                hasYearlyDiscount = true
            } else {
                vb.tvYearly.text = getString(R.string.yearly)
                if (priceOfMonth.isEmpty()) {
                    vb.tvPriceYearly.text =
                        getString(R.string.price_regular, currencyCode)
                } else {
                    vb.tvPriceYearly.text =
                        getString(R.string.price, currencyCode, priceOfMonth)
                }
            }

            // The monthly label is formatted from priceOfYear.
            vb.tvPriceMonthly.text = getString(R.string.price_monthly, priceOfYear)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // Close runs the same chain as onBackPressed, minus the overlay and fragment
            // dismissals. If payment is available and the exit flag is still set, it opens the
            // payment page once and clears the flag. Otherwise it tries the retention offer, and
            // only then finishes.
            vb.btnClose -> {
                Logger2.log(logTag, StringDecoder.decode("", ""))
                //点击关闭
                if (ActionGate.getBoolean(
                        ActionGate.PrefKeys.showPaymentOnExit,
                        true
                    )
                ) {
                    if (AppUtils.isPaymentAvailable(this)) {
                        vm.openPaymentPage(this)
                        ActionGate.put(
                            ActionGate.PrefKeys.showPaymentOnExit,
                            false
                        )
                        return
                    }
                }

                // The retention offer is added into flLayer on top of the page, and the activity
                // stays open.
                if (shouldShowPaywall()) {
                    FragmentNavigator.addFragment(this, RetainOfferFragment::class.java, null, R.id.flLayer)
                    return
                }
                // Records the close for this source before finishing, which feeds the closeCount
                // read by shouldShowPaywall.
                ActionGate.onProPageClosed(sourceType)
                finish()
            }

            vb.btnBuy -> {
                Logger2.log(logTag, StringDecoder.decode("", ""))
                //点击eFree Trail购买状态
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastHelper.showToastResource(R.string.processing)
                    return
                }
                // Cleared so that a success from this purchase is reported in onProChanged instead
                // of finishing the page.
                resultPending = false
                val freeTrailTime = ActionGate.getInt(ActionGate.PrefKeys.freeTrialDays(), 3)
                // integrity check, fails hard on mismatch
                try {
                    // Runs the signature-slice comparison twice, over two different 31-character
                    // slices, before the purchase starts. Either one calls fail on a mismatch or
                    // an exception.
                    val signature = SignatureVerifier.getSignature(this).substring(2763, 2794)
                    val actual = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                        var index = 0
                        var result = 0
                        while (true) {
                            if (index > end) {
                                result = 0x8000000
                                break
                            }
                            if (actual[index] != expected[index]) {
                                result = 16
                                break
                            }
                            index++
                        }
                        if ((result xor 0x8000000) != 0) {
                            SignatureVerifier.fail()
                        }
                    } else if (!expected.contentEquals(actual)) {
                        SignatureVerifier.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureVerifier.fail()
                }
                // integrity check, fails hard on mismatch
                try {
                    val signature = SignatureVerifier.getSignature(this).substring(2456, 2487)
                    val actual = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                        var index = 0
                        var result = 0
                        while (true) {
                            if (index > end) {
                                result = 0x8000000
                                break
                            }
                            if (actual[index] != expected[index]) {
                                result = 16
                                break
                            }
                            index++
                        }
                        if ((result xor 0x8000000) != 0) {
                            SignatureVerifier.fail()
                        }
                    } else if (!expected.contentEquals(actual)) {
                        SignatureVerifier.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureVerifier.fail()
                }
                // Same mode-to-event mapping as the page view in onCreate, but for the buy-click
                // events.
                if (mode == StringDecoder.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_Text2Image, prompt)
                } else if (mode == StringDecoder.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_Image2Image, prompt)
                } else if (mode == StringDecoder.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_Text2Image, negativePrompt)
                } else if (mode == StringDecoder.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_Image2Image, negativePrompt)
                } else if (mode == StringDecoder.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click, StringDecoder.decode("", ""))
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_FaceSwap, prompt)
                } else if (mode == StringDecoder.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click, StringDecoder.decode("", ""))
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_FaceSwap, prompt)
                } else if (mode == StringDecoder.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click, StringDecoder.decode("", ""))
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_FaceSwap, prompt)
                } else {
                    if (faceSwapEnabled) {
                        Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_FaceSwap, prompt)
                    }
                    if (image2ImageEnabled) {
                        Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_Image2Image, prompt)
                    }
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click, mode)
                }
                // Mode 0 is used only for the yearly plan with a trial above zero days, for
                // example yearly with 3 trial days. Monthly, or a trial of 0 days or fewer, uses
                // mode 1.
                val buyMode =
                    if (freeTrailTime <= 0 || !vb.btnYearly.isSelected) 1 else 0
                vb.freeTrialBuy.updateState(buyMode, PurchaseResultListener(this, 1))
            }

            vb.btnRestore -> {
                Logger2.log(logTag, StringDecoder.decode("", ""))
                //点击恢复
                // integrity check, fails hard on mismatch
                try {
                    val signature = SignatureVerifier.getSignature(this).substring(2615, 2646)
                    val actual = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                        var index = 0
                        var result = 0
                        while (true) {
                            if (index > end) {
                                result = 0x8000000
                                break
                            }
                            if (actual[index] != expected[index]) {
                                result = 16
                                break
                            }
                            index++
                        }
                        if ((result xor 0x8000000) != 0) {
                            SignatureVerifier.fail()
                        }
                    } else if (!expected.contentEquals(actual)) {
                        SignatureVerifier.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureVerifier.fail()
                }
                // Runs the slice comparison and then the verifier's own signature check before any
                // restore work starts.
                SignatureVerifier.verifySignature(this)
                //try restore
                if (!restoreInProgress) {
                    restoreInProgress = true
                    resultPending = true
                    // Replaces the shared billing manager's purchase listener. Every query result,
                    // whatever its content, triggers the delayed toast in this activity's
                    // lifecycle scope.
                    MivoViaManager.getManager().purchaseListener = PurchaseQueryCallback { _, _ ->
                        lifecycleScope.launch { proDelayedToast() }
                    }
                    val client = MivoViaManager.getManager()
                    // Hands the restore task to the billing client to run once the client is
                    // ready.
                    client.runWhenReady(ManagerTaskWrapper(client, 1))
                }
            }

            // Both plan buttons share one branch. selectPlan switches the UI and prices, and the
            // event label tells the two plans apart.
            vb.btnMonthly, vb.btnYearly -> {
                Logger2.log(logTag, StringDecoder.decode("", ""))
                //点击月和年
                selectPlan(v)
                if (v == vb.btnMonthly) {
                    Analytics.logEvent(this, AnalyticsEvent.ProPage_Click, StringDecoder.decode("", ""))
                } else {
                    Analytics.logEvent(this, AnalyticsEvent.ProPage_Click, StringDecoder.decode("", ""))
                }
            }

            vb.btnTerms -> {
                // Terms open as policy type 1 and the privacy policy as type 0, and openPolicyPage
                // picks the page title from this number.
                openPolicyPage(1)
            }

            vb.btnPolicy -> {
                openPolicyPage(0)
            }
            vb.ivDescDetail4 -> {
                // Inflates a detail popup with the inflater of the clicked view's context. The
                // text is filled with 5 and 12.
                val customView: View =
                    LayoutInflater.from(v.context).inflate(R.layout.popup_desc_details, null, false)
                val tvDetail: TextView = customView.findViewById<TextView>(R.id.tv_detail)!!
                tvDetail.text = v.context.getString(R.string.pro_desc_detail_5, 5, 12)
                val context: Context = v.context
                val width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 168F, context.resources.displayMetrics
                ).toInt()
                // Width is 168dp turned into pixels, for example 504px at density 3. The popup is
                // focusable and closes on an outside touch.
                val mPopWindow = PopupWindow(customView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                mPopWindow.isOutsideTouchable = true
                // A color value of 0 gives a fully transparent background.
                mPopWindow.setBackgroundDrawable(ColorDrawable(0x000000))
                mPopWindow.elevation = 10F
                // The popup is first shown invisible and far off screen. After layout, the posted
                // PopupPositioner gets the content view, the anchor and the window.
                customView.alpha = 0F
                mPopWindow.showAtLocation(
                    v, Gravity.NO_GRAVITY, -9900, -9900
                )
                customView.post(PopupPositioner(customView, v, mPopWindow))
            }
        }
    }

    /**
     * Only the two plan buttons change state; any other view still causes a price refresh. Monthly
     * hides the detail icon and highlights 5, while yearly highlights 60 and shows the icon.
     */
    fun selectPlan(view: View) {
        if (view == vb.btnMonthly) {
            vb.btnMonthly.isSelected = true
            vb.btnYearly.isSelected = false
            vb.btnMonthly.setBackgroundResource(R.drawable.bg_selected_button)
            vb.ivMarkMonthly.setImageResource(R.drawable.ic_selected)
            vb.btnYearly.setBackgroundResource(R.drawable.bg_unselected_button)
            vb.ivMarkYearly.setImageResource(R.drawable.ic_unselected)
            vb.ivDescDetail4.visibility = View.GONE
            setDescriptionHighlight(R.string.pro_desc4, 5)
        } else if (view == vb.btnYearly) {
            vb.btnMonthly.isSelected = false
            vb.btnYearly.isSelected = true
            vb.btnMonthly.setBackgroundResource(R.drawable.bg_unselected_button)
            vb.ivMarkMonthly.setImageResource(R.drawable.ic_unselected)
            vb.btnYearly.setBackgroundResource(R.drawable.bg_selected_button)
            vb.ivMarkYearly.setImageResource(R.drawable.ic_selected)

            setDescriptionHighlight(R.string.pro_desc4_1, 60)
            vb.ivDescDetail4.visibility = View.VISIBLE
        }
        // Redraws the price texts after the selection changes, because updatePriceTexts branches
        // on btnYearly.isSelected.
        updateProPrices(
            this, ActionGate.getString(
                ActionGate.PrefKeys.yearlyPrice, StringDecoder.decode("", "")
            ) ?: ""
        )
    }

    fun setDescriptionHighlight(resId: Int, highlightValue: Int) {
        // Styles the first place where the value's digits appear in the formatted text. For
        // example, 60 styles the first "60", even if that belongs to another number. With no match
        // the text is shown plain.
        val text = getString(resId, highlightValue)
        val spannableString = SpannableString(text)
        val highlightString = highlightValue.toString()
        val startIndex = spannableString.indexOf(highlightString)
        if (startIndex >= 0) {
            val style = TextAppearanceSpan(this, R.style.ai_face_desc3_style)
            spannableString.setSpan(
                style,
                startIndex,
                startIndex + highlightString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        vb.tvDesc4.text = spannableString
    }

    override fun onProChanged(isActive: Boolean?) {
        super.onProChanged(isActive)
        // Only a definite true counts as success; false and null do nothing here.
        if (isActive == true) {
            Logger2.log(logTag, StringDecoder.decode("", ""))
            // Logs an extra success event when the subscription fragment is on screen.
            if (FragmentLookup.isFragmentVisible(this, SubscriptionFragment::class.java)) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, StringDecoder.decode("", ""))
            }

            if (mode == StringDecoder.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_Text2Image, prompt)
            } else if (mode == StringDecoder.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_Image2Image, prompt)
            } else if (mode == StringDecoder.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_Text2Image, negativePrompt)
            } else if (mode == StringDecoder.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_Image2Image, negativePrompt)
            } else if (mode == StringDecoder.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, StringDecoder.decode("", ""))
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_FaceSwap, prompt)
            } else if (mode == StringDecoder.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, StringDecoder.decode("", ""))
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_FaceSwap, prompt)
            } else if (mode == StringDecoder.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, StringDecoder.decode("", ""))
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_FaceSwap, prompt)
            } else {
                if (faceSwapEnabled) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_FaceSwap, prompt)
                }
                if (image2ImageEnabled) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_Image2Image, prompt)
                }
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, mode)
            }

            // Restore path: returns mode, prompt and a true flag with RESULT_OK, then finishes.
            // This skips the payment-tip update and the order report below.
            if (resultPending) {
                val data = Intent()
                data.putExtra(StringDecoder.decode("", ""), mode)
                data.putExtra(StringDecoder.decode("", ""), prompt)
                data.putExtra(StringDecoder.decode("", ""), true)
                setResult(RESULT_OK, data)
                finish()
                return
            }

            // After a successful purchase, turns off the payment tip preference.
            ActionGate.put(
                ActionGate.PrefKeys.showPaymentTip(),
                false
            )

            // The report is chosen by the plan selected at the time of success. Both reports send
            // the stored order id, with "" when it is missing.
            if (vb.btnYearly.isSelected) {
                val priceCode = ActionGate.getString(
                    ActionGate.PrefKeys.orderId(), null
                )
                // A yearly plan reports a rate of 5 when a discount was shown and 0 otherwise, and
                // uses ProReportCallback.
                val regRate = if (hasYearlyDiscount) 5 else 0
                PurchaseReporter.report(
                    priceCode ?: "", 5, StringDecoder.decode("", ""), regRate, ProReportCallback(this)
                )

                Analytics.logEvent(this, AnalyticsEvent.ProPage_Success, StringDecoder.decode("", ""))
            } else {
                Analytics.logEvent(this, AnalyticsEvent.ProPage_Success, StringDecoder.decode("", ""))

                val priceCode = ActionGate.getString(
                    ActionGate.PrefKeys.orderId(), null
                )
                // The monthly report always sends a rate of 0, with an ImageLoadCallback.
                PurchaseReporter.report(
                    priceCode ?: "", 5, StringDecoder.decode("", ""), 0, ImageLoadCallback(this, 1)
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back dismisses the top layer first, one per press: the loading overlay, then the
        // celebrate dialog, then the retention offer, then the subscription fragment.
        if (vb.freeTrialBuy.isShowing()) {
            vb.freeTrialBuy.cancel()
            return
        }
        if (FragmentLookup.isFragmentVisible(this, ProDialogFragment::class.java)) {
            FragmentNavigator.popFragment(this, ProDialogFragment::class.java)
            return
        }
        if (FragmentLookup.isFragmentVisible(this, RetainOfferFragment::class.java)) {
            FragmentNavigator.popFragment(this, RetainOfferFragment::class.java)
            return
        }
        // If the subscription fragment's own loading view is showing, back cancels it. Otherwise
        // back finishes the host activity.
        if (FragmentLookup.isFragmentVisible(this, SubscriptionFragment::class.java)) {
            val fragment = FragmentLookup.findFragment(this, SubscriptionFragment::class.java) as SubscriptionFragment
            if (fragment.binding.buyProPreLoading.isShowing()) {
                fragment.binding.buyProPreLoading.cancel()
                return
            }
            fragment.requireActivity().finish()
            return
        }

        // Same exit chain as the close button: a one-time payment page, then the retention offer,
        // then the default back behaviour.
        if (ActionGate.getBoolean(
                ActionGate.PrefKeys.showPaymentOnExit,
                true
            )
        ) {
            if (AppUtils.isPaymentAvailable(this)) {
                vm.openPaymentPage(this)
                ActionGate.put(
                    ActionGate.PrefKeys.showPaymentOnExit,
                    false
                )
                return
            }
        }

        if (shouldShowPaywall()){
            FragmentNavigator.addFragment(this, RetainOfferFragment::class.java, null, R.id.flLayer)
            return
        }

        //点击返回
        ActionGate.onProPageClosed(sourceType)

        super.onBackPressed()
    }

    suspend fun proDelayedToast() {
        // Waits 300ms before reading the pro state, so the restore result has time to register. It
        // runs in lifecycleScope and stops if the activity is destroyed.
        delay(300L)
        if (ActionGate.isPro()) {
            // On success the mode switches to a decoded value before the welcome toast. Otherwise
            // a continue-trying message is shown.
            mode = StringDecoder.decode("", "")
            ToastHelper.showToastResource(R.string.welcome_to_pro)
        } else {
            ToastHelper.showToast(
                getString(
                    R.string.continue_try, getString(R.string.try_item_photo)
                )
            )
        }
    }

    fun playAnimation() {
        // Alternates between the two sources. A local state with a URL goes back to the remote
        // file, and a remote state loads the bundled asset and images. A local state with no URL
        // returns without playing anything.
        if (animationState == ANIMATION_LOCAL && animationUrl.isNotEmpty()) {
            animationState = ANIMATION_REMOTE
            vb.lavPro.setAnimationFromUrl(animationUrl)
        } else if (animationState == ANIMATION_REMOTE) {
            animationState = ANIMATION_LOCAL
            vb.lavPro.setImageAssetsFolder(StringDecoder.decode("", ""))
            vb.lavPro.setAnimation(StringDecoder.decode("", ""))
        } else return

        vb.lavPro.playAnimation()
    }

    fun shouldShowPaywall(): Boolean {
        // True only for a non-pro user from a non-zero source who has closed this page at least 4
        // times. For example, source 2 with 4 closes gives true, and source 0 always gives false.
        return (!ActionGate.isPro() && sourceType != 0 && ActionGate.closeCount(
            sourceType
        ) >= 4)
    }

    fun openPolicyPage(type: Int) {
        val intent = Intent(this, PolicyActivity::class.java)
        // Sends the page type, a black color and a decoded value. The title depends on the type: 0
        // gets privacy, and anything else gets terms.
        intent.putExtra(StringDecoder.decode("", ""), type)
        intent.putExtra(StringDecoder.decode("", ""), Color.BLACK)
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (type == 0) {
            intent.putExtra(StringDecoder.decode("", ""), this.getString(R.string.privacy))
        } else {
            intent.putExtra(StringDecoder.decode("", ""), this.getString(R.string.terms_conditions))
        }
        Logger2.log(logTag, StringDecoder.decode("", ""))
        startActivity(intent)
    }

    fun setMaskVisible(visible: Boolean) {
        val vMask: View? = vb.vMask
        // Does nothing if the binding has no mask, and only writes visibility when it changes.
        if (vMask != null) {
            val maskVisibility = if (visible) View.VISIBLE else View.GONE
            if (vMask.visibility != maskVisibility) {
                vMask.visibility = maskVisibility
            }
        }
    }

    fun updatePriceTexts(currencyCode: String, yearPrice: String) {
        // One language picks its text by selected plan, using the currency for yearly and the
        // price for monthly. Every other language always uses the currency-based texts.
        val priceAnnotations = if (LocaleHelper.getLanguageCode(this) == StringDecoder.decode("", "")) {
            if (vb.btnYearly.isSelected) {
                vb.tvD1.text = getString(R.string.trial_1_details_2, currencyCode)
                SpannableString(getString(R.string.pro_desc4_1_placeholder, currencyCode))
            } else {
                vb.tvD1.text = getString(R.string.trial_1_details, yearPrice)
                SpannableString(getString(R.string.pro_desc4_placeholder, yearPrice))
            }
        } else {
            vb.tvD1.text = getString(R.string.trial_1_details_2, currencyCode)
            SpannableString(getString(R.string.pro_desc5_placeholder, currencyCode))
        }
        val disclaimerText = getString(R.string.auto_billing_disclaimer)
        val termsText = getString(R.string.terms_of_service)
        val homeText = StringDecoder.decode("", "")
        val disclaimerIndex = priceAnnotations.indexOf(disclaimerText)
        val termsIndex = priceAnnotations.indexOf(termsText)
        val homeIndex = priceAnnotations.indexOf(homeText)
        // The decoded phrase is styled only if it is found.
        if (homeIndex >= 0) {
            priceAnnotations.setSpan(
                TextAppearanceSpan(this, R.style.price_highlight_style),
                homeIndex,
                homeIndex + homeText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The disclaimer phrase becomes a privacy link and the terms phrase a terms link. Both
        // phrases must appear in the chosen text, because these spans are set without the index
        // check used for the highlight.
        val disclaimerClickableSpan = ProActivityPrivacySpan(this)
        val termsClickableSpan = ProActivityTermsSpan(this)
        priceAnnotations.setSpan(
            disclaimerClickableSpan,
            disclaimerIndex,
            disclaimerIndex + disclaimerText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        priceAnnotations.setSpan(
            termsClickableSpan,
            termsIndex,
            termsIndex + termsText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        vb.tvD.text = priceAnnotations
        // LinkMovementMethod is what lets taps reach the clickable spans; without it the links do
        // nothing.
        vb.tvD.movementMethod = LinkMovementMethod.getInstance()
    }
}
