/*
 * Builds the settings screen from two lists of label pairs, each handed to its own
 * SettingsAdapter. Entries for buying Pro are left out for Pro users and refreshed when the Pro
 * state changes. Back presses first close any visible feedback, Pro or no-ad fragment, and only
 * then leave, starting MainActivity first when the launch intent asked for it. Started with the
 * relaunch extra, the screen finishes, reapplies the saved locale and starts a fresh copy of
 * itself that carries its flags along. tapState and lastTapTime are shared by countTap and
 * toggleTimer, which must run in that order for a timer toggle to happen.
 */
package brarovel.ai.alledor.activity

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.view.isVisible
import billing.ProRepository
import core.ActionGate
import app.ui.misc.ScreenUtils
import app.navigation.FragmentLookup
import app.navigation.FragmentNavigator
import promo.AppInfo
import integrity.check.SignatureVerifier as ActivityTracker
import strings.StringDecoder
import brarovel.ai.alledor.databinding.ActivitySettingsBinding
import app.explore2.FeedbackFragment as FeedbackActivityFragment
import app.explore2.NoAdFragment
import app.explore2.ProCelebrateFragment as ProPageFragment
import brarovel.ai.alledor.vm.NoViewModel
import utils.ItemLongClickListener
import app.ui.misc.LocaleHelper
import app.ui.misc.ToastHelper
import java.util.ArrayList

class SettingsActivity : BaseActivity<ActivitySettingsBinding, NoViewModel>() {

    companion object {
        @JvmField
        val relaunchExtraKey = StringDecoder.decode("", "")

        @JvmField
        val passthroughExtraKey = StringDecoder.decode("", "")

        /** The screen's log tag for callers outside it. */
        @JvmField
        val TAG: String = SettingsActivity::class.java.simpleName
    }

    val tag = StringDecoder.decode("", "")

    /**
     * Each entry pairs an int resource with its label, and refreshProItems finds entries by that
     * label text.
     */
    val primaryItems = ArrayList<Pair<Int, String>>()

    val secondaryItems = ArrayList<Pair<Int, String>>()

    var primaryAdapter: SettingsAdapter? = null

    var secondaryAdapter: SettingsAdapter? = null

    /**
     * Holds 0 to 3 quick taps: countTap writes it, and toggleTimer reads it and then resets it.
     */
    var tapState = 0

    var lastTapTime = 0L

    /**
     * Read from the launch intent in onCreate. When true, leaving the screen starts MainActivity
     * first.
     */
    var returnToMain = false

    @JvmField
    var lastClickTime = 0L

    @JvmField
    var clickCount = 0

    var appInfo: AppInfo? = null

    var logoTapCount = 0

    var lastLogoTapTime = 0L

    var logoTapState = 0

    override val TAG: String get() = tag

