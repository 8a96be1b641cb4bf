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
import config.ActionGate
import display.WindowSetup
import navigation.ActivityStackChecker
import navigation.ActivityStackHelper
import promo.AppInfo
import session.ActivityTracker
import strings.LookupStrings
import brarovel.ai.alledor.databinding.ActivitySettingsBinding
import brarovel.ai.alledor.fragment.FeedbackActivityFragment
import brarovel.ai.alledor.fragment.NoAdFragment
import brarovel.ai.alledor.fragment.ProPageFragment
import brarovel.ai.alledor.vm.NoViewModel
import utils.ItemLongClickListener
import utils.LocaleHelper
import utils.ToastUtils
import java.util.ArrayList

class SettingsActivity : LoadingHostActivity<ActivitySettingsBinding, NoViewModel>() {

    companion object {
        @JvmField
        val relaunchExtraKey = LookupStrings.decode("", "")

        @JvmField
        val passthroughExtraKey = LookupStrings.decode("", "")
    }

    val tag = LookupStrings.decode("", "")

    val primaryItems = ArrayList<Pair<Int, String>>()

    val secondaryItems = ArrayList<Pair<Int, String>>()

    var primaryAdapter: SettingsAdapter? = null

    var secondaryAdapter: SettingsAdapter? = null

    var tapState = 0

    var lastTapTime = 0L

    var returnToMain = false

    var lastClickTime = 0L

    var appInfo: AppInfo? = null

    var logoTapCount = 0

    var lastLogoTapTime = 0L

    var logoTapState = 0

    override fun getTAG(): String = tag

    override fun onBackPressed() {
        if (ActivityStackChecker.isOpen(this, FeedbackActivityFragment::class.java)) {
            ActivityStackHelper.closeActivity(this, FeedbackActivityFragment::class.java)
        }
        if (ActivityStackChecker.isOpen(this, ProPageFragment::class.java)) {
            ActivityStackHelper.closeActivity(this, ProPageFragment::class.java)
            return
        }
        if (ActivityStackChecker.isOpen(this, NoAdFragment::class.java)) {
            val noAdFragment = ActivityStackChecker.findFragment(this, NoAdFragment::class.java) as NoAdFragment
            if (noAdFragment.getVb().buyProPreLoading.isShowing()) {
                noAdFragment.getVb().buyProPreLoading.hide()
            } else {
                noAdFragment.dismissPanel()
            }
            return
        }
        if (returnToMain) {
            returnToMainActivity()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowSetup.attach(this)
        ActivityTracker.attach(this)
        Analytics.logEvent(this, AnalyticsEvent.PV, LookupStrings.decode("", ""))
        getVb().layoutTop.ivBack.setOnClickListener(BackClickListener(this, 1))
        getVb().layoutTop.tvTitle.isVisible = true
        getVb().layoutTop.tvTitle.text = getString(2131886119)
        returnToMain = intent?.getBooleanExtra(LookupStrings.decode("", ""), false) ?: false

        val isPro = ActionGate.isPro()

        getVb().layoutPro.isVisible = !isPro

        getVb().btnPro.setOnClickListener(ProClickListener(this))

        getVb().tv1.text = getString(2131886684, 60)

        getVb().tvTip1.text = getString(2131886687, 300)

        var appVersionName = ""
        try {
            appVersionName = packageManager.getPackageInfo(packageName, 0).versionName.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val versionText = " $appVersionName"

        getVb().layoutTop.tvVersion.isVisible = true
        getVb().layoutTop.tvVersion.text = getString(2131886775) + versionText
        getVb().layoutTop.tvVersion.setOnClickListener(VersionClickListener(this))
        getVb().layoutTop.tvVersion.setOnLongClickListener(VersionLongClickListener(this))

        getVb().ivLogo.setOnClickListener(LogoClickListener(this, 0))
        getVb().ivLogo.setOnLongClickListener(LogoLongClickListener(this))

        primaryItems.add(Pair(2131231257, getString(2131886767)))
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

        getVb().recyclerView.adapter = primaryAdapter
        getVb().recyclerView1.adapter = secondaryAdapter

        intent?.let { currentIntent ->
            if (currentIntent.getBooleanExtra(relaunchExtraKey, false)) {
                finish()
                val currentLocale = LocaleHelper.getSelectedIndex()
                LocaleHelper.applyLocale(this, currentLocale)
                LocaleHelper.updateLocale(this, currentLocale)
                val relaunchIntent = Intent(this, SettingsActivity::class.java).apply {
                    putExtra(LookupStrings.decode("", ""), true)
                    putExtra(passthroughExtraKey, currentIntent.getBooleanExtra(passthroughExtraKey, false))
                    putExtra(LookupStrings.decode("", ""), currentIntent.getBooleanExtra(LookupStrings.decode("", ""), false))
                }
                startActivity(relaunchIntent)
            }
        }

        try {
            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                getVb().ivProBg.scaleX = -1f
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        if (!ActionGate.isPro()) {
            ProRepository.getInstance().proState.observe(this, ProStateListener(this))
        }

        val tipText = SpannableString(getString(2131886626))
        val keyword = LookupStrings.decode("", "")
        val start = tipText.indexOf(keyword)
        if (start >= 0) {
            tipText.setSpan(TextAppearanceSpan(this, 2131951916), start, start + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        getVb().tvDesc2.text = tipText
    }

    override fun onProChanged(isPro: Boolean?) {
        super.onProChanged(isPro)
        getVb().layoutPro.isVisible = isPro == false
        getVb().adLayout.isVisible = isPro == false
        refreshProItems()
    }

    override fun onResume() {
        super.onResume()
        // Hide the ad when the promoted app is already installed.
        appInfo?.packageName?.let { adPackage ->
            var installed = false
            try {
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
                getVb().adLayout.isVisible = false
            }
        }
    }

    fun refreshProItems() {
        if (ActionGate.isPro()) {
            primaryItems.find { it.second == getString(2131886622) }?.let {
                primaryAdapter?.updateItem(it)
            }
            secondaryItems.find { it.second == getString(2131886722) }?.let {
                secondaryAdapter?.updateItem(it)
            }
        } else {
            getVb().recyclerView.adapter?.notifyItemChanged(1)
        }
    }

    fun openPolicy(type: Int) {
        val intent = Intent(this, PolicyActivity::class.java).apply {
            putExtra(LookupStrings.decode("", ""), type)
            putExtra(LookupStrings.decode("", ""), -0x1000000)
            putExtra(LookupStrings.decode("", ""), LookupStrings.decode("", ""))
        }
        if (type == 0) {
            intent.putExtra(LookupStrings.decode("", ""), getString(2131886770))
        } else {
            intent.putExtra(LookupStrings.decode("", ""), getString(2131886774))
        }
        startActivity(intent)
    }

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
        if (tapState == 3) {
            if (ActionGate.readTime(ActionGate.PrefKeys.timerStartKey.value) > 0L) {
                ActionGate.writeTime(ActionGate.PrefKeys.timerStartKey.value, 0L)
                ToastUtils.show(LookupStrings.decode("", ""))
            } else {
                ActionGate.writeTime(ActionGate.PrefKeys.timerStartKey.value, SystemClock.elapsedRealtime())
                ToastUtils.show(LookupStrings.decode("", ""))
            }
        }
        tapState = 0
    }

    fun returnToMainActivity() {
        if (returnToMain) {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra(relaunchExtraKey, true)
                putExtra(
                    LookupStrings.decode("", ""),
                    getIntent().getBooleanExtra(LookupStrings.decode("", ""), false),
                )
            }
            startActivity(intent)
        }
        finish()
    }
}
