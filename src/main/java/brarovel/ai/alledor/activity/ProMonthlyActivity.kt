/*
 * Shows the monthly subscription screen. It logs page views, fills the price, trial and
 * renewal-date texts, plays a looping background video taken from a shared player pool, and sends
 * button taps to purchase, restore, close or the policy pages. Prices first come from stored
 * preferences in onCreate. They are replaced when the view model posts a result whose code equals
 * its request code. The pooled player is pinned under one key while the screen lives and released
 * in onDestroy. When the pro state turns true, enterProSource decides whether the screen returns a
 * result to its caller or shows a success notice.
 */
package brarovel.ai.alledor.activity

import analytics.Analytics
import analytics.AnalyticsEvent

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import app.billing.MivoViaManager
import callbacks.CallbackRef
import app.alledor.coroutines.VarArgsHolder
import mivovia.task.VideoListPlayerPool
import report.PurchaseReporter as SuccessNotice
import integrity.check.SignatureVerifier
import app.util.Logger2
import core.ActionGate
import integrity.check.SignatureVerifier as RestoreHelper
import integrity.check.SignatureVerifier as SetupHelper
import integrity.check.SignatureVerifier as StartupHelper
import strings.StringDecoder
import push.registration.ManagerTaskWrapper
import text.TextAppender

import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import brarovel.ai.alledor.R
import brarovel.ai.alledor.databinding.ActivityProMonthlyBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.ProMonthlyViewModel

import app.ui.misc.NetworkUtils
import app.ui.misc.ToastHelper
import app.ui.misc.ScreenUtils

/**
 * Acts as the click listener for every button and as the player listener, so this same instance is
 * added to and removed from the pooled ExoPlayer.
 */
