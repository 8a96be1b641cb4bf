/*
 * Rolls a counter TextView to a new number. A styled copy is added beside tv and slides in from
 * below for an increase, or from above otherwise. tv slides out the other way over 300 ms, then
 * takes the new value and resets, and the copy is removed. If any step throws, the value is set
 * directly and the error is logged and recorded.
 */
package brarovel.ai.alledor.vm

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView

import app.util.Logger2

import brarovel.ai.alledor.activity.MainActivity
import brarovel.ai.alledor.utils.AppUtils
import dialog.DialogHelper
import dialog.NoticeDialogFragment

class MainViewModel(app: Application) : BaseViewModel(app) {
    val TAG = "MainViewModel"

    /**
     * Shows [message] over the main screen (whose mask is up while it asks): confirm goes to
     * [callback]'s onConfirm, cancel to onCancel; either answer takes the mask down first.
     */
    fun showTipDialog(activity: MainActivity, message: String, callback: DialogHelper.Callback) {
        NoticeDialogFragment.show(activity, message, object : NoticeDialogFragment.DialogListener {
            override fun onPositive() {
                activity.showLoading(false)
                callback.onConfirm()
            }

            override fun onNegative() {
                activity.showLoading(false)
                callback.onCancel()
            }
        })
    }

    companion object {
        @JvmStatic
        fun animateNumberChange(
            model: MainViewModel,
            tv: TextView,
            oldValue: Int,
            newValue: Int
        ) {
            val isIncrease = newValue > oldValue
            try {
                val newTv = TextView(tv.context).apply {
                    layoutParams = tv.layoutParams
                    text = newValue.toString()
                    // textSize reads back in pixels, but the setter takes sp, so the pixel value
                    // is divided by scaledDensity; for example, 42 px at density 2.625 gives 16
                    // sp.
                    textSize = (tv.textSize / tv.resources.displayMetrics.scaledDensity)
                    setTextColor(tv.currentTextColor)
                    typeface = tv.typeface
                }

                val container = tv.parent as ViewGroup
                // walk backwards so removing a child does not skip the next one
                for (i in container.childCount - 1 downTo 0) {
                    val child = container.getChildAt(i)
                    // This removes every other TextView sibling, including a copy left by an
                    // unfinished earlier call.
                    if (child is TextView && child != tv) {
                        container.removeView(child)
                    }
                }
                container.addView(newTv)


                val height = tv.height.toFloat()
                // With a height of 60, an increase starts the copy at 60 while tv moves to -60,
                // and a decrease does the reverse.
                newTv.translationY = if (isIncrease) height else -height
                newTv.alpha = 0f

                newTv.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(300)
                    .start()

                tv.animate()
                    .translationY(if (isIncrease) -height else height)
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction {
                        tv.text = newValue.toString()
                        tv.translationY = 0f
                        tv.alpha = 1f

                        container.removeView(newTv)
                    }
                    .start()

            } catch (e: Exception) {
                tv.text = newValue.toString()
                Logger2.log(model.TAG, "animateNumberChange error: $e")
                AppUtils.reportException(Exception("animateNumberChange error: ${e.message}"))
            }
        }
    }
}
