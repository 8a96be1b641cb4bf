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
import bastion.LaunchGuard
import billing.BillingManager
import callbacks.RestoreCallback
import checkpoint.ChangeGuard
import codec.LookupStrings
import common.DisplayUtils
import common.LanguageUtils
import common.NotificationChecker
import common.ToastUtils
import drawbridge.RestoreGuard
import fragments.ProDialogFragment
import fragments.RetainOfferFragment
import fragments.SubscriptionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import navigation.ActivityStackChecker
import navigation.ActivityStackHelper
import parapet.TamperGuard
import portcullis.CreateGuard
import prefs.ActionGate
import prefs.ServerConfig
import purchase.ImageLoadCallback
import purchase.PurchaseResultListener
import rampart.DebugGuard
import report.PurchaseReporter
import repo.TemplateRepository
import tasks.PurchaseTask
import tollgate.BuyGuard
import turnstile.PurchaseGuard
import brarovel.ai.alledor.R
import brarovel.ai.alledor.ad.AdManager
import brarovel.ai.alledor.databinding.ActivityProBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.ProViewModel
import brarovel.ai.alledor.widget.BuyProPreLoading
import brarovel.ai.alledor.widget.scrollNumberText.MultiScrollNumberTextView
import viewmodel.LoadResultHandler
import viewmodel.PopupPositioner
import viewmodel.ResultEvent

class ProActivity : BaseActivity<ActivityProBinding, ProViewModel>(), View.OnClickListener {
    val logTag = LookupStrings.decode("", "")
    var planIndex = 0
    var lastEventTime = 0L
    var faceSwapEnabled: Boolean = false
    var image2ImageEnabled: Boolean = false
    var restoreInProgress = false
    var resultPending = false
    var imageUrl = ""
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val sessionId = 5285491L
    var hasYearlyDiscount = false

    override fun getTAG(): String {
        return logTag
    }

    var mode = ""
    var prompt = ""
    var negativePrompt = ""
    var sourceType = 0
    var animationUrl = ""
    var animationState = ANIMATION_REMOTE

