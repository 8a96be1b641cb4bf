/*
 * Shows a full-screen dialog whose crop background is attached to an anchor view, then places a
 * caller-supplied layout at the mask's position. The caller's single callback receives every
 * event, and callers tell events apart by which argument is null. A tap on the cropped background
 * passes only the dialog, a tap on the root passes both, and dismissal passes only the root view.
 * Layout work runs in a posted runnable that waits until the anchor has a width, so positioning
 * uses real measurements.
 */
package app.ui.misc

import android.app.Dialog
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import brarovel.ai.alledor.R
import brarovel.ai.alledor.widget.CropViewBackgroundView
import brarovel.ai.alledor.widget.GradientStrokeView

object DialogHelper {

    @JvmField
    var isTipShowing = false
    var isTipDismissed = false

    /** True when a fragment of [dialogClass], added under its class name, is showing in [activity]. */
    @JvmStatic
    fun isShowing(activity: AppCompatActivity, dialogClass: Class<*>): Boolean {
        val fragment = activity.supportFragmentManager.findFragmentByTag(dialogClass.name)
        return fragment != null && fragment.isAdded
    }


    fun showAnchoredDialog(
        activity: AppCompatActivity,
        showView: View,
        layoutId: Int,
        callback: (dialog: Dialog?, inflatedView: View?) -> Unit
    ) {


        // A finishing or destroyed activity cannot host a new dialog window, so nothing is built
        // or shown.
        if (activity.isFinishing || activity.isDestroyed) return


        val dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_anchored, null)
        val anchorContainer = dialogView.findViewById<ViewGroup>(R.id.rlAnchor)!!
        val dialog =
            Dialog(activity, R.style.FullscreenDialogStyle).apply {
                setContentView(dialogView)
                window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }


        val cropBackgroundView = dialogView.findViewById<CropViewBackgroundView>(R.id.bgView)!!

        // Tagging the root marks this one layout, so the crop listener below ignores background
        // taps for it.
        if (layoutId == R.layout.layout_aitab_upload_dialog) {
            dialogView.tag = 1
        }

        cropBackgroundView.setOnClickCropViewListener(object :
            CropViewBackgroundView.OnCropClickListener {


            override fun onCropClick() {
                if (dialogView.tag == 1) return

                callback(dialog, null)

            }
        })

        dialog.setOnDismissListener {
            callback(null, dialogView)
        }
        showView.post(object : Runnable {
            override fun run() {
                // A width of 0 means the anchor has not been laid out yet. The runnable re-posts
                // itself every 300 ms until that changes, with no retry limit.
                if (showView.width == 0) {
                    showView.postDelayed(this, 300)
                    return
                }

                // Removes any queued copy of this runnable so the layout below runs only once.
                showView.removeCallbacks(this)

                // The y of the value returned here sets the content's top margin below.
                val maskBitmap = cropBackgroundView.attachToView(showView)


                val inflatedView = LayoutInflater.from(activity).inflate(layoutId, null) ?: return
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // On one specific manufacturer and model pair, the header image is pushed down by
                // an 18 dp top margin. The supplied layout must contain imgConvertedTipsHeader, or
                // the !! throws.
                if (
                    manufacturer.equals("Google", ignoreCase = true) &&
                    model.equals("Pixel 8a", ignoreCase = true)
                ) {
                    val imgConvertedTipsHeader =
                        inflatedView.findViewById<ImageView>(R.id.imgConvertedTipsHeader)!!
                    val headerParams =
                        imgConvertedTipsHeader.layoutParams as ConstraintLayout.LayoutParams
                    headerParams.topMargin =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            18f,
                            activity.resources.displayMetrics
                        )
                            .toInt()
                    imgConvertedTipsHeader.layoutParams = headerParams
                }

                // Locales that need smaller text get these four views at 11, which
                // setTextSize(float) reads as sp. All four ids must exist in the supplied layout.
                if (LocaleHelper.needsSmallerText()) {
                    val txtTitle = inflatedView.findViewById<TextView>(R.id.txtTitle)!!
                    val txtUnlockTheista = inflatedView.findViewById<TextView>(R.id.txtUnlockTheista)!!
                    val txtUnlockCost = inflatedView.findViewById<TextView>(R.id.txtUnlockCost)!!
                    val txtUnlockBalance = inflatedView.findViewById<TextView>(R.id.txtUnlockBalance)!!

                    txtTitle.setTextSize(11f)
                    txtUnlockTheista.setTextSize(11f)
                    txtUnlockCost.setTextSize(11f)
                    txtUnlockBalance.setTextSize(11f)
                }
                val flBlueFrame = inflatedView.findViewById<GradientStrokeView>(R.id.flBlueFrame)!!
                // A mutable counter starting at 5 is handed to the MemoryLevelChecker posted on
                // the frame view.
                val retryCount = Ref.IntRef()
                retryCount.element = 5
                flBlueFrame.post(MemoryLevelChecker(flBlueFrame, retryCount))

                // The content is placed 8 dp above the mask's y. For example, y = 600 px at
                // density 3.0 gives 600 - 24 = 576 px.
                params.topMargin =
                    maskBitmap.y - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        activity.resources.displayMetrics
                    )
                        .toInt()
                anchorContainer.addView(inflatedView, params)
            }
        })
        dialogView.background = null
        // A tap on the root that no child consumes reports both the dialog and the root view.
        dialogView.setOnClickListener {
            callback(dialog, dialogView)
        }
        // 禁用焦点和输入事件处理
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        ScreenUtils.setStatusBarStyle(
            dialog.window!!,
            4
        )

        dialog.show()
        // 显示完成后重新启用焦点
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

}