    /**
     * Overlays are closed one per press in a fixed order, and the screen is left only when none is
     * visible.
     */
    override fun onBackPressed() {
        if (FragmentLookup.isFragmentVisible(this, FeedbackActivityFragment::class.java)) {
            FragmentNavigator.popFragment(this, FeedbackActivityFragment::class.java)
            return
        }
        if (FragmentLookup.isFragmentVisible(this, ProPageFragment::class.java)) {
            FragmentNavigator.popFragment(this, ProPageFragment::class.java)
            return
        }
        if (FragmentLookup.isFragmentVisible(this, NoAdFragment::class.java)) {
            val noAdFragment = FragmentLookup.findFragment(this, NoAdFragment::class.java) as NoAdFragment
            // While the purchase preloader is showing, back cancels it instead of closing the
            // panel.
            if (noAdFragment.binding.buyProPreLoading.isShowing()) {
                noAdFragment.binding.buyProPreLoading.cancel()
            } else {
                noAdFragment.dismissPanel()
            }
            return
        }
        // returnToMainActivity finishes the activity itself, and super.onBackPressed still runs
        // afterwards.
        if (returnToMain) {
            returnToMainActivity()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarStyle(window, 6)
        ActivityTracker.attach(this)
        Analytics.logEvent(this, AnalyticsEvent.PV, StringDecoder.decode("", ""))
        vb.layoutTop.ivBack.setOnClickListener(BackClickListener(this, 1))
        vb.layoutTop.tvTitle.isVisible = true
        vb.layoutTop.tvTitle.text = getString(2131886119)
        // A null intent or a missing extra both give false.
        returnToMain = intent?.getBooleanExtra(StringDecoder.decode("", ""), false) ?: false

        val isPro = ActionGate.isPro()

        vb.layoutPro.isVisible = !isPro

        vb.btnPro.setOnClickListener(SettingsClickListener(this))

        vb.tv1.text = getString(2131886684, 60)

        vb.tvTip1.text = getString(2131886687, 300)

        // If the package lookup fails, the version label ends with a single space and no number.
        var appVersionName = ""
        try {
            appVersionName = packageManager.getPackageInfo(packageName, 0).versionName.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val versionText = " $appVersionName"

        vb.layoutTop.tvVersion.isVisible = true
        vb.layoutTop.tvVersion.text = getString(2131886775) + versionText
        vb.layoutTop.tvVersion.setOnClickListener(VersionClickListener(this))
        vb.layoutTop.tvVersion.setOnLongClickListener(SettingsLongClickListener2(this))

        vb.ivLogo.setOnClickListener(LogoClickListener(this, 0))
        vb.ivLogo.setOnLongClickListener(LogoLongClickListener(this))

        primaryItems.add(Pair(2131231257, getString(2131886767)))
        // Free users get four primary and five secondary entries, and Pro users get three and
        // four.
        if (!ActionGate.isPro()) {
            primaryItems.add(Pair(2131231258, getString(2131886622)))
        }
        primaryItems.add(Pair(2131231251, getString(2131886429)))
        primaryItems.add(Pair(2131231252, getString(2131886771)))

        secondaryItems.add(Pair(2131231186, getString(2131886333)))
        secondaryItems.add(Pair(2131231253, getString(2131886766)))
        secondaryItems.add(Pair(2131231254, getString(2131886774)))
        secondaryItems.add(Pair(2131231255, getString(2131886770)))
        if (!ActionGate.isPro()) {
            secondaryItems.add(Pair(2131231260, getString(2131886722)))
        }

        primaryAdapter = createAdapter(primaryItems)
        secondaryAdapter = createAdapter(secondaryItems)

        vb.recyclerView.adapter = primaryAdapter
        vb.recyclerView1.adapter = secondaryAdapter

        // finish runs before the new instance starts. The saved locale index is applied and stored
        // again so the relaunched screen is created with it, and the flags are copied from the
        // incoming intent so they survive the restart.
        intent?.let { currentIntent ->
            if (currentIntent.getBooleanExtra(relaunchExtraKey, false)) {
                finish()
                val currentLocale = LocaleHelper.getSavedIndex()
                LocaleHelper.applyLocale(this, currentLocale)
                LocaleHelper.saveLocale(this, currentLocale)
                val relaunchIntent = Intent(this, SettingsActivity::class.java).apply {
                    putExtra(StringDecoder.decode("", ""), true)
                    putExtra(passthroughExtraKey, currentIntent.getBooleanExtra(passthroughExtraKey, false))
                    putExtra(StringDecoder.decode("", ""), currentIntent.getBooleanExtra(StringDecoder.decode("", ""), false))
                }
                startActivity(relaunchIntent)
            }
        }

        try {
            // In right-to-left layouts the Pro background is mirrored horizontally, and any
            // failure here is only logged.
            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                vb.ivProBg.scaleX = -1f
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // Only free users observe Pro state, and the observer is bound to this activity's
        // lifecycle.
        if (!ActionGate.isPro()) {
            ProRepository.getInstance().proState.observe(this, ProStateListener(this))
        }

        val tipText = SpannableString(getString(2131886626))
        val keyword = StringDecoder.decode("", "")
        // If the keyword is absent, indexOf gives -1 and the text is set without styling.
        val start = tipText.indexOf(keyword)
        if (start >= 0) {
            tipText.setSpan(TextAppearanceSpan(this, 2131951916), start, start + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        vb.tvDesc2.text = tipText
    }

    /**
     * isPro == false is false for null, so an unknown state hides both the Pro banner and the ad
     * area.
     */
    override fun onProChanged(isPro: Boolean?) {
        super.onProChanged(isPro)
        vb.layoutPro.isVisible = isPro == false
        vb.adLayout.isVisible = isPro == false
        refreshProItems()
    }

    override fun onResume() {
        super.onResume()
        // Hide the ad when the promoted app is already installed.
        appInfo?.packageName?.let { adPackage ->
            var installed = false
            try {
                // DEFAULT or ENABLED counts as installed. For a missing package the call throws
                // IllegalArgumentException, which leaves the ad as it was.
                val enabledSetting = packageManager.getApplicationEnabledSetting(adPackage)
                if (enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
                    enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                ) {
                    installed = true
                }
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            if (installed) {
                vb.adLayout.isVisible = false
            }
        }
    }

    /** Shows the settings items again after the Pro state changed. */
    fun refreshSettings() = refreshProItems()

    /**
     * For Pro users the Pro entries are found by label and passed to updateItem. Otherwise only
     * position 1 of the primary list is redrawn, which is where that entry sits for free users.
     */
    fun refreshProItems() {
        if (ActionGate.isPro()) {
            primaryItems.find { it.second == getString(2131886622) }?.let {
                primaryAdapter?.updateItem(it)
            }
            secondaryItems.find { it.second == getString(2131886722) }?.let {
                secondaryAdapter?.updateItem(it)
            }
        } else {
            vb.recyclerView.adapter?.notifyItemChanged(1)
        }
    }

    /**
     * Type 0 gets one label as title and any other value gets the other. The type itself is passed
     * on as an extra.
     */
    fun openPolicy(type: Int) {
        val intent = Intent(this, PolicyActivity::class.java).apply {
            putExtra(StringDecoder.decode("", ""), type)
            putExtra(StringDecoder.decode("", ""), -0x1000000)
            putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        if (type == 0) {
            intent.putExtra(StringDecoder.decode("", ""), getString(2131886770))
        } else {
            intent.putExtra(StringDecoder.decode("", ""), getString(2131886774))
        }
        startActivity(intent)
    }

    /**
     * The version text is read again for each adapter and given to both click listeners. A failed
     * lookup leaves it as a single space.
     */
    fun createAdapter(items: ArrayList<Pair<Int, String>>): SettingsAdapter {
        var appVersionName = ""
        try {
            appVersionName = packageManager.getPackageInfo(packageName, 0).versionName.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val versionText = " $appVersionName"

        return SettingsAdapter(items, this).apply {
            clickListener = ItemClickListener(items, this@SettingsActivity, versionText)
            longClickListener = ItemLongClickListener(this@SettingsActivity, versionText, items)
        }
    }

    // Counts quick successive taps; a pause over one second starts again at 1.
    fun countTap() {
        val currentTime = System.currentTimeMillis()
        // Taps at 0, 400 and 800 ms give 1, 2 and 3. A fourth tap within a second wraps to 0, and
        // a gap over 1000 ms restarts at 1.
        if (currentTime - lastTapTime > 1000) {
            tapState = 1
        } else {
            if (++tapState > 3) {
                tapState = 0
            }
        }
        lastTapTime = currentTime
    }

    fun toggleTimer() {
        // Only exactly three quick taps toggle the timer. tapState is cleared on every call, so
        // each toggle needs a new run of taps.
        if (tapState == 3) {
            if (ActionGate.readTime(ActionGate.PrefKeys.timerStartKey.value) > 0L) {
                ActionGate.writeTime(ActionGate.PrefKeys.timerStartKey.value, 0L)
                ToastHelper.showToast(StringDecoder.decode("", ""))
            } else {
                // A stored 0 means off. Any other value is the elapsedRealtime start, which
                // wall-clock changes leave unaffected.
                ActionGate.writeTime(ActionGate.PrefKeys.timerStartKey.value, SystemClock.elapsedRealtime())
                ToastHelper.showToast(StringDecoder.decode("", ""))
            }
        }
        tapState = 0
    }

    // The top bar's back arrow.
    fun dismiss() {
        onBackPressed()
    }

    /**
     * Without returnToMain this only finishes. With it, MainActivity is started with the relaunch
     * flag set and one flag copied from this screen's intent.
     */
    fun returnToMainActivity() {
        if (returnToMain) {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra(relaunchExtraKey, true)
                putExtra(
                    StringDecoder.decode("", ""),
                    getIntent().getBooleanExtra(StringDecoder.decode("", ""), false),
                )
            }
            startActivity(intent)
        }
        finish()
    }
}