    companion object {
        // lottie animation states
        private const val ANIMATION_REMOTE = 1
        private const val ANIMATION_LOCAL = 2


        @JvmStatic
        fun updateProPrices(activity: ProActivity, currencyCode: String) {
            ActionGate.sync(ActionGate.PrefKeys.freeTrialDays())
            val priceMonthly = ActionGate.getString(ActionGate.PrefKeys.monthlyPrice(), LookupStrings.decode("", ""))
            activity.updatePriceTexts(currencyCode, priceMonthly ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Analytics.logEvent(this, AnalyticsEvent.PV, LookupStrings.decode("", ""))
        val window: Window = this.window
        DisplayUtils.setupWindow(window, true)
        super.onCreate(savedInstanceState)
        // integrity check, fails hard on mismatch
        try {
            val signature = CreateGuard.signature(this).substring(526, 557)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = CreateGuard.random.nextInt(0, actual.size / 2)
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
                    CreateGuard.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                CreateGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CreateGuard.fail()
        }
        // integrity check, fails hard on mismatch
        try {
            val signature = LaunchGuard.signature(this).substring(101, 132)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = LaunchGuard.random.nextInt(0, actual.size / 2)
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
                    LaunchGuard.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                LaunchGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LaunchGuard.fail()
        }
        if (AppUtils.isPaymentAvailable(this)) {
            if (!ActionGate.getBoolean(
                    ActionGate.PrefKeys.showPaymentOnExit,
                    true
                )
            ) {
                getVm().openPaymentPage(this)
            }
        }

        faceSwapEnabled = intent?.getBooleanExtra(LookupStrings.decode("", ""), false) ?: false
        image2ImageEnabled = intent?.getBooleanExtra(LookupStrings.decode("", ""), false) ?: false

        prompt = intent?.getStringExtra(LookupStrings.decode("", "")) ?: ""
        negativePrompt = intent?.getStringExtra(LookupStrings.decode("", "")) ?: ""

        imageUrl = intent?.getStringExtra(LookupStrings.decode("", "")) ?: ""
        val resourceId = intent?.getIntExtra(LookupStrings.decode("", ""), 0) ?: 0

        sourceType = intent?.getIntExtra(LookupStrings.decode("", ""), 0) ?: 0
        mode = intent?.getStringExtra(LookupStrings.decode("", "")).toString()

        val resultIntent = Intent()
        resultIntent.putExtra(LookupStrings.decode("", ""), mode)
        this.setResult(-99, resultIntent)

        val tvJoinNumber: MultiScrollNumberTextView = getVb().tvJoinNumber
        val joinNumber = sessionId
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                tvJoinNumber.setNumber(joinNumber)
            }
        }

        if (mode == LookupStrings.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Text2Image, prompt)
        } else if (mode == LookupStrings.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Image2Image, prompt)
        } else if (mode == LookupStrings.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Text2Image, negativePrompt)
        } else if (mode == LookupStrings.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Image2Image, negativePrompt)
        } else if (mode == LookupStrings.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV, LookupStrings.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_FaceSwap, prompt)
        } else if (mode == LookupStrings.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV, LookupStrings.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_FaceSwap, prompt)
        } else if (mode == LookupStrings.decode("", "")) {
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV, LookupStrings.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_FaceSwap, prompt)
        } else {
            if (faceSwapEnabled) Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_FaceSwap, prompt)
            if (image2ImageEnabled) Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV_Image2Image, prompt)
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV, mode)
        }

        val lavPro: View? = getVb().lavPro
        if (lavPro != null) {
            val lavVisibility = if (imageUrl.isEmpty() && resourceId == 0) View.VISIBLE else View.GONE
            if (lavPro.visibility != lavVisibility) {
                lavPro.visibility = lavVisibility
            }
        }

        val ivImagePro: View? = getVb().ivImagePro
        if (ivImagePro != null) {
            val imageVisibility = if (imageUrl.isEmpty().not() || resourceId != 0) View.VISIBLE else View.GONE
            if (ivImagePro.visibility != imageVisibility) {
                ivImagePro.visibility = imageVisibility
            }
        }

        getVb().ivImagePro.layoutParams.width = DisplayUtils.screenWidth(this@ProActivity)
        getVb().ivImagePro.layoutParams.height = DisplayUtils.screenWidth(this@ProActivity)

        if (TextUtils.isEmpty(imageUrl) && resourceId != 0) {
            getVb().ivImagePro.setImageResource(resourceId)
        } else {
            getVm().loadImage(this, getVb().ivImagePro, imageUrl, LoadResultHandler(0))
        }

        if (!TextUtils.isEmpty(prompt) && !mode.contains(LookupStrings.decode("", "")) && !faceSwapEnabled
            && NotificationChecker.isAvailable(this)
        ) {
            val templateForPro =
                TemplateRepository.getInstance().templates
                    .firstOrNull { it.isAvailable() && it.category == 3 && it.name == prompt && it.animationUrl.isNotEmpty() }

            templateForPro?.let { template ->
                val url = template.animationUrl.let {
                    if (it.startsWith("") || it.startsWith("")) it else ServerConfig.baseUrl + it
                }
                //lottie动画url
                animationUrl = url
                getVb().lavPro.setAnimationFromUrl(animationUrl)
                animationState = ANIMATION_REMOTE
                getVb().lavPro.loop(false)
                getVb().lavPro.repeatCount = 0
                getVb().lavPro.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(p0: Animator) {
                        super.onAnimationEnd(p0)
                        playAnimation()
                    }
                })
                getVb().lavPro.setFailureListener(AnimationFailureListener(this))
            }
        }

        val spannableString = SpannableString(getString(R.string.cancel_anytime))
        val highlightText = LookupStrings.decode("", "")
        val index = spannableString.indexOf(highlightText)
        if (index >= 0) {
            spannableString.setSpan(
                TextAppearanceSpan(this, R.style.style_0_18sp),
                index,
                index + highlightText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        getVb().tvDesc1.text = spannableString

        getVb().tvDesc3.text = getString(R.string.pro_desc3, 300)

        for (view in arrayOf(
            getVb().btnClose,
            getVb().btnBuy,
            getVb().btnMonthly,
            getVb().btnYearly,
            getVb().btnTerms,
            getVb().btnPolicy,
            getVb().btnRestore,
            getVb().ivDescDetail4
        )) {
            view?.setOnClickListener(this)
        }

        getVb().btnTerms.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        getVb().btnPolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        getVm().updatePrices(true)

        selectPlan(getVb().btnYearly) //默认年度选中

        getVb().lavBuy.addAnimatorListener(BuyAnimatorListener(this))

        getVb().btnRestore.text = DisplayUtils.underline(getString(R.string.btn_restore))

        val isRtl = try {
            resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
        if (isRtl) {
            getVb().tvDiscount.setBackgroundResource(R.drawable.bg_corner_trans_rectangle)
        }

        getVb().tvJoinNumber.setOnClickListener(JoinNumberClickListener(this, 0))
        getVb().tvJoinNumber.setOnLongClickListener(JoinNumberLongClickListener(this))

        updateProPrices(
            this, ActionGate.getString(
                ActionGate.PrefKeys.yearlyPrice, LookupStrings.decode("", "")
            ) ?: ""
        )

        if (LanguageUtils.currentLanguage() == LookupStrings.decode("", "")) {
            getVb().tvD.setLineSpacing(0f, 1f)
        } else {
            getVb().tvD.setLineSpacing(DisplayUtils.dpToPx(this, 3f), 1f)
        }

        if (listOf("", "").contains(LanguageUtils.currentLanguage())) {
            getVb().tvPriceYearly.textSize = 11F
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        val freeTrialBuy: BuyProPreLoading = getVb().freeTrialBuy
        if (!freeTrialBuy.isPurchasing) {
            freeTrialBuy.cancel()
        }

        val vMask: View? = getVb().vMask
        if (vMask != null && vMask.visibility != View.GONE) {
            vMask.visibility = View.GONE
        }

        if (shouldShowPaywall()){
            AdManager.instance.preload(this)
        }
    }

    @SuppressLint("")
    override fun onChanged(result: ResultEvent) {
        val list = result.args
        // integrity check, fails hard on mismatch
        try {
            val signature = ChangeGuard.signature(this).substring(642, 673)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = ChangeGuard.random.nextInt(0, actual.size / 2)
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
                    ChangeGuard.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                ChangeGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ChangeGuard.fail()
        }
        DebugGuard.check(this)

        if (result.code == getVm().requestCode) {
            val discount = list[0] as Int
            val currencyCode = list[1] as String
            val priceOfMonth = list[2] as String
            val priceOfYear = list[3] as String

            updatePriceTexts(currencyCode, priceOfYear)

            if (discount > 0) {
                getVb().tvYearly.text = getString(R.string.sale_discount, discount)
                if (priceOfMonth.isEmpty()) {
                    getVb().tvPriceYearly.text =
                        "${getString(R.string.price_year)} ${getString(R.string.price_regular, currencyCode)}"
                } else {
                    getVb().tvPriceYearly.text =
                        "${getString(R.string.price_year)} ${getString(R.string.price, currencyCode, priceOfMonth)}"
                }
                hasYearlyDiscount = true
            } else {
                getVb().tvYearly.text = getString(R.string.yearly)
                if (priceOfMonth.isEmpty()) {
                    getVb().tvPriceYearly.text =
                        getString(R.string.price_regular, currencyCode)
                } else {
                    getVb().tvPriceYearly.text =
                        getString(R.string.price, currencyCode, priceOfMonth)
                }
            }

            getVb().tvPriceMonthly.text = getString(R.string.price_monthly, priceOfYear)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            getVb().btnClose -> {
                Logger.log(logTag, LookupStrings.decode("", ""))
                //点击关闭
                if (ActionGate.getBoolean(
                        ActionGate.PrefKeys.showPaymentOnExit,
                        true
                    )
                ) {
                    if (AppUtils.isPaymentAvailable(this)) {
                        getVm().openPaymentPage(this)
                        ActionGate.put(
                            ActionGate.PrefKeys.showPaymentOnExit,
                            false
                        )
                        return
                    }
                }

                if (shouldShowPaywall()) {
                    ActivityStackHelper.add(this, RetainOfferFragment::class.java, null, R.id.flLayer)
                    return
                }
                ActionGate.onProPageClosed(sourceType)
                finish()
            }

            getVb().btnBuy -> {
                Logger.log(logTag, LookupStrings.decode("", ""))
                //点击eFree Trail购买状态
                if (!NotificationChecker.isAvailable(this)) {
                    ToastUtils.showRes(R.string.processing)
                    return
                }
                resultPending = false
                val freeTrailTime = ActionGate.getInt(ActionGate.PrefKeys.freeTrialDays(), 3)
                // integrity check, fails hard on mismatch
                try {
                    val signature = BuyGuard.signature(this).substring(2763, 2794)
                    val actual = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val end = BuyGuard.random.nextInt(0, actual.size / 2)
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
                            BuyGuard.fail()
                        }
                    } else if (!expected.contentEquals(actual)) {
                        BuyGuard.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    BuyGuard.fail()
                }
                // integrity check, fails hard on mismatch
                try {
                    val signature = PurchaseGuard.signature(this).substring(2456, 2487)
                    val actual = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val end = PurchaseGuard.random.nextInt(0, actual.size / 2)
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
                            PurchaseGuard.fail()
                        }
                    } else if (!expected.contentEquals(actual)) {
                        PurchaseGuard.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    PurchaseGuard.fail()
                }
                if (mode == LookupStrings.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_Text2Image, prompt)
                } else if (mode == LookupStrings.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_Image2Image, prompt)
                } else if (mode == LookupStrings.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_Text2Image, negativePrompt)
                } else if (mode == LookupStrings.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_Image2Image, negativePrompt)
                } else if (mode == LookupStrings.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click, LookupStrings.decode("", ""))
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_FaceSwap, prompt)
                } else if (mode == LookupStrings.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click, LookupStrings.decode("", ""))
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click_FaceSwap, prompt)
                } else if (mode == LookupStrings.decode("", "")) {
                    Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click, LookupStrings.decode("", ""))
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
                val buyMode =
                    if (freeTrailTime <= 0 || !getVb().btnYearly.isSelected) 1 else 0
                getVb().freeTrialBuy.updateState(buyMode, PurchaseResultListener(this, 1))
            }

            getVb().btnRestore -> {
                Logger.log(logTag, LookupStrings.decode("", ""))
                //点击恢复
                // integrity check, fails hard on mismatch
                try {
                    val signature = RestoreGuard.signature(this).substring(2615, 2646)
                    val actual = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val end = RestoreGuard.random.nextInt(0, actual.size / 2)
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
                            RestoreGuard.fail()
                        }
                    } else if (!expected.contentEquals(actual)) {
                        RestoreGuard.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    RestoreGuard.fail()
                }
                TamperGuard.check(this)
                //try restore
                if (!restoreInProgress) {
                    restoreInProgress = true
                    resultPending = true
                    BillingManager.restoreCallback = RestoreCallback {
                        lifecycleScope.launch { proDelayedToast() }
                    }
                    val client = BillingManager.client
                    client.execute(PurchaseTask(client, 1))
                }
            }

            getVb().btnMonthly, getVb().btnYearly -> {
                Logger.log(logTag, LookupStrings.decode("", ""))
                //点击月和年
                selectPlan(v)
                if (v == getVb().btnMonthly) {
                    Analytics.logEvent(this, AnalyticsEvent.ProPage_Click, LookupStrings.decode("", ""))
                } else {
                    Analytics.logEvent(this, AnalyticsEvent.ProPage_Click, LookupStrings.decode("", ""))
                }
            }

            getVb().btnTerms -> {
                openPolicyPage(1)
            }

            getVb().btnPolicy -> {
                openPolicyPage(0)
            }
            getVb().ivDescDetail4 -> {
                val customView: View =
                    LayoutInflater.from(v.context).inflate(R.layout.popup_desc_details, null, false)
                val tvDetail: TextView = customView.findViewById<TextView>(R.id.tv_detail)
                tvDetail.text = v.context.getString(R.string.pro_desc_detail_5, 5, 12)
                val context: Context = v.context
                val width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 168F, context.resources.displayMetrics
                ).toInt()
                val mPopWindow = PopupWindow(customView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                mPopWindow.isOutsideTouchable = true
                mPopWindow.setBackgroundDrawable(ColorDrawable(0x000000))
                mPopWindow.elevation = 10F
                customView.alpha = 0F
                mPopWindow.showAtLocation(
                    v, Gravity.NO_GRAVITY, -9900, -9900
                )
                customView.post(PopupPositioner(customView, v, mPopWindow))
            }
        }
    }

    fun selectPlan(view: View) {
        if (view == getVb().btnMonthly) {
            getVb().btnMonthly.isSelected = true
            getVb().btnYearly.isSelected = false
            getVb().btnMonthly.setBackgroundResource(R.drawable.bg_selected_button)
            getVb().ivMarkMonthly.setImageResource(R.drawable.ic_selected)
            getVb().btnYearly.setBackgroundResource(R.drawable.bg_unselected_button)
            getVb().ivMarkYearly.setImageResource(R.drawable.ic_unselected)
            getVb().ivDescDetail4.visibility = View.GONE
            setDescriptionHighlight(R.string.pro_desc4, 5)
        } else if (view == getVb().btnYearly) {
            getVb().btnMonthly.isSelected = false
            getVb().btnYearly.isSelected = true
            getVb().btnMonthly.setBackgroundResource(R.drawable.bg_unselected_button)
            getVb().ivMarkMonthly.setImageResource(R.drawable.ic_unselected)
            getVb().btnYearly.setBackgroundResource(R.drawable.bg_selected_button)
            getVb().ivMarkYearly.setImageResource(R.drawable.ic_selected)

            setDescriptionHighlight(R.string.pro_desc4_1, 60)
            getVb().ivDescDetail4.visibility = View.VISIBLE
        }
        updateProPrices(
            this, ActionGate.getString(
                ActionGate.PrefKeys.yearlyPrice, LookupStrings.decode("", "")
            ) ?: ""
        )
    }

    fun setDescriptionHighlight(resId: Int, highlightValue: Int) {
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
        getVb().tvDesc4.text = spannableString
    }

    override fun onProChanged(isActive: Boolean?) {
        super.onProChanged(isActive)
        if (isActive == true) {
            Logger.log(logTag, LookupStrings.decode("", ""))
            if (ActivityStackChecker.contains(this, SubscriptionFragment::class.java)) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, LookupStrings.decode("", ""))
            }

            if (mode == LookupStrings.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_Text2Image, prompt)
            } else if (mode == LookupStrings.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_Image2Image, prompt)
            } else if (mode == LookupStrings.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_Text2Image, negativePrompt)
            } else if (mode == LookupStrings.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_Image2Image, negativePrompt)
            } else if (mode == LookupStrings.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, LookupStrings.decode("", ""))
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_FaceSwap, prompt)
            } else if (mode == LookupStrings.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, LookupStrings.decode("", ""))
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success_FaceSwap, prompt)
            } else if (mode == LookupStrings.decode("", "")) {
                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, LookupStrings.decode("", ""))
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

            if (resultPending) {
                val data = Intent()
                data.putExtra(LookupStrings.decode("", ""), mode)
                data.putExtra(LookupStrings.decode("", ""), prompt)
                data.putExtra(LookupStrings.decode("", ""), true)
                setResult(RESULT_OK, data)
                finish()
                return
            }

            ActionGate.put(
                ActionGate.PrefKeys.showPaymentTip(),
                false
            )

            if (getVb().btnYearly.isSelected) {
                val priceCode = ActionGate.getString(
                    ActionGate.PrefKeys.orderId(), null
                )
                val regRate = if (hasYearlyDiscount) 5 else 0
                PurchaseReporter.report(
                    priceCode ?: "", 5, LookupStrings.decode("", ""), regRate, ProReportCallback(this)
                )

                Analytics.logEvent(this, AnalyticsEvent.ProPage_Success, LookupStrings.decode("", ""))
            } else {
                Analytics.logEvent(this, AnalyticsEvent.ProPage_Success, LookupStrings.decode("", ""))

                val priceCode = ActionGate.getString(
                    ActionGate.PrefKeys.orderId(), null
                )
                PurchaseReporter.report(
                    priceCode ?: "", 5, LookupStrings.decode("", ""), 0, ImageLoadCallback(this, 1)
                )
            }
        }
    }

    override fun onBackPressed() {
        if (getVb().freeTrialBuy.isShowing()) {
            getVb().freeTrialBuy.cancel()
            return
        }
        if (ActivityStackChecker.contains(this, ProDialogFragment::class.java)) {
            ActivityStackHelper.remove(this, ProDialogFragment::class.java)
            return
        }
        if (ActivityStackChecker.contains(this, RetainOfferFragment::class.java)) {
            ActivityStackHelper.remove(this, RetainOfferFragment::class.java)
            return
        }
        if (ActivityStackChecker.contains(this, SubscriptionFragment::class.java)) {
            val fragment = ActivityStackChecker.find(this, SubscriptionFragment::class.java) as SubscriptionFragment
            if (fragment.getVb().buyProPreLoading.isShowing()) {
                fragment.getVb().buyProPreLoading.cancel()
                return
            }
            fragment.requireActivity().finish()
            return
        }

        if (ActionGate.getBoolean(
                ActionGate.PrefKeys.showPaymentOnExit,
                true
            )
        ) {
            if (AppUtils.isPaymentAvailable(this)) {
                getVm().openPaymentPage(this)
                ActionGate.put(
                    ActionGate.PrefKeys.showPaymentOnExit,
                    false
                )
                return
            }
        }

        if (shouldShowPaywall()){
            ActivityStackHelper.add(this, RetainOfferFragment::class.java, null, R.id.flLayer)
            return
        }

        //点击返回
        ActionGate.onProPageClosed(sourceType)

        super.onBackPressed()
    }

    suspend fun proDelayedToast() {
        delay(300L)
        if (ActionGate.isPro()) {
            mode = LookupStrings.decode("", "")
            ToastUtils.showRes(R.string.welcome_to_pro)
        } else {
            ToastUtils.showText(
                getString(
                    R.string.continue_try, getString(R.string.try_item_photo)
                )
            )
        }
    }

    fun playAnimation() {
        if (animationState == ANIMATION_LOCAL && animationUrl.isNotEmpty()) {
            animationState = ANIMATION_REMOTE
            getVb().lavPro.setAnimationFromUrl(animationUrl)
        } else if (animationState == ANIMATION_REMOTE) {
            animationState = ANIMATION_LOCAL
            getVb().lavPro.setImageAssetsFolder(LookupStrings.decode("", ""))
            getVb().lavPro.setAnimation(LookupStrings.decode("", ""))
        } else return

        getVb().lavPro.playAnimation()
    }

    fun shouldShowPaywall(): Boolean {
        return (!ActionGate.isPro() && sourceType != 0 && ActionGate.closeCount(
            sourceType
        ) >= 4)
    }

    fun openPolicyPage(type: Int) {
        val intent = Intent(this, PolicyActivity::class.java)
        intent.putExtra(LookupStrings.decode("", ""), type)
        intent.putExtra(LookupStrings.decode("", ""), Color.BLACK)
        intent.putExtra(LookupStrings.decode("", ""), LookupStrings.decode("", ""))
        if (type == 0) {
            intent.putExtra(LookupStrings.decode("", ""), this.getString(R.string.privacy))
        } else {
            intent.putExtra(LookupStrings.decode("", ""), this.getString(R.string.terms_conditions))
        }
        Logger.log(logTag, LookupStrings.decode("", ""))
        startActivity(intent)
    }

    fun setMaskVisible(visible: Boolean) {
        val vMask: View? = getVb().vMask
        if (vMask != null) {
            val maskVisibility = if (visible) View.VISIBLE else View.GONE
            if (vMask.visibility != maskVisibility) {
                vMask.visibility = maskVisibility
            }
        }
    }

    fun updatePriceTexts(currencyCode: String, yearPrice: String) {
        val priceAnnotations = if (LanguageUtils.currentLanguage() == LookupStrings.decode("", "")) {
            if (getVb().btnYearly.isSelected) {
                getVb().tvD1.text = getString(R.string.trial_1_details_2, currencyCode)
                SpannableString(getString(R.string.pro_desc4_1_placeholder, currencyCode))
            } else {
                getVb().tvD1.text = getString(R.string.trial_1_details, yearPrice)
                SpannableString(getString(R.string.pro_desc4_placeholder, yearPrice))
            }
        } else {
            getVb().tvD1.text = getString(R.string.trial_1_details_2, currencyCode)
            SpannableString(getString(R.string.pro_desc5_placeholder, currencyCode))
        }
        val disclaimerText = getString(R.string.auto_billing_disclaimer)
        val termsText = getString(R.string.terms_of_service)
        val homeText = LookupStrings.decode("", "")
        val disclaimerIndex = priceAnnotations.indexOf(disclaimerText)
        val termsIndex = priceAnnotations.indexOf(termsText)
        val homeIndex = priceAnnotations.indexOf(homeText)
        if (homeIndex >= 0) {
            priceAnnotations.setSpan(
                TextAppearanceSpan(this, R.style.price_highlight_style),
                homeIndex,
                homeIndex + homeText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val disclaimerClickableSpan = DisclaimerClickSpan(this)
        val termsClickableSpan = TermsClickSpan(this)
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
        getVb().tvD.text = priceAnnotations
        getVb().tvD.movementMethod = LinkMovementMethod.getInstance()
    }
}
