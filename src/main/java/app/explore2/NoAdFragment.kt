/*
 * Offers a no-ads purchase. If the flag is already set on creation, the page only calls
 * logScreenView and does nothing more. Otherwise it logs a page view, asks the view model for
 * prices, wires four click targets and builds four descriptions, each with its keyword styled by a
 * TextAppearanceSpan. Prices arrive through onChanged. A true visibility change reports the
 * purchase, logs success, calls logScreenView and adds ProCelebrateFragment. onDestroy refreshes
 * the settings or saved screen that hosts it.
 */
package app.explore2

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import analytics.Analytics
import analytics.AnalyticsEvent
import strings.StringDecoder
import app.alledor.coroutines.VarArgsHolder
import app.model.AppDataStore
import app.navigation.FragmentNavigator
import report.PurchaseReporter
import app.ui.misc.NetworkUtils
import app.ui.misc.ToastHelper
import brarovel.ai.alledor.activity.PolicyActivity
import brarovel.ai.alledor.activity.SavedActivity
import brarovel.ai.alledor.activity.SettingsActivity
import brarovel.ai.alledor.databinding.ActivitySavedBinding
import brarovel.ai.alledor.databinding.FragmentNoAdBinding
import brarovel.ai.alledor.vm.ProViewModel

class NoAdFragment : BaseFragment<FragmentNoAdBinding, ProViewModel>(), View.OnClickListener {

 override fun onDestroy() {
  super.onDestroy()
  // A settings host reloads its pro items once this page goes away.
  if (hostActivity is SettingsActivity) {
   (hostActivity as SettingsActivity).refreshProItems()
  }
  if (hostActivity is SavedActivity) {
   val savedActivity = hostActivity as SavedActivity
   // With the flag set, the saved screen hides its no-ads layout if it is shown. Without it, the
   // switch is unchecked and the pro state refreshed, so the switch reflects that no purchase
   // happened.
   if (AppDataStore.checkFlagSet()) {
    val temp = (savedActivity.vb as ActivitySavedBinding).layoutNoAds
    if (temp != null && temp.visibility != View.GONE) {
     temp.visibility = View.GONE
     return
    }
   } else {
    (savedActivity.vb as ActivitySavedBinding).swNoAd.isChecked = false
    savedActivity.refreshProState()
   }
  }
 }

 override fun onResume() {
  super.onResume()
  val buyPreview = binding.buyProPreLoading
  // A running purchase keeps the preloading view; otherwise it is cancelled and the buy button is
  // reset on return.
  if (buyPreview.isPurchasing) return
  buyPreview.cancel()
 }

 override fun onViewCreated(view: View, bundle: Bundle?) {
  super.onViewCreated(view, bundle)
  // Returning early means no prices are requested, no clicks are wired and no texts are built.
  if (AppDataStore.checkFlagSet()) {
   logScreenView()
   return
  }
  Analytics.logEvent(appContext, AnalyticsEvent.PV, StringDecoder.d("", ""))
  viewModel.updatePrices(true)
  arrayOf(binding.btnClose, binding.btnBuy, binding.tvPrivacyPolicy, binding.tvTermsOfUse)
   .forEach { it?.setOnClickListener(this) }

  val s1 = getString(2131886613)
  val s = SpannableString(getString(2131886612, s1))
  // The span covers the first occurrence of the keyword, which must appear in the formatted text
  // for the start index to be valid.
  val keyword1Position = s.indexOf(s1)
  applyHighlightSpan(s, s1.length, keyword1Position)
  binding.tvDesc1.text = s

  // The number 4 is formatted into the keyword, and that keyword is then formatted into the
  // sentence.
  val string = getString(2131886615, 4)
  val s2 = SpannableString(getString(2131886614, string))
  val spanStart2 = s2.indexOf(string)
  applyHighlightSpan(s2, string.length, spanStart2)
  binding.tvDesc2.text = s2

  val string3 = getString(2131886617)
  val s3 = SpannableString(getString(2131886616, string3))
  val spanStart3 = s3.indexOf(string3)
  applyHighlightSpan(s3, string3.length, spanStart3)
  binding.tvDesc3.text = s3

  val string4 = getString(2131886619)
  val s4 = SpannableString(getString(2131886618, string4))
  val spanStart4 = s4.indexOf(string4)
  applyHighlightSpan(s4, string4.length, spanStart4)
  binding.tvDesc4.text = s4

  binding.lavBuy.addAnimatorListener(NoAdBuyAnimationListener(this))
 }

