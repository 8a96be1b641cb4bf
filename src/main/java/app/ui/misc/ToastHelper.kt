/*
 * Shows short toasts in two ways: a one-off styled toast, or a single reused toast whose repeated
 * text is throttled. showToast and showToastResource resolve the text and call showThrottledToast.
 * When the app context is an Activity, that method hands off to ShowToastRunnable; otherwise it
 * drives the shared currentToast. The shared toast, lastMessage and both timestamps persist
 * between calls without locking, and creating a Toast needs a thread with a Looper.
 */
package app.ui.misc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.R
import brarovel.ai.alledor.utils.AppUtils

object ToastHelper {
    private var currentToast: Toast? = null

    /**
     * Holds the text last set by the new-message branch and is compared with incoming text to
     * choose between throttling and replacing.
     */
    private var lastMessage: String? = null

    /**
     * lastShownTime records when the shared toast was last shown by the first-show or repeat
     * branch. lastMessageTime records the latest call that reached the throttle checks.
     */
    private var lastShownTime: Long = 0
    private var lastMessageTime: Long = 0

    /**
     * Uses reflection to reach the toast's private mTN field and its mHandler, then replaces that
     * handler with a SafeHandler wrapping the original. Any reflection failure is printed, and the
     * toast keeps its own handler.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private fun hookToastHandler(toast: Toast) {
        try {
            val tnField = Toast::class.java.getDeclaredField("mTN")
            tnField.isAccessible = true
            val tnInstance = tnField.get(toast)
            val handlerField = tnField.type.getDeclaredField("mHandler")
            handlerField.isAccessible = true
            val originalHandler = handlerField.get(tnInstance) as Handler
            // 替换为 safe handler
            val safeHandler = SafeHandler(originalHandler)
            handlerField.set(tnInstance, safeHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a centered toast showing white 14 sp text on bg_button_toast with 14 dp padding. It
     * bypasses the shared toast and throttling, so every call shows a new toast.
     */
    fun showCustomToast(context: Context, message: String) {
        val toast = Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
        }

        val textView = TextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
            textSize = 14f
            val paddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                14f,
                context.resources.displayMetrics
            ).toInt()
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            typeface = ResourcesCompat.getFont(context, R.font.coiny)
            background = ContextCompat.getDrawable(context, R.drawable.bg_button_toast)
            gravity = Gravity.CENTER
        }

        toast.view = textView
        toast.show()
    }

    @JvmStatic
    fun showToast(s: String) {
        showThrottledToast(MyApp.getContext(), s)
    }

    @JvmStatic
    fun showToastResource(@StringRes messageId: Int) {
        showThrottledToast(
            MyApp.getContext(),
            AppUtils.appContext.resources.getString(messageId)
        )
    }

    private fun showThrottledToast(context: Context, message: String) {

        if (context is Activity) {
            context.runOnUiThread(ShowToastRunnable(context, message, 2000))
            return
        }

        if (currentToast == null) {
            try {
                // If makeText throws, currentToast stays null and the next call attempts creation
                // again.
                currentToast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
                hookToastHandler(currentToast!!)
                currentToast?.show()
                lastShownTime = System.currentTimeMillis()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return // 不节流第一次!!!!!
        }

        lastMessageTime = System.currentTimeMillis()

        // The same text is shown again only when more than 2000 ms have passed since
        // lastShownTime. For example, after a show at t=0, a repeat at 1500 is dropped, and one at
        // 2100 shows and moves lastShownTime to 2100.
        if (TextUtils.equals(message, lastMessage)) {
            if (lastMessageTime - lastShownTime > 2000) { // 相同消息节流
                lastShownTime = lastMessageTime
                currentToast?.duration = Toast.LENGTH_SHORT
                currentToast?.show()
            }
            return
        }

        // New text replaces the shared toast's text and shows at once, with no time check.
        lastMessage = message
        currentToast?.duration = Toast.LENGTH_SHORT
        currentToast?.setText(message)
        currentToast?.show()
    }
}
