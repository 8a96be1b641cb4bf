package brarovel.ai.alledor.vm

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.misc.ScreenUtils
import app.billing.MivoViaManager
import app.mivovia.ui.PurchaseUpdateListener
import app.pricing.BillingProduct
import brarovel.ai.alledor.R
import brarovel.ai.alledor.databinding.LayoutMivoViaAddSuccessBinding

class MivoViaAddViewModel(app: Application) : BaseViewModel(app) {

    /** Before a purchase flow: the screen waits for the billing answer. */
    fun prepare(host: AppCompatActivity) {
        isLoadingShowing = true
    }

    /** The 1-video and 5-video packs' products (the Pro ones for a Pro user); null until the product query answers. */
    @JvmField var oneCreditProduct: BillingProduct? = null
    @JvmField var fiveCreditProduct: BillingProduct? = null

    /** The event code of the packs' prices. */
    @JvmField val requestCode = hashCode() + 40961

    /** Queries the video packs (one-time products); PurchaseUpdateListener takes the answer. */
    fun loadPrices() {
        MivoViaManager.listener = PurchaseUpdateListener(this)
        MivoViaManager.queryInAppProducts(listOf("ai_video_1", "ai_video_1_pro", "ai_video_5", "ai_video_5_pro"))
    }

    /** The packs' prices for the screen, as event [code]: [oneCreditPrice], [fiveCreditOriginalPrice], [fiveCreditPrice]. */
    fun onPricesLoaded(code: Int, oneCreditPrice: String, fiveCreditOriginalPrice: String, fiveCreditPrice: String) {
        sendEvent(code, oneCreditPrice, fiveCreditOriginalPrice, fiveCreditPrice)
    }

    override fun onCleared() {
        MivoViaManager.listener = null
    }


    companion object {

       @JvmStatic
       fun showBuySuccess(host: AppCompatActivity, count: Int, onFinished: () -> Unit) {
            val dialogBinding = LayoutMivoViaAddSuccessBinding.inflate(LayoutInflater.from(host))
            val dialog = Dialog(host, R.style.TransparentDialog)
            dialog.setContentView(dialogBinding.root)
            // Only counts above 1 take the plural label, so 1, 0 and negative counts all get the
            // singular one.
            if (count > 1) {
                dialogBinding.tvVideos.setText(R.string.videos)
            } else {
                dialogBinding.tvVideos.setText(R.string.video)
            }
            // For example, a count of 3 shows "+3".
            dialogBinding.tvCount.text = "+$count"
            dialog.window?.let {
                // Sized to the full screen width and display height so the transparent dialog
                // spans the whole window.
                it.setLayout(
                    ScreenUtils.getScreenWidth(host),
                    (host.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
                        val metrics = DisplayMetrics()
                        it.defaultDisplay.getMetrics(metrics)
                        metrics.heightPixels
                    })
            }
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setWindowAnimations(R.style.Animation_Dialog_Delay)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            // Close the dialog after a short delay unless the activity is already finishing
            host.lifecycleScope.launch {
                // If the activity is destroyed during the 2.5 second wait, lifecycleScope cancels
                // this coroutine, so neither dismiss nor onFinished runs.
                delay(2500)
                if (!host.isFinishing) {
                    dialog.dismiss()
                    onFinished()
                }
            }
        }
    }
}
