/*
 * Binds a list of Record styles into item rows that show a thumbnail, a label, a selection tick
 * and pro and collect badges, and keeps a single-choice selection for one style type. The
 * selection lives in a list taken from the companion map selectionsByType. Every MainStyleAdapter
 * or StyleAdapter created for the same type therefore reads and writes the same list, and a pick
 * outlives the adapter instance. Taps go through toggleSelection. Callers set or read the pick
 * with selectByStyleId, selectPosition and getJoinedTextsFromSelections, and most of these end in
 * notifyDataSetChanged. Collect-icon taps are handed to clickListener.
 */
package app.explore

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fragment.MainImageFragment
import app.model.AppConfig
import app.model.AppDataStore
import app.model.Record
import app.ui.misc.ViewAnimUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import brarovel.ai.alledor.R
import brarovel.ai.alledor.databinding.ItemMainStyleBinding
import brarovel.ai.alledor.databinding.LayoutNoStyleBinding

@Suppress("DEPRECATION")
class MainStyleAdapter(
    val context: Context?,
    data: ArrayList<Record>,
    type: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Drives several behaviours. TYPE_GUIDE drops start margins and the collect click, and
     * TYPE_DISCOUNT changes margins. TYPE_IMAGE picks which unlocked-name set AppDataStore
     * returns. The value is also the key of the shared selection list.
     */
    val styleType: String = type
    val VIEW_TYPE_HEADER = 16
    val VIEW_TYPE_ITEM = 17

    /**
     * These are indexes into styles of the selected rows. The list object belongs to
     * selectionsByType, not to this adapter, so it is only ever mutated, never replaced.
     */
    val selectedPositions: ArrayList<Int>
    /**
     * Labels whose collect icon shows as collected. The list is filled from AppDataStore in init
     * and matched by exact label.
     */
    var unlockedNames: ArrayList<String> = ArrayList()
    /**
     * Receives collect-icon taps on non-active, non-guide rows. It is dereferenced with !! when
     * tapped, so it must be set before such a tap.
     */
    var clickListener: MainImageFragment? = null
    /**
     * Backing rows. The field is nullable but every read uses !!, so setting it to null makes
     * getItemCount throw.
     */
    var styles: MutableList<Record>? = null
    /**
     * Thumbnail side in pixels, the dimension truncated by toInt, used as the Glide override for
     * file thumbnails. Because of context!!, a null context throws here during construction.
     */
    val thumbnailSize = context!!.resources.getDimension(R.dimen.explore_item_image_width).toInt()

    /**
     * Values compared against styleType. MoreStyleAdapter and StyleAdapter read them too.
     */
    companion object {
        const val TYPE_IMAGE = "image"
        const val TYPE_TEXT = "text"
        const val TYPE_DISCOUNT = "discount"
        const val TYPE_GUIDE = "guide"

        // Selected positions per style type, shared by the style adapters
        @JvmField
        val selectionsByType = hashMapOf<String, ArrayList<Int>>()
    }

    init {
        styles = data
        // Reuses the list already stored for this type, or stores a new empty one, so all adapters
        // of one type share a single selection.
        selectedPositions = if (selectionsByType.containsKey(styleType)) {
            selectionsByType[styleType]!!
        } else {
            val list = ArrayList<Int>()
            selectionsByType[styleType] = list
            list
        }
        context!!.resources.getDimension(R.dimen.explore_item_image_height)
        // The argument is true only for TYPE_IMAGE lists; every other type reads the other name
        // set.
        unlockedNames = AppDataStore.getStyles(styleType == TYPE_IMAGE)
    }

    /**
     * Keeps a single choice. Tapping the selected index clears it, and tapping another index
     * replaces it. Example: with [3], toggle(5) gives [5], and toggle(5) again gives []. remove
     * drops the value, not the element at that index.
     */
    fun toggleSelection(style: Int) {
        if (selectedPositions.contains(style)) {
            selectedPositions.remove(style)
        } else {
            selectedPositions.clear()
            selectedPositions.add(style)
        }
        notifyDataSetChanged()
    }

    @JvmName("getJoinedTextsFromSelections")
    fun getJoinedTextsFromSelections() = if (selectedPositions.size != 0 && selectedPositions[0] >= 0 && selectedPositions[0] < styles!!.size) {
        var str = ""
        for (i in selectedPositions.indices) {
            str = if (str.isEmpty() || str == "null") {
                styles!![selectedPositions[i]].label
            } else {
                str + "," + styles!![selectedPositions[i]].label
            }
        }
        str
    } else ""

    override fun getItemCount(): Int {
        return styles!!.size
    }

    /** The selected style's id (its label), "" when nothing is selected. */
    fun getSelectedStyleId(): String = getJoinedTextsFromSelections()

    /** Selects only [position] (a negative position clears the selection) and redraws the rows. */
    fun selectPosition(position: Int) {
        selectedPositions.clear()
        if (position >= 0) {
            selectedPositions.add(position)
        }
        notifyDataSetChanged()
    }

    /**
     * Every position reports VIEW_TYPE_ITEM, so onCreateViewHolder builds every row with
     * MainStyleInflater.
     */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE_ITEM

    /**
     * Selects the first row whose label equals styleId and returns its index, or -1. An empty
     * styleId returns -1 and leaves the selection as it was. A non-empty id with no match clears
     * the selection. With notify=false no rows are redrawn.
     */
    fun selectByStyleId(styleId: String, notify: Boolean): Int {
        var selectedPos = -1
        if (!TextUtils.isEmpty(styleId)) {
            selectedPositions.clear()
            val range = styles!!.indices
            for (j in range) {
                if (styles!![j].label == styleId) {
                    selectedPositions.add(j)
                    selectedPos = j
                    break
                }
            }
            if (notify) {
                notifyDataSetChanged()
            }
        }
        return selectedPos
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding
        val isGuide = styleType == TYPE_GUIDE
        if (VIEW_TYPE_ITEM == VIEW_TYPE_HEADER) {
            if (position == 0) {
                binding as LayoutNoStyleBinding
                val layoutParamsMain = binding.container.layoutParams as RecyclerView.LayoutParams
                if (isGuide) {
                    layoutParamsMain.marginStart = 0
                } else {
                    layoutParamsMain.marginStart = context!!.resources.getDimension(R.dimen.explore_item_padding_left).toInt()
                }
                layoutParamsMain.marginEnd = 0
                binding.ivSelect?.run {
                    val isSelected = selectedPositions.contains(position)
                    if (visibility != (if (isSelected) View.VISIBLE else View.GONE)) {
                        visibility = if (isSelected) View.VISIBLE else View.GONE
                    }
                }
                binding.container.setOnClickListener { _ ->
                    if (selectedPositions.contains(position)) {
                        selectedPositions.remove((position - 1))
                    } else {
                        selectedPositions.clear()
                        selectedPositions.add((position - 1))
                    }
                    notifyDataSetChanged()
                }
            }
            return
        }
        // Item rows use ItemMainStyleBinding; any other binding would throw ClassCastException
        // here.
        binding as ItemMainStyleBinding

        val layoutParamsMain = binding.container.layoutParams as RecyclerView.LayoutParams
        val isDiscount = styleType == TYPE_DISCOUNT
        // Every row first gets the end padding rule of the last rows. Positions 0 and 1 then set
        // only marginStart. Guide lists get no start margin, and discount lists use 8dp at position 1.
        layoutParamsMain.marginEnd = if (!isGuide && !isDiscount && position >= itemCount - (if (itemCount % 2 == 0) 2 else 1)) context!!.resources.getDimension(R.dimen.explore_item_padding_left).toInt() else 0
        when (position) {
            0 -> {
                if (isGuide) {
                    layoutParamsMain.marginStart = 0
                } else {
                    layoutParamsMain.marginStart = context!!.resources.getDimension(R.dimen.explore_item_padding_left).toInt()
                }
            }
            1 -> {
                when {
                    isGuide -> {
                        layoutParamsMain.marginStart = 0
                    }
                    isDiscount -> {
                        layoutParamsMain.marginStart = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8f,
                            context!!.resources.displayMetrics
                        ).toInt()
                    }
                    else -> {
                        layoutParamsMain.marginStart = context!!.resources.getDimension(R.dimen.explore_item_padding_left).toInt()
                    }
                }
            }
            styles!!.size -> {
                layoutParamsMain.marginStart = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    context!!.resources.displayMetrics
                ).toInt()
                if (isGuide) {
                    layoutParamsMain.marginEnd = 0
                } else {
                    layoutParamsMain.marginEnd = context.resources.getDimension(R.dimen.explore_item_padding_left).toInt()
                }
            }
            else -> {
                // Middle rows apply the same end rule again and take an 8dp start gap scaled by
                // display density. For example, 8dp is 24px at density 3.
                layoutParamsMain.marginEnd = if (isGuide || isDiscount) {
                    0
                } else if (itemCount % 2 == 0 && position >= itemCount - 2) {
                    context!!.resources.getDimension(R.dimen.explore_item_padding_left).toInt()
                } else if (itemCount % 2 != 0 && position >= itemCount - 1) {
                    context!!.resources.getDimension(R.dimen.explore_item_padding_left).toInt()
                } else {
                    0
                }
                layoutParamsMain.marginStart = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    context!!.resources.displayMetrics
                ).toInt()
            }
        }
        val style = styles!![position]
        val name = style.label
        var url = style.url
        // Clears the old image and cancels any Glide request still tied to this recycled view, so
        // a late result for an earlier row cannot land here. lavImage is shown until a load
        // finishes, and with an empty url it stays shown.
        binding.ivStyle.setImageResource(0)
        Glide.with(binding.ivStyle).clear(binding.ivStyle)
        ViewAnimUtils.setVisibleOrGone(binding.lavImage, true)
        if (TextUtils.isEmpty(url).not()) {
            // Local files load at thumbnailSize without a listener, so lavImage is hidden right
            // away instead of after the load.
            if (url.startsWith("file")) {
                Glide.with(binding.ivStyle).load(url).override(thumbnailSize, thumbnailSize).placeholder(binding.ivStyle.drawable).into(binding.ivStyle)
                ViewAnimUtils.setVisibleOrGone(binding.lavImage, false)
            } else {
                // A url that starts with neither http nor file is treated as relative and prefixed
                // with AppConfig.label.
                if (!url.startsWith("http") && !url.startsWith("file")) {
                    url = AppConfig.label + url
                }
                // Success and failure both hide lavImage and show ivStyle. Returning false lets
                // Glide still apply the image or error drawable itself.
                Glide.with(binding.ivStyle).load(url).placeholder(binding.ivStyle.drawable).listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        ViewAnimUtils.setVisibleOrGone(binding.lavImage, false)
                        ViewAnimUtils.setVisibleOrGone(binding.ivStyle, true)
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        ViewAnimUtils.setVisibleOrGone(binding.lavImage, false)
                        ViewAnimUtils.setVisibleOrGone(binding.ivStyle, true)
                        return false
                    }
                }).into(binding.ivStyle)
            }
        }
        binding.text.setText(name)
        // The tick follows the shared list, so a pick made by another adapter of this type shows
        // here after the next redraw.
        ViewAnimUtils.setVisibleOrGone(binding.ivSelect, selectedPositions.contains(position))
        // position is captured at bind time. Each selection change calls notifyDataSetChanged,
        // which rebinds this listener with the current position.
        binding.container.setOnClickListener { _ ->
            toggleSelection(position)
        }
        ViewAnimUtils.setVisibleOrGone(binding.ivPro, style.isActive)
        // The collect icon shows on every non-active row, and on active rows only while
        // AppDataStore.checkFlagSet() is true.
        val isUnlockTime: Boolean = style.isActive.not() || AppDataStore.checkFlagSet()
        ViewAnimUtils.setVisibleOrGone(binding.ivCollage, isUnlockTime)
        // Active rows outside guide lists get the diamond badge and no collect click. The
        // collected icon appears only when the label is non-empty and present in unlockedNames.
        if (style.isActive && styleType != TYPE_GUIDE) {
            binding.ivPro.setImageResource(R.drawable.ic_diamond)
            binding.ivCollage.setImageResource(if (unlockedNames.contains(name) && TextUtils.isEmpty(name).not()) R.drawable.ic_style_collected else R.drawable.ic_style_collect)
            binding.ivCollage.setOnClickListener(null)
        } else {
            if (unlockedNames.contains(name) && TextUtils.isEmpty(name).not()) {
                binding.ivCollage.setImageResource(R.drawable.ic_style_collected)
            } else {
                binding.ivCollage.setImageResource(R.drawable.ic_style_collect)
            }
            // Only non-guide, non-active rows forward the tap to clickListener, with this adapter
            // and the bound position. Other rows set no listener here.
            if (styleType != TYPE_GUIDE && style.isActive.not()) {
                binding.ivCollage.setOnClickListener { view -> clickListener!!.clickItem(style, this@MainStyleAdapter, position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            BindingViewHolder(parent, HeaderInflater(0))
        } else {
            BindingViewHolder(parent, MainStyleInflater())
        }
    }

    /**
     * Stops lavImage when a row is recycled. The type check skips any holder that carries another
     * binding.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder<*>
        super.onViewRecycled(holder)
        val binding = holder.binding
        if (binding is ItemMainStyleBinding) {
            binding.lavImage.cancelAnimation()
            binding.lavImage.clearAnimation()
        }
    }
}