 /**
  * Styles the range [startIndex, startIndex + length): start 10 and length 5 cover characters 10
  * to 14. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start takes the style and text
  * inserted at the end does not.
  */
 fun applyHighlightSpan(s: SpannableString, length: Int, startIndex: Int) {
  s.setSpan(
   TextAppearanceSpan(hostActivity, 2131951977),
   startIndex,
   startIndex + length,
   Spannable.SPAN_INCLUSIVE_EXCLUSIVE
  )
 }

 override fun onChanged(value: VarArgsHolder) {
  when (value.code) {
   viewModel.requestCode -> {
    // The fourth argument is expected to be the price string; it is formatted into the label and
    // then styled where it first appears.
    val price = value.args[3] as String
    val s = SpannableString(getString(2131886623, price))
    val spanStart = s.indexOf(price)
    s.setSpan(
     TextAppearanceSpan(hostActivity, 2131951976),
     spanStart,
     spanStart + price.length,
     Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    binding.tvPrice.text = s
   }
  }
 }

 override fun onVisibilityChanged(isVisible: Boolean?) {
  // Only true acts; false and null are ignored.
  if (isVisible == true) {
   // The steps run in order: report the stored purchase key, log success, call logScreenView, then
   // add the celebration fragment to the container.
   val keyB = AppDataStore.getString(AppDataStore.StyleKeys.getPurchaseKey())
   PurchaseReporter.report(
    keyB ?: "",
    5,
    StringDecoder.d("", ""),
    0,
    PurchaseReportCallback()
   )
   Analytics.logEvent(appContext, AnalyticsEvent.EnterPro_Success, StringDecoder.d("", ""))
   logScreenView()
   FragmentNavigator.addFragment(
    hostActivity,
    ProCelebrateFragment::class.java,
    null,
    2131362198
   )
  }
 }

 // Closes the page, as its close button does.
 fun dismissPanel() {
  logScreenView()
 }

 override fun getLogTag(): String {
  return StringDecoder.d("", "")
 }

 override fun onClick(v: View?) {
  // Views are matched by identity, and each branch returns, so at most one action runs per click.
  if (v === binding.btnClose) {
   logScreenView()
   return
  }

  if (v === binding.btnBuy) {
   Analytics.logEvent(appContext, AnalyticsEvent.EnterPro_Click, StringDecoder.d("", ""))
   if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
    ToastHelper.showToastResource(2131886580)
    return
   }
   // the purchase starts once the preloading view is done
   binding.buyProPreLoading.start(1) { viewModel.purchase(false, hostActivity) }
   return
  }

  if (v === binding.tvPrivacyPolicy) {
   openPolicy(0)
   return
  }

  if (v === binding.tvTermsOfUse) {
   openPolicy(1)
   return
  }
 }

 /**
  * Index 0 picks the privacy title; any other index picks the terms title. The index itself is
  * also passed to PolicyActivity, along with black as a color extra.
  */
 fun openPolicy(index: Int) {
  val intent = Intent(hostActivity, PolicyActivity::class.java)
  intent.putExtra(StringDecoder.d("", ""), index)
  intent.putExtra(StringDecoder.d("", ""), Color.BLACK)
  intent.putExtra(StringDecoder.d("", ""), StringDecoder.d("", ""))
  intent.putExtra(
   StringDecoder.d("", ""),
   if (index == 0) getString(2131886770) else getString(2131886774)
  )
  startActivity(intent)
 }
}
