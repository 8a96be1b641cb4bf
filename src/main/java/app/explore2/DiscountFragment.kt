/*
 * Shows a discount offer for the "vip" product and runs a countdown for it. The product goes to
 * the view model if it is already loaded; otherwise products are queried and a listener built on
 * the view model is registered. Prices come from the arguments, with stored values used when an
 * argument is missing or empty. The offer's first-shown time is stored once, so later openings
 * resume the countdown rather than restarting it. Buying first checks the network and starts the
 * preloading view, which runs viewModel.buy when done. onResume cancels the preloading view unless
 * a purchase is under way.
 */
package app.explore2

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import analytics.AnalyticsEvent
import app.billing.MivoViaManager
import strings.StringDecoder
import app.alledor.coroutines.VarArgsHolder
import app.alledor.coroutines.VipPurchaseListener
import app.model.AppDataStore
import app.ui.misc.NetworkUtils
import app.ui.misc.ToastHelper
import app.ui.misc.ViewAnimUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import brarovel.ai.alledor.databinding.FragmentDiscountBinding
import brarovel.ai.alledor.vm.DiscountViewModel

class DiscountFragment : BaseFragment<FragmentDiscountBinding, DiscountViewModel>(),
 View.OnClickListener {
 /**
  * Starts at 86399 and is reduced in onViewCreated by the seconds elapsed since the stored start,
  * then counted down once a second.
  */
 @JvmField
 var secondsLeft = 86399
 var oldPrice = ""
 var newPrice = ""
 @JvmField
 var endTimeMillis = 0L

 override fun onResume() {
  super.onResume()
  val buyPreview = binding.buyProPreLoading
  // While a purchase is running the preloading view is left alone; otherwise it is cancelled, so
  // returning to the screen resets the buy button.
  if (buyPreview.isPurchasing) return
  buyPreview.cancel()
 }

 @SuppressLint("ResourceType")
 override fun onViewCreated(view: View, bundle: Bundle?) {
  super.onViewCreated(view, bundle)
  Analytics.logEvent(hostActivity, AnalyticsEvent.PV, StringDecoder.d("", ""))
  val statusBarHeight = ViewAnimUtils.getStatusBarHeight(hostActivity)
  val layoutParams = binding.btnClose.layoutParams as ConstraintLayout.LayoutParams
  val topMargin = statusBarHeight + resources.getDimension(2131165481).toInt()
  layoutParams.topMargin = topMargin
  layoutParams.marginStart = resources.getDimension(2131165506).toInt()
  val vm = viewModel
  val product = MivoViaManager.getProduct("vip")
  if (product == null) {
   MivoViaManager.queryProducts()
   MivoViaManager.listener = VipPurchaseListener(vm)
  } else {
   vm.loadDiscount(product)
  }
  oldPrice = arguments?.getString(StringDecoder.d("", "")) ?: ""
  newPrice = arguments?.getString(StringDecoder.d("", "")) ?: ""
  // The stored price is used only when the argument is absent or empty.
  oldPrice.takeIf { it.isNullOrEmpty() }?.let {
   oldPrice = AppDataStore.getStringOr(AppDataStore.StyleKeys.oldPriceKey.value, "") ?: ""
  }
  newPrice.takeIf { it.isNullOrEmpty() }?.let {
   newPrice = AppDataStore.getStringOr(AppDataStore.StyleKeys.newPriceKey.value, "") ?: ""
  }
  binding.tvOldPrice.text = oldPrice
  binding.tvNewPrice.text = newPrice
  val mContext = hostActivity
  viewModel.loadTitles(mContext, binding.tvDiscountTitle, binding.tvDiscountTitle1)
  ViewAnimUtils.setClickListeners(this, binding.btnClose, binding.btnBuy)
  binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
  endTimeMillis = AppDataStore.getLong(AppDataStore.StyleKeys.discountStartKey.value)
  // A zero from the store means no start has been saved yet, so now becomes the start and is
  // persisted for later openings.
  if(endTimeMillis == 0L) {
   endTimeMillis = System.currentTimeMillis()
   AppDataStore.setValue(AppDataStore.StyleKeys.discountStartKey.value, endTimeMillis)
  }
  // take off the seconds already gone since the offer was first shown
  secondsLeft += ((endTimeMillis - System.currentTimeMillis()) / 1000).toInt()
  // If the start was saved 100500 ms ago, the integer division gives -100, so the countdown
  // resumes at 86299. After more than 86399 seconds the value is already at or below zero and the
  // loop never runs. The loop belongs to lifecycleScope, so it stops with the fragment.
  lifecycleScope.launch {
   // count the offer time down once a second
   while (secondsLeft > 0) {
    delay(1000)
    secondsLeft--
   }
  }
  binding.lavBuy.addAnimatorListener(BuyAnimationListener(this))
 }

 override fun getLogTag(): String {
  return StringDecoder.d("", "")
 }

 override fun onChanged(value: VarArgsHolder) {
  // Only the discount request is handled; a false first argument swaps the first description for a
  // fixed string resource.
  if (value.code == viewModel.discountRequestCode) {
   val show = value.args[0] as Boolean
   if (!show) {
    binding.tvDesc1.setText(2131886679)
   }
  }
 }

 override fun onClick(v: View?) {
  val id = v?.id
  // Close finishes the whole host activity rather than only removing this fragment.
  if(id == binding.btnClose.id) {
   hostActivity.finish()
  }
  if(id == binding.btnBuy.id) {
   Analytics.logEvent(hostActivity, AnalyticsEvent.EnterPro_Click, StringDecoder.d("", ""))
   if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
    ToastHelper.showToastResource(2131886580)
    return
   }
   // A stored counter above zero picks preloading index 0, and zero or less picks 1. With no
   // stored counter the default 3 applies, giving index 0.
   val index = if (AppDataStore.getIntOr(AppDataStore.StyleKeys.getCounterKey(), 3) > 0) {
    0
   } else {
    1
   }
   // the purchase starts once the preloading view is done
   binding.buyProPreLoading.start(index) { viewModel.buy(hostActivity) }
  }
 }
}
