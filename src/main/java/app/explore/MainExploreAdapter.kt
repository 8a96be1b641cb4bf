/*
 * Fills a two-column grid of TemplateItem tiles through BaseListAdapter's createItemHolder,
 * getItemViewType and bindItem hooks. Every position reports the same view type. Each tile's
 * margins depend on whether its position is even or odd and on the layout direction. Items with id
 * 0 become a create tile; all other items load a thumbnail built from tagsText and show badges
 * based on status, isAvailable and isFree. imageWidth is computed on the first holder creation and
 * later sizes each tile's lavImage at bind time.
 */
package app.explore

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import app.explore2.ExploreFragment2
import app.adapter.BaseListAdapter
import app.model.AppConfig
import app.model.AppDataStore
import app.model.TemplateItem
import app.ui.misc.ScreenUtils
import app.ui.misc.ViewAnimUtils
import brarovel.ai.alledor.R
import brarovel.ai.alledor.databinding.ItemFooterBinding
import brarovel.ai.alledor.databinding.ItemMainExploreBinding
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class MainExploreAdapter(data: ArrayList<TemplateItem>) :
    BaseListAdapter<TemplateItem>(data) {

    /**
     * Returned for every position by getItemViewType.
     */
    val mainViewType = 3

    /**
     * Zero until the first createItemHolder call. bindItem relies on it having been set there.
     */
    private var imageWidth: Int = 0

    /**
     * Both the map keys and the stored views are held weakly, so an entry or its view may be gone
     * when it is read.
     */
    @JvmField val lottieViews = WeakHashMap<Int, WeakReference<LottieAnimationView>>()

    @JvmField
    var callback: ExploreFragment2? = null

    override fun createItemHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<*> {
        // Half the screen width minus 22 dp. For example, a 1080 px screen at density 3.0 gives
        // 540 − 66 = 474 px.
        if (imageWidth == 0) {
            imageWidth = ScreenUtils.getScreenWidth(context) / 2 -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, context.resources.displayMetrics).toInt()
        }

        // View type 4 gets the footer layout. Every other value, including mainViewType, gets the
        // tile layout.
        return if (viewType == 4) {
            BindingViewHolder(parent, FooterBindingFactory2())
        } else {
            BindingViewHolder(parent, MainExploreBindingFactory())
        }
    }

    override fun getItemCount(items: List<TemplateItem>): Int = items.size

    override fun getItemViewType(position: Int, items: List<TemplateItem>): Int = mainViewType

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        val binding = (holder as BindingViewHolder<*>).binding
        if (binding is ItemFooterBinding) {
            binding.container.addView(null)
            val lp = binding.container.layoutParams as RecyclerView.LayoutParams
            lp.bottomMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, context.resources.displayMetrics).toInt()
            binding.container.layoutParams = lp
        } else if (binding is ItemMainExploreBinding) {
            item as TemplateItem
            val lp = binding.container.layoutParams as RecyclerView.LayoutParams

            val isRtl = context.isRtl()

            // Even positions form the start column and odd positions the end column. The px_20 gap
            // goes on the side that faces the other column, and RTL swaps left and right.
            if (position % 2 == 0) {
                if (isRtl) {
                    lp.leftMargin = context.resources.getDimension(R.dimen.px_20).toInt()
                    lp.rightMargin = context.resources.getDimension(R.dimen.px_0).toInt()
                } else {
                    lp.leftMargin = context.resources.getDimension(R.dimen.px_0).toInt()
                    lp.rightMargin = context.resources.getDimension(R.dimen.px_20).toInt()
                }
            } else {
                if (isRtl) {
                    lp.leftMargin = context.resources.getDimension(R.dimen.px_0).toInt()
                    lp.rightMargin = context.resources.getDimension(R.dimen.px_20).toInt()
                } else {
                    lp.leftMargin = context.resources.getDimension(R.dimen.px_20).toInt()
                    lp.rightMargin = context.resources.getDimension(R.dimen.px_0).toInt()
                }
            }

            // The last tile gets 80 dp of bottom space, and all others get px_16.
            if (position == itemCount - 1) {
                lp.bottomMargin =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, context.resources.displayMetrics).toInt()
            } else {
                lp.bottomMargin = context.resources.getDimension(R.dimen.px_16).toInt()
            }

            binding.container.layoutParams = lp

            // id 0 marks the create tile. It shows lavImage and vTitle, hides the image and title,
            // and opens ToolCreateClickListener on click.
            val hasEmpty = item.id == 0
            val prompt = item.prompt
            val negativePrompt = item.negativePrompt

            val thumb = item.tagsText
            val shouldCreate = hasEmpty

            if (shouldCreate) {
                ViewAnimUtils.setVisibleOrGone(binding.lavImage, true)
                ViewAnimUtils.setVisibleOrGone(binding.lavMainImage, false)
                ViewAnimUtils.setVisibleOrGone(binding.rivImage, false)
                ViewAnimUtils.setVisibleOrGone(binding.tvTitle, false)
                ViewAnimUtils.setVisibleOrGone(binding.vTitle, true)
                binding.container.setOnClickListener(ToolCreateClickListener(this))
            } else {
                // tvTitle shows coverUrl.
                binding.tvTitle.text = item.coverUrl
                ViewAnimUtils.setVisibleOrGone(binding.lavMainImage, false)
                ViewAnimUtils.setVisibleOrGone(binding.vTitle, false)

                val usePrompt = if (TextUtils.isEmpty(prompt)) negativePrompt else prompt

                TextUtils.isEmpty(usePrompt)
                // thumb is used as-is when it starts with "http" or "file"; otherwise it is
                // treated as a path under AppConfig.LABEL. For example, "a/b.png" becomes
                // "${AppConfig.LABEL}/a/b.png".
                val url = if (thumb.startsWith("file://") ||
                    thumb.startsWith("http") ||
                    thumb.startsWith("file")
                ) thumb else "${AppConfig.LABEL}/$thumb"
                // lavImage is made visible before the load starts, and the load listener receives
                // the binding.
                ViewAnimUtils.setVisibleOrGone(binding.lavImage, true)
                binding.rivImage.loadUrl(url, MainExploreImageLoadListener(binding))

                val status = item.status
                // ivCollage can be shown with the vip logo only when status is 1, and then only if
                // the visibility condition is true. Every other status hides it.
                if (status == 1) {
                    ViewAnimUtils.setVisibleOrGone(binding.ivCollage, (status == 2 && !AppDataStore.checkFlagSet()) || item.isAvailable)
                    binding.ivCollage.setImageResource(R.drawable.vip_logo)
                } else {
                    ViewAnimUtils.setVisibleOrGone(binding.ivCollage, false)
                }

                // The click listener captures the position as it was at bind time.
                binding.container.setOnClickListener(ContentUseClickListener(this, position, item))
                // tvNew is shown only when isFree is true.
                ViewAnimUtils.setVisibleOrGone(binding.tvNew, item.isFree)
            }

            // lavImage keeps a 636:768 aspect ratio, with height = imageWidth / 636 × 768. For
            // example, 474 gives 572 px. requestLayout applies the changed params.
            binding.lavImage.layoutParams.width = imageWidth
            binding.lavImage.layoutParams.height = (imageWidth / 636f * 768).toInt()
            binding.lavImage.requestLayout()
        }
    }
}
