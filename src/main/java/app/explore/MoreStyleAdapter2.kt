/*
 * Lists Record styles for a ResultActivity, with an optional upload tile in front. When
 * showAddButton is set, adapter position 0 is that tile and every later position maps to
 * items[position - 1]. onBindViewHolder resets the badges, then either draws the upload tile or
 * loads the record image with Glide, showing a Lottie view while a remote image loads;
 * onViewRecycled stops that animation. Clicks go to MoreStyleSelectClickListener, and markSelected
 * records one position per type in a map shared through MainStyleAdapter.
 */
package app.explore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.AppConfig
import app.model.AppDataStore
import app.model.Record
import app.ui.misc.ViewAnimUtils
import app.util.PathJoiner
import com.bumptech.glide.Glide
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.ResultActivity
import brarovel.ai.alledor.databinding.ItemMoreStyleBinding

class MoreStyleAdapter2(
    val activity: ResultActivity,
    val items: List<Record>,
    val type: String,
    showAddButton: Boolean,
    isLarge: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnStyleSelectedListener {
        fun onSelected(position: Int)
    }

    var showAddButton: Boolean = false
    val isLarge: Boolean

    /**
     * Compared with the adapter position, which counts the upload tile, to decide whether ivSelect
     * shows.
     */
    @JvmField
    var selectedPosition = 0

    var listener: OnStyleSelectedListener? = null

    /**
     * Passed to Glide override as both width and height for every record image.
     */
    var imageSize = 0

    override fun getItemCount(): Int {
        // The upload tile adds one row, so 5 records with showAddButton give 6.
        return items.size + (if (showAddButton) 1 else 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(parent, MoreStyleBindingFactory(this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder2 = holder as BindingViewHolder<*>
        val root = holder2.binding as ItemMoreStyleBinding

        if (isLarge) {
            val lp = root.container.layoutParams as RecyclerView.LayoutParams
            lp.bottomMargin = activity.resources.getDimension(R.dimen._16dp).toInt()
        } else {
            val lp = root.container.layoutParams as RecyclerView.LayoutParams
            lp.bottomMargin = activity.resources.getDimension(R.dimen._16dp).toInt()
        }

        // Holders are reused, so every badge is hidden first and only turned back on below.
        ViewAnimUtils.setVisibleOrGone(root.tvNew, false)
        ViewAnimUtils.setVisibleOrGone(root.ivCollage, false)
        ViewAnimUtils.setVisibleOrGone(root.ivPro, false)

        if (showAddButton && position == 0) {
            // Clearing any Glide request left over from a record row keeps a late load from
            // replacing the upload icon.
            Glide.with(root.rivImage).clear(root.rivImage)

            root.rivImage.setImageResource(R.drawable.cal_ic_upload)

            val padding = activity.resources.getDimension(R.dimen._15dp)
            if (isLarge) {
                root.rivImage.setBackgroundResource(R.drawable.bg_rect_ced7e5_r18_s1_l)
            } else {
                root.rivImage.setBackgroundResource(R.drawable.bg_rect_ced7e5_r18_s1)
            }
            root.rivImage.setPadding(
                padding.toInt(),
                padding.toInt(),
                padding.toInt(),
                padding.toInt()
            )

            root.tvTitle.setText(R.string.upload)

            ViewAnimUtils.setVisibleOrGone(root.lavImage, false)
            ViewAnimUtils.setVisibleOrGone(root.rivImage, true)
        } else {
            // With the upload tile, position 3 reads items[2]; without it, position 3 reads
            // items[3].
            val realIndex = if (showAddButton) position - 1 else position
            val item = items[realIndex]

            if (isLarge) {
                ViewAnimUtils.setVisibleOrGone(root.ivCollage, item.isActive())
            } else {
                if (showAddButton) {
                    ViewAnimUtils.setVisibleOrGone(root.ivCollage, AppDataStore.checkFlagSet().not())
                } else {
                    ViewAnimUtils.setVisibleOrGone(
                        root.ivCollage,
                        AppDataStore.checkFlagSet()
                            .not() && selectedPosition != realIndex
                    )
                }
            }

            val title = item.label
            val url = item.url


            root.tvTitle.text = title

            // Undoes the upload tile's background, icon and padding, which a reused holder may
            // still carry.
            root.rivImage.setBackground(null)
            root.rivImage.setImageResource(0)
            root.rivImage.setPadding(0, 0, 0, 0)

            Glide.with(root.rivImage).clear(root.rivImage)
            // The Lottie view stands in until an image is shown, so an empty url leaves it
            // showing.
            ViewAnimUtils.setVisibleOrGone(root.lavImage, true)
            ViewAnimUtils.setVisibleOrGone(root.rivImage, false)

            if (url.isNotEmpty()) {
                if (url.startsWith("file")) {
                    // Local file URLs show rivImage straight away. Remote ones are left to
                    // MoreStyleImageLoadListener, which gets the holder.
                    Glide.with(root.rivImage)
                        .load(url)
                        .override(imageSize, imageSize)
                        .placeholder(R.drawable.im_placeholder_sm)
                        .into(root.rivImage)

                    ViewAnimUtils.setVisibleOrGone(root.lavImage, false)
                    ViewAnimUtils.setVisibleOrGone(root.rivImage, true)
                } else {
                    Glide.with(root.rivImage)
                        .load(
                            if (url.startsWith("http").not() && url.startsWith("file").not())
                                PathJoiner.join(AppConfig.label, url) else url
                        )
                        .placeholder(R.drawable.im_placeholder_sm)
                        .override(imageSize, imageSize)
                        .addListener(MoreStyleImageLoadListener(holder2))
                        .into(root.rivImage)
                }
            }

            // ivPro shows unless checkFlagSet() is true, with one icon for active records and
            // another for the rest.
            ViewAnimUtils.setVisibleOrGone(root.ivPro, AppDataStore.checkFlagSet().not())
            ViewAnimUtils.setVisibleOrGone(root.ivCollage, false)

            if (item.isActive()) {
                root.ivPro.setImageResource(R.drawable.preview_ic_act)
            } else {
                root.ivPro.setImageResource(R.drawable.preview_ic_prob)
            }
        }

        ViewAnimUtils.setVisibleOrGone(root.ivSelect, selectedPosition == position)

        root.container.setOnClickListener(MoreStyleSelectClickListener(position, this))
    }

    /**
     * Replaces the list stored for this type with one that holds only position, creating the list
     * on first use. Each type therefore keeps a single selection.
     */
    fun markSelected(position: Int) {
        var list = MainStyleAdapter.selectionsByType[type]

        if (list == null) {
            list = ArrayList()
            MainStyleAdapter.selectionsByType[type] = list
        }

        list.clear()
        list.add(position)
    }

    /**
     * Stops and clears the Lottie animation so a recycled holder does not keep playing it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val holder2 = holder as BindingViewHolder<*>
        super.onViewRecycled(holder2)
        val root = holder2.binding as ItemMoreStyleBinding
        root.lavImage.cancelAnimation()
        root.lavImage.clearAnimation()
    }

    init {
        this.showAddButton = showAddButton
        this.isLarge = isLarge
    }
}
