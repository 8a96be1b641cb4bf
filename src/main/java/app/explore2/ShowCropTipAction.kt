/*
 * Handles two tip requests from the explore screen, chosen by the boolean argument. With true it
 * shows a notification tip once, guarded by a stored flag. With false it clears the given view's
 * container and inflates a crop tip into it. The tip is placed 8dp above the point returned when
 * the crop background view attaches to the fragment's bottomView. The layout is adjusted for one
 * device model and for locales that need smaller text, and a runnable is posted on the stroke
 * view. It ends by setting the stored crop tip flag to false.
 */
package app.explore2

import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import strings.StringDecoder
import app.model.AppDataStore
import app.ui.misc.LocaleHelper
import app.ui.misc.MemoryLevelChecker as ScaleRunnable
import kotlin.jvm.internal.Ref
import brarovel.ai.alledor.R
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.widget.CropViewBackgroundView
import brarovel.ai.alledor.widget.GradientStrokeView

class ShowCropTipAction(val fragment: ExploreFragment)
    : Function2<Boolean, View, Unit> {
    override fun invoke(showNoticeTip: Boolean, view: View) {
        if(showNoticeTip) {
            // The flag is written before the tip is shown, so any later call sees true and skips
            // the tip.
            val noticeTipKey = AppDataStore.StyleKeys.getNoticeTipShownKey()
            if (AppDataStore.getBooleanOr(
                    noticeTipKey,
                    false
                )
                    .not()
            ) {
                AppDataStore.setValue(AppDataStore.StyleKeys.getNoticeTipShownKey(), true)
                AppUtils.showNotificationTip(
                    fragment.hostActivity,
                    StringDecoder.d("", "")
                )
            }
        }else {
            val atyTemp = fragment.hostActivity
            val act = atyTemp
            // bottomView must be non-null even when the activity is finishing, because the !! runs
            // before that check.
            val bottomView = fragment.bottomView!!
            // A finishing or destroyed activity skips the tip but still reaches the crop tip flag
            // write below.
            if (!act.isFinishing && !act.isDestroyed) {
                view.tag = 2

                val container =
                    view.findViewById<ViewGroup>(R.id.container)!!
                val crop_background_view =
                    view.findViewById<View>(R.id.crop_background_view)
                val crop_view = crop_background_view as CropViewBackgroundView
                // Removing the old children first keeps at most one tip in the container when this
                // runs again.
                container.removeAllViews()
                // Only the y of the returned point is used, for the tip's top margin.
                val p: Point = crop_view.attachToView(bottomView)
                val dialog = LayoutInflater.from(act)
                    .inflate(R.layout.dialog_crop_tip, null)
                if (dialog != null) {
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )


                    // For one manufacturer and model pair, the center triangle gets an 18dp top
                    // margin. Other devices keep the margin from the layout.
                    if (Build.MANUFACTURER.equals(
                            "Google",
                            ignoreCase = true
                        ) && Build.MODEL.equals(
                            "Pixel 8a",
                            ignoreCase = true
                        )
                    ) {
                        val ivCenterTriangle = dialog
                            .findViewById<ImageView>(R.id.ivCenterTriangle) as ImageView
                        val params =
                            ivCenterTriangle.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            18F,
                            act.resources.displayMetrics
                        ).toInt()
                        ivCenterTriangle.layoutParams = params
                    }

                    // All four text views drop to 11. Setting textSize this way uses sp units.
                    if (LocaleHelper.needsSmallerText()) {
                        val l1 = dialog
                            .findViewById<TextView>(R.id.tvLine1) as TextView
                        val l2 = dialog
                            .findViewById<TextView>(R.id.tvLine2) as TextView
                        val l3 = dialog
                            .findViewById<TextView>(R.id.tvLine3) as TextView
                        val ltn = dialog
                            .findViewById<TextView>(R.id.tvNotice) as TextView
                        val textSize = 11f
                        l1.textSize = textSize
                        l2.textSize = textSize
                        l3.textSize = textSize
                        ltn.textSize = textSize
                    }


                    val strokeView =
                        dialog.findViewById<GradientStrokeView>(R.id.gsv)!!
                    // The IntRef gives the runnable a mutable value starting at 5. The runnable is
                    // posted to the stroke view's message queue instead of running at once.
                    val rotationDegree = Ref.IntRef()
                    rotationDegree.element = 5
                    val rotationRunnable: Runnable =
                        ScaleRunnable(strokeView, rotationDegree)
                    strokeView.post(rotationRunnable)
                    // For example, with p.y at 900 and density 3 the top margin is 900 − 24 =
                    // 876px.
                    layoutParams.topMargin =
                        p.y - TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8F,
                            act.resources.displayMetrics
                        ).toInt()
                    container.addView(dialog, layoutParams)
                }
            }
            // Every call with false writes false here, including calls where the activity was
            // finishing.
            val cropTipKey = AppDataStore.StyleKeys.getCropTipKey()
            AppDataStore.setValue(cropTipKey,
                false
            )
        }
    }


}
