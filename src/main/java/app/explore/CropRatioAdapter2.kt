/*
 * Shows a list of crop-ratio choices in a RecyclerView, and useNew decides which item layout every
 * row inflates. onBindViewHolder sets per-position margins for the newer layout. It then passes
 * the row's views to the shared bind, which writes the caption, sizes a preview box from the
 * item's aspect value, colours the selected row and shows or hides the pro badge. selectedIndex is
 * the state that bind and the click listener share: a tap stores the position, parses the item's
 * tooltip into a ratio and forwards any non-zero result to cropActivity.
 */
package app.explore

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.AppConfig2
import app.model.MeasuredText
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.CropActivity
import brarovel.ai.alledor.databinding.ItemCropRatioBinding
import brarovel.ai.alledor.databinding.ItemNewCropRatioBinding

/**
 * context only supplies resources and layout direction; taps are sent to the separate cropActivity
 * property, not to context.
 */
class CropRatioAdapter2(
    private val context: CropActivity,
    private val mData: ArrayList<MeasuredText>,
    private val useNew: Boolean
) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    /**
     * Receives ratio taps; while it is null, a tap still changes selectedIndex but reaches no
     * activity.
     */
    var cropActivity: CropActivity? = null

    /**
     * Position drawn as selected; it starts at 0, so the first row is highlighted until a tap
     * changes it.
     */
    var selectedIndex = 0

    var isPro = false

    /** Set once the user picked a ratio (leaving then asks first). */
    var isSelected = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<*> {

        // viewType is ignored, so every holder uses the same layout, fixed by useNew for the
        // adapter's lifetime.
        return if (useNew) {

            BindingViewHolder(
                parent,
                NewCropRatioInflater()
            )

        } else {

            BindingViewHolder(
                parent,
                CropRatioInflater()
            )
        }
    }


    override fun getItemCount(): Int =
        mData.size


    // ✅ logic render chung
    private fun bind(

        pos: Int,

        tvRatio: TextView,

        vSelect: View,

        vRatio: View,

        ivPro: AppCompatImageView?

    ) {

        // Shared by both layouts; ivPro is nullable, so the badge view may be absent.
        val item = mData[pos]


        tvRatio.text = item.caption


        // selected

        val selectVisibility =
            if (selectedIndex == pos)
                View.VISIBLE
            else
                View.GONE

        // Visibility is written only when it differs, so rebinding an unchanged row leaves it
        // untouched.
        if (vSelect.visibility != selectVisibility)
            vSelect.visibility = selectVisibility


        // ratio

        val dp = vRatio.context.resources.getDimension(
            if (useNew)
                R.dimen._23sdp
            else
                R.dimen._24sdp
        )


        val w: Float
        val h: Float


        // opacity is read as width divided by height: the longer side scales from dp while the
        // shorter side stays dp. With dp = 24 px, r = 1.5 gives 36 x 24, r = 0.5 gives 24 x 48 and
        // r = 1 gives 24 x 24.
        val r = item.opacity

        when {

            r > 1f -> {
                w = dp * r
                h = dp
            }

            r < 1f -> {
                w = dp
                h = dp / r
            }

            else -> {
                w = dp
                h = dp
            }
        }


        // Sizes are truncated to whole pixels. The params object is changed in place, so
        // requestLayout is needed for the new size to be measured.
        vRatio.layoutParams.width = w.toInt()
        vRatio.layoutParams.height = h.toInt()

        vRatio.requestLayout()


        // Both text colour and background are set in each branch, so a recycled row never keeps
        // the previous row's selected look.
        if (selectedIndex == pos) {

            tvRatio.setTextColor(Color.WHITE)

            vRatio.setBackgroundResource(R.drawable.shape_bg_new_crop_ratio_item)

        } else {

            tvRatio.setTextColor(
                Color.parseColor("#8888CB")
            )

            vRatio.setBackgroundResource(R.drawable.shape_bg_new_crop_ratio_item_inactive)

        }


        // pro

        val show =

            if (item.hidden &&
                AppConfig2.hasEnoughCredits()
            )
                // The badge shows only when the item's hidden flag and
                // AppConfig2.hasEnoughCredits() are both true; otherwise it is gone.
                View.VISIBLE
            else
                View.GONE


        if (ivPro != null) {

            if (ivPro.visibility != show)
                ivPro.visibility = show
        }


        // RTL flip

        var rtl = false

        // An error while reading the configuration is printed and leaves rtl false, so the badge
        // keeps its normal orientation.
        try {

            rtl =
                context.resources
                    .configuration
                    .layoutDirection ==
                        View.LAYOUT_DIRECTION_RTL

        } catch (ex: Throwable) {

            ex.printStackTrace()
        }


        // Mirrors the badge horizontally in right-to-left layouts and resets it otherwise, because
        // recycled views may carry the previous scale.
        if (rtl) ivPro?.scaleX = -1f
        else ivPro?.scaleX = 1f

    }


    override fun onBindViewHolder(
        holder: BindingViewHolder<*>,
        pos: Int
    ) {

        // margin
        val binding = holder.binding

        // Only the newer layout gets per-position margins; the older one keeps whatever its own
        // layout defines.
        if (binding is ItemNewCropRatioBinding) {

            val lp =
                binding.container
                    .layoutParams
                        as RecyclerView.LayoutParams


            var rtl = false

            try {

                rtl =
                    context.resources
                        .configuration
                        .layoutDirection ==
                            View.LAYOUT_DIRECTION_RTL

            } catch (ex: Throwable) {

                ex.printStackTrace()
            }

            // 16 dp converted to pixels for the screen density and truncated, e.g. 42 px at
            // density 2.625.
            val m16 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                context.resources.displayMetrics
            ).toInt()

            // The first row gets 16 dp and the last row gets 16 dp, each on its own side; middle
            // rows get 6 dp. Under RTL each value goes to the opposite property. The other margin
            // is zeroed each time because recycled holders keep old params. A one-item list takes
            // only the first branch.
            when {

                pos == 0 -> {

                    if (rtl) {
                        lp.marginEnd = m16
                        lp.marginStart = 0
                    } else {
                        lp.marginStart = m16
                        lp.marginEnd = 0
                    }
                }

                pos == mData.size - 1 -> {

                    if (rtl) {
                        lp.marginEnd = 0
                        lp.marginStart = m16
                    } else {
                        lp.marginStart = 0
                        lp.marginEnd = m16
                    }
                }

                else -> {

                    val m6 = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6f,
                        context.resources.displayMetrics
                    ).toInt()

                    if (rtl) {
                        lp.marginEnd = m6
                        lp.marginStart = 0
                    } else {
                        lp.marginStart = m6
                        lp.marginEnd = 0
                    }
                }
            }


            bind(
                pos,
                binding.tvRatio,
                binding.vSelect,
                binding.vRatio,
                binding.ivPro
            )


        } else if (binding is ItemCropRatioBinding) {

            bind(
                pos,
                binding.tvRatio,
                binding.vSelect,
                binding.vRatio,
                binding.ivPro
            )
        }


        val item = mData[pos]

        // The listener captures pos and item as they were at this bind.
        holder.itemView.setOnClickListener {

            selectedIndex = pos
            var ratio = 0F

            // The tooltip is parsed only when it is non-empty and contains a colon; otherwise
            // ratio stays 0.
            item.tooltip.takeIf {
                it.isNotEmpty() && it.contains(":")
            }?.let {
                ratio = CommonLib.calculateRatio(it)

            }

            // A zero ratio, whether from a skipped tooltip or from calculateRatio returning 0, is
            // dropped. Any other value is sent along with the item's hidden flag.
            ratio.takeIf { it != 0F }
                ?.let {
                    cropActivity?.onRatioItemClick(it, item.hidden)
                }
        }
    }
}
