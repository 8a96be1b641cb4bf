/*
 * Binds Record styles into a three-column grid of square tiles, each with a title, a thumbnail, a
 * new tag, pro and collect badges and a selection tick. The selection is the single index
 * selectedPosition. A tap on a tile first reports the change to itemListener through deselectItem
 * and selectItem, then redraws every row. Collect-icon taps on non-active tiles go to
 * itemListener.clickItem. unlockedNames, loaded once in init, decides which collect icon each tile
 * shows.
 */
package app.explore

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.explore2.MoreStyleDialog
import brarovel.ai.alledor.activity.BaseActivity
import app.model.AppConfig
import app.model.AppDataStore
import app.model.Record
import app.ui.misc.ScreenUtils
import app.ui.misc.ViewAnimUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import brarovel.ai.alledor.R
import brarovel.ai.alledor.databinding.ItemMoreStyleBinding

@Suppress("DEPRECATION")
class MoreStyleAdapter(@JvmField
    val activity: BaseActivity<*, *>, data: List<Record>, type: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val styles: List<Record> = data
    @JvmField
    val styleType: String = type
    /**
     * -1 means no tile is selected, and that is the value passed to deselectItem on the first new
     * selection.
     */
    var selectedPosition = -1
    @JvmField
    var unlockedNames: ArrayList<String> = ArrayList()

    /**
     * Optional; every call on it is skipped while it is null.
     */
    @JvmField
    var itemListener: MoreStyleDialog? = null

    init {
        unlockedNames = AppDataStore.getStyles(styleType == MainStyleAdapter.TYPE_IMAGE)
    }

    override fun getItemCount(): Int = styles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding as ItemMoreStyleBinding
        (binding.container.layoutParams as RecyclerView.LayoutParams).apply {
            bottomMargin = activity.resources.getDimension(R.dimen.padding_medium).toInt()
            // Example: 8 styles give childCount 6, so positions 6 and 7 get 70dp. 9 styles give
            // childCount 9, so the second test picks positions 6, 7 and 8. All other tiles keep
            // padding_medium.
            val childCount = styles.size - styles.size % 3
            // The last row gets extra bottom space
            if (position >= childCount || styles.size % 3 == 0 && position >= styles.size - 3) {
                bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    70f,
                    activity.resources.displayMetrics
                ).toInt()
            }
        }
        ViewAnimUtils.setVisibleOrGone(binding.ivCollage, true)
        // Tile side in pixels: screen width minus the list padding, split in three and truncated.
        // The tick view and both thumbnail loads are sized to it.
        val imageWidth = ((ScreenUtils.getScreenWidth(activity) - activity.resources.getDimension(R.dimen.recycler_view_padding)) / 3).toInt()
        binding.ivSelect.layoutParams.apply {
            width = imageWidth
            height = imageWidth
        }
        binding.ivSelect.requestLayout()
        val style = styles[position]
        // The new tag shows only for enabled styles whose flag AppDataStore reports for this label
        // and list type.
        ViewAnimUtils.setVisibleOrGone(binding.tvNew, if (style.enabled) AppDataStore.getStyleFlag(style.label, styleType == MainStyleAdapter.TYPE_IMAGE) else false)
        binding.tvTitle.text = style.label
        // Resets what a recycled tile may still carry: background, image, padding and any pending
        // Glide request. lavImage is shown in place of rivImage until a load ends, and an empty
        // url leaves it that way.
        binding.rivImage.background = null
        binding.rivImage.setImageResource(0)
        binding.rivImage.setPadding(0, 0, 0, 0)
        Glide.with(binding.rivImage).clear(binding.rivImage)
        ViewAnimUtils.setVisibleOrGone(binding.lavImage, true)
        ViewAnimUtils.setVisibleOrGone(binding.rivImage, false)
        if (TextUtils.isEmpty(style.url).not()) {
            // File urls skip the listener and swap lavImage for rivImage at once; the placeholder
            // shows until the file decodes.
            if (style.url.startsWith("file")) {
                Glide.with(binding.rivImage).load(style.url).override(imageWidth, imageWidth).placeholder(R.drawable.ic_style_placeholder).into(binding.rivImage)
                ViewAnimUtils.setVisibleOrGone(binding.lavImage, false)
                ViewAnimUtils.setVisibleOrGone(binding.rivImage, true)
            } else {
                var imageUrl = style.url
                if (!style.url.startsWith("http") && !style.url.startsWith("file")) {
                    imageUrl = AppConfig.label + style.url
                }
                Glide.with(binding.rivImage).load(imageUrl).apply {
                    placeholder(R.drawable.ic_style_placeholder)
                    override(imageWidth, imageWidth)
                    // Both outcomes hide lavImage and reveal rivImage. Returning false leaves
                    // Glide to set the result or error drawable.
                    listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                            ViewAnimUtils.setVisibleOrGone(binding.lavImage, false)
                            ViewAnimUtils.setVisibleOrGone(binding.rivImage, true)
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            ViewAnimUtils.setVisibleOrGone(binding.lavImage, false)
                            ViewAnimUtils.setVisibleOrGone(binding.rivImage, true)
                            return false
                        }
                    })
                }.into(binding.rivImage)
            }
        }
        ViewAnimUtils.setVisibleOrGone(binding.ivPro, style.isActive)
        val isUnlockTime = style.isActive.not() || AppDataStore.checkFlagSet()
        ViewAnimUtils.setVisibleOrGone(binding.ivCollage, isUnlockTime)
        // There is no guide exception here as in MainStyleAdapter: every active tile gets the
        // diamond and no collect click.
        if (style.isActive) {
            binding.ivPro.setImageResource(R.drawable.ic_diamond)
            binding.ivCollage.setImageResource(if (unlockedNames.contains(style.label) && TextUtils.isEmpty(style.label).not()) R.drawable.ic_style_collected else R.drawable.ic_style_collect)
            binding.ivCollage.setOnClickListener(null)
        } else {
            if (unlockedNames.contains(style.label) && TextUtils.isEmpty(style.label).not()) {
                binding.ivCollage.setImageResource(R.drawable.ic_style_collected)
            } else {
                binding.ivCollage.setImageResource(R.drawable.ic_style_collect)
            }
            binding.ivCollage.setOnClickListener { _ ->
                if (itemListener != null) {
                    itemListener!!.clickItem(style, this@MoreStyleAdapter, position)
                }
            }
        }
        ViewAnimUtils.setVisibleOrGone( binding.ivSelect, selectedPosition == position)
        // Tapping a new tile reports deselectItem for the old index (possibly -1) before
        // selectItem for the new one, then stores the new index and redraws. Tapping the selected
        // tile only reports deselectItem and leaves selectedPosition as it is.
        binding.container.setOnClickListener { _ ->

            if (selectedPosition != position) {
                if (itemListener != null) {
                    itemListener!!.deselectItem(selectedPosition)
                }
                if (itemListener != null) {
                    itemListener!!.selectItem(position)
                }
                selectedPosition = position
                notifyDataSetChanged()
            } else {
                if (itemListener != null) {
                    itemListener!!.deselectItem(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(parent, MoreStyleInflater(this))
    }

    /**
     * Stops lavImage on each recycled tile. The adapter has one view type, so every holder here is
     * cast to ItemMoreStyleBinding.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder<*>
        super.onViewRecycled(holder)
        val binding = holder.binding as ItemMoreStyleBinding
        binding.lavImage.cancelAnimation()
        binding.lavImage.clearAnimation()
    }
}