class ProMonthlyActivity : BaseActivity<ActivityProMonthlyBinding, ProMonthlyViewModel>(), View.OnClickListener,
    Player.Listener {
    companion object {
        /**
         * Companion value, so every instance of this screen uses one pool key for obtaining,
         * pinning, unpinning and releasing its player.
         */
        val playerKey: String = StringDecoder.decode("", "")
    }

    var player: ExoPlayer? = null

    /**
     * Cleared when buy is tapped; onProChanged reads it to choose between returning a result to
     * the caller and showing the success notice.
     */
    var enterProSource = false
    @JvmField var resultReceived = false
    val enterProSourceKey: String = StringDecoder.decode("", "")

    override val TAG: String get() = StringDecoder.decode("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        if (AppUtils.isNewUser) {
            Analytics.logEvent(this, AnalyticsEvent.NewUser, StringDecoder.decode("", ""))
        }

        Analytics.logEvent(this, AnalyticsEvent.EnterPro_PV, enterProSourceKey)

        Analytics.logEvent(this, AnalyticsEvent.PV, StringDecoder.decode("", ""))
        ScreenUtils.setFullScreen(window, true)
        super.onCreate(savedInstanceState)
        SetupHelper.attach(this)
        StartupHelper.attach(this)
        // Fresh prices reach onChanged when the posted code equals vm.requestCode; until then the
        // stored price bound below stays on screen.
        vm.refreshPrices(true)
        vb.lavBuy.addAnimatorListener(LavBuyListener(this))
        vb.tvDesc1.text = getString(R.string.pro_monthly_desc1,300)

        // The array holds nullable views and is walked with ?., so a null entry is skipped instead
        // of throwing.
        val allBtns = arrayOf<View?>(
            vb.btnClose, vb.btnBuy, vb.btnTerms, vb.btnPolicy,vb.btnRestore
        )
        for (allBtn in allBtns) {
            allBtn?.setOnClickListener(this)
        }

        // Assigning paintFlags replaces any flags already set, leaving only the underline flag on
        // these two buttons.
        vb.btnTerms.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        vb.btnPolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        vb.btnRestore.text = ScreenUtils.underline(getString(R.string.tips_paid))

        // The renewal date is three days from now in the device time zone, formatted with the
        // first configured locale or the default one; Calendar rolls the month, so the 30th of a
        // 31-day month becomes the 2nd of the next.
        val c = java.util.Calendar.getInstance()
        //设置系统时区
        c.timeZone = TimeZone.getDefault()
        c.add(java.util.Calendar.DAY_OF_MONTH, 3)
        val locale: Locale =
            resources.configuration.locales.get(0)
                ?: Locale.getDefault()
        vb.tvRenewsDate.text = getString(
            R.string.pro_monthly_renews_date,
            SimpleDateFormat("", locale).apply { timeZone = TimeZone.getDefault() }
                .format(c.time)
        )

        val intent = Intent()
        intent.putExtra(
            StringDecoder.decode("", ""), StringDecoder.decode("", "")
        )

        // Set up front so that leaving without buying hands -99 and this extra back to the caller;
        // the enterProSource path in onProChanged replaces it with RESULT_OK.
        setResult(-99, intent)

        // A missing stored price becomes empty text rather than null, and missing trial days
        // become 0.
        val price = ActionGate.getString(ActionGate.PrefKeys.monthlyPriceKey(), StringDecoder.decode("", "")) ?: ""
        bindPriceTexts(
            ActionGate.getInt(ActionGate.PrefKeys.trialDaysKey(), 0),
            price
        )

        // With no holder from the pool, onCreate ends here and player stays null, so the ?. calls
        // in onResume, onPause and onDestroy do nothing.
        val holder = VideoListPlayerPool.obtainPlayer(playerKey, this, vb.playerContainer) ?: return
        // The key stays in pinnedKeys until onDestroy removes it, just before the player is
        // released.
        VideoListPlayerPool.pinnedKeys.add(playerKey)
        val exoPlayer = holder.exoPlayer
        // The URI text is what TextAppender writes with the package name, then a decoded string,
        // then the numeric id of R.raw.pro_monthly_video.
        val builder = StringBuilder()
        TextAppender.append("", "", packageName, builder)
        exoPlayer.setMediaItem(
            MediaItem.fromUri(
                Uri.parse(
                    builder.append(StringDecoder.decode("", "")).append(R.raw.pro_monthly_video).toString()
                )
            )
        )
        exoPlayer.prepare()
        // Removing before adding keeps this activity registered only once, even when the pooled
        // player already held it as a listener.
        exoPlayer.removeListener(this)
        exoPlayer.addListener(this)
        exoPlayer.play()
        exoPlayer.playWhenReady = true
        // Repeating the single item keeps the background video looping while the screen is open.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        holder.playerView?.player = exoPlayer
        player = exoPlayer
    }

    /**
     * Only results whose code equals vm.requestCode count as prices: args[0] must be the price
     * String and args[1] the trial-day Int, or the casts throw.
     */
    override fun onChanged(value: VarArgsHolder) {
        val args = value.args
        super.onChanged(value)
        if (value.code == vm.requestCode) {
            val price = args[0] as String
            bindPriceTexts(args[1] as Int, price)
        }
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * Detaches the listener, unpins and releases the pooled player by the shared key, then clears
     * the field so later calls see null.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.removeListener(this)
        VideoListPlayerPool.pinnedKeys.remove(playerKey)
        VideoListPlayerPool.releasePlayer(playerKey)
        player = null
    }

    /**
     * The still background stays visible until the first video frame renders; finish reverses the
     * swap.
     */
    override fun onRenderedFirstFrame() {
        vb.ivBg?.apply {
            if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
        }
        vb.playerContainer?.apply {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
    }

    /**
     * The views are switched back before super.finish runs, so the still image shows again instead
     * of the player container.
     */
    override fun finish() {
        vb.ivBg?.apply {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
        vb.playerContainer?.apply {
            if (visibility != View.GONE) visibility = View.GONE
        }
        super.finish()
    }

    /**
     * Only pro == true acts; false and null only reach the base class.
     */
    override fun onProChanged(pro: Boolean?) {
        super.onProChanged(pro)
        if (pro == true) {
            Logger2.debug(TAG, StringDecoder.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.EnterPro_Success, enterProSourceKey)
            // With enterProSource set, the caller gets RESULT_OK with a true flag and the screen
            // closes; otherwise the payment-tip flag is cleared and a success notice shows the
            // stored order id, or empty text when none is stored.
            if (enterProSource) {
                val intent = Intent()
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    true
                )
                setResult(RESULT_OK, intent)
                finish()
            } else {
                ActionGate.put(ActionGate.PrefKeys.showPaymentTip(), false)
                Analytics.logEvent(this, AnalyticsEvent.ProPage_Success, StringDecoder.decode("", ""))
                SuccessNotice.show(
                    SuccessNotice.main,
                    ActionGate.getString(ActionGate.PrefKeys.orderId(), null) ?: "",
                    5,
                    StringDecoder.decode("", ""),
                    0,
                    ProSuccessListener(this),
                    24
                )
            }
        }
    }

    /**
     * Views are matched against the binding by equality, so a tap on any view not listed here does
     * nothing.
     */
    override fun onClick(v: View) {
        when (v) {
            vb.btnClose -> {
                Logger2.debug(TAG, StringDecoder.decode("", ""))
                finish()
                return
            }

            vb.btnBuy -> {
                Logger2.debug(TAG, StringDecoder.decode("", ""))
                // 判断网络状态
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastHelper.showToastResource(R.string.network_error)
                    return
                }

                Analytics.logEvent(this, AnalyticsEvent.EnterPro_Click, enterProSourceKey)

                enterProSource = false
                Logger2.debug(TAG, StringDecoder.decode("", ""))

                // 购买商品
                vm.selectedPlan?.let {
                    MivoViaManager.purchase(
                        this, it
                    )
                } ?: run {
                    vm.refreshPrices(false)
                    ToastHelper.showToastResource(R.string.getPriceFailed)
                }
            }

            vb.btnRestore -> {
                Logger2.debug(TAG, StringDecoder.decode("", ""))
                RestoreHelper.attach(this)
                // Integrity check; any mismatch or error ends in a hard failure
                var index = 0
                try {
                    // Takes characters 2525 up to 2556, 31 in all; a shorter signature throws here
                    // and lands in the catch.
                    val signature = SignatureVerifier.getSignature(this).substring(2525, 2556)
                    val bytes = signature.toByteArray()
                    val expected = "".toByteArray()
                    // On an even millisecond count only indices 0 through a random limit below
                    // half the byte count are compared, at most 15 of 31 bytes; on an odd count
                    // the whole arrays must match.
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val limit = SignatureVerifier.random.nextInt(0, bytes.size / 2)
                        var result: Int
                        while (true) {
                            if (index > limit) {
                                result = 134217728
                                break
                            }
                            if (bytes[index] != expected[index]) {
                                result = 16
                                break
                            }
                            index++
                        }
                        // Passing the limit sets 134217728, which equals 0x8000000, so the xor is
                        // zero and fail is skipped; a mismatch sets 16, whose xor is nonzero.
                        if ((result xor 0x8000000) != 0) {
                            SignatureVerifier.fail()
                        }
                    } else if (!Arrays.equals(expected, bytes)) {
                        SignatureVerifier.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureVerifier.fail()
                }
                // After the check, loading is shown, a callback around this activity becomes the
                // purchase listener, and a ManagerTaskWrapper with argument 1 runs once the
                // manager is ready.
                vm.showLoading(this)
                MivoViaManager.getManager().purchaseListener = CallbackRef(ProMonthlyActivityCallback(this))
                val client = MivoViaManager.getManager()
                client.runWhenReady(ManagerTaskWrapper(client, 1))
            }

            vb.btnTerms -> {
                openPolicy(1)
            }

            vb.btnPolicy -> {
                openPolicy(0)
            }
        }
    }


    /**
     * Type 0 opens PolicyActivity with the privacy policy title, and any other value with the
     * terms of service title; the type, black colour and a fixed extra go along too.
     */
    fun openPolicy(type: Int) {
        val intent = Intent(this, PolicyActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), type)
        intent.putExtra(StringDecoder.decode("", ""), Color.BLACK)
        intent.putExtra(
            StringDecoder.decode("", ""), StringDecoder.decode("", "")
        )
        if (type == 0) {
            intent.putExtra(
                StringDecoder.decode("", ""),
                getString(R.string.gp_minetab_view_privacy_policy)
            )
        } else {
            intent.putExtra(
                StringDecoder.decode("", ""),
                getString(R.string.gp_minetab_view_terms_of_service)
            )
        }
        Logger2.debug(TAG, StringDecoder.decode("", ""))
        startActivity(intent)
    }


    /**
     * Fills the free-days, monthly-price and description texts, then builds a legal text whose
     * terms and privacy titles become links to openPolicy(1) and openPolicy(0).
     */
    fun bindPriceTexts(days: Int, price: String) {
        vb.tvDaysFree.text = getString(R.string.pro_monthly_days_free, days)
        vb.tvPriceMonthly.text = getString(R.string.pro_monthly_price, price)
        vb.tvD1.text = getString(R.string.pro_monthly_desc5, price)

        val termsStr =
            getString(R.string.terms_of_use)
        val privacyStr =
            getString(R.string.privacy_policy)
        // The format gets the fixed number 3, the price and both titles; indexOf then finds each
        // title, so each link covers its first occurrence.
        val tempStr = getString(R.string.pro_monthly_desc3, 3, price, termsStr, privacyStr)
        val descSS = SpannableString(tempStr)

        val daysPriceStr = StringDecoder.decode("", "")
        val termsStart = tempStr.indexOf(termsStr)
        val privacyStart = tempStr.indexOf(privacyStr)
        val daysPriceStart = tempStr.indexOf(daysPriceStr)

        // The styled span is applied only when the days-price text occurs in the formatted string.
        if (daysPriceStart >= 0) {
            descSS.setSpan(
                TextAppearanceSpan(this, R.style.descDaysPriceStyle1),
                daysPriceStart,
                daysPriceStart + daysPriceStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }


        // Both spans set colour and underline in updateDrawState, so the colour string is parsed
        // on every draw.
        val docOne = object : ClickableSpan() {
            override fun onClick(view: View) {
                openPolicy(1)

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor(StringDecoder.decode("", ""))
                ds.isUnderlineText = true
            }
        }
        val docTwo = object : ClickableSpan() {
            override fun onClick(view: View) {
                openPolicy(0)

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor(StringDecoder.decode("", ""))
                ds.isUnderlineText = true
            }
        }

        descSS.setSpan(
            docOne, termsStart, termsStart + termsStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        descSS.setSpan(
            docTwo, privacyStart, privacyStart + privacyStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        vb.tvD.text = descSS
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // would only be drawn.
        vb.tvD.movementMethod = LinkMovementMethod.getInstance()
    }

}
