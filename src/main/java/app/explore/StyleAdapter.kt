/*
 * Binds Record styles into a list of thumbnails with a label, a selection tick and pro and collect
 * badges, keeping a single-choice selection. The selection list comes from
 * MainStyleAdapter.selectionsByType under the same styleType key, so this adapter and a
 * MainStyleAdapter of that type share and edit one list. A tap toggles the selection, redraws all
 * rows and then tells selectListener. The joined label text is read back through
 * getJoinedTextsFromSelections or its aliases. On non-guide rows, tapping the collect icon reloads
 * unlockedNames from AppDataStore.
 */
package app.explore

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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
import brarovel.ai.alledor.databinding.ItemStyleBinding

class StyleAdapter(
    val context: Context,
    mData: List<Record>,
    type: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val styleType: String = type

    /**
     * Receives the tapped position after toggleSelection has already updated the shared list.
     */
    var selectListener: OnSelectListener? = null

    val selectedPositions: ArrayList<Int>
    var unlockedNames: ArrayList<String> = ArrayList()
    /**
     * Assigning a new list does not redraw anything; the caller has to notify the adapter.
     */
    var styles: List<Record> = mData
    /**
     * Both values are whole pixels from getDimensionPixelSize. padding is the outer list margin,
     * and half of it is the gap between rows. imageSize sizes file thumbnails.
     */
    val padding = context.resources.getDimensionPixelSize(R.dimen.explore_item_padding_left)
    val imageSize = context.resources.getDimensionPixelSize(R.dimen.explore_item_image_width)

    init {
        // Same lookup-or-create as MainStyleAdapter, so both adapters see one list per type.
        selectedPositions = if (MainStyleAdapter.selectionsByType.containsKey(styleType)) {
            MainStyleAdapter.selectionsByType[styleType]!!
        } else {
            val value = ArrayList<Int>()
            MainStyleAdapter.selectionsByType[styleType] = value
            value
        }
    }

    /**
     * At most one index stays selected: the same index deselects, and any other replaces it.
     * Example: starting from [], toggle(2) gives [2], then toggle(4) gives [4].
     */
    fun toggleSelection(item: Int) {
        if (selectedPositions.contains(item)) {
            selectedPositions.remove(item)
        } else {
            selectedPositions.clear()
            selectedPositions.add(item)
        }
        notifyDataSetChanged()
    }

    @JvmName("getJoinedTextsFromSelections")
    fun getJoinedTextsFromSelections(): String {
        var str = ""
        // Only the lower bound is checked, so every stored index, including one written by another
        // adapter of this type, must lie inside styles or the lookup throws. Example: [1] returns
        // styles[1].label.
        if (selectedPositions.size != 0 && selectedPositions[0] >= 0) {
            for (i in selectedPositions.indices) {
                str = if (str.isEmpty() || str == "null") {
                    styles[selectedPositions[i]].label
                } else {
                    str + "," + styles[selectedPositions[i]].label
                }
            }
        }
        return str
    }

    /** The selected style names, as the generate request and the Java callers name them. */
    fun getStyleSeedPrompt(): String? = getJoinedTextsFromSelections()

    /**
     * Alias of getJoinedTextsFromSelections, as is getSelectedStyleText.
     */
    fun joinSelectedTexts(): String = getJoinedTextsFromSelections()

    fun getSelectedStyleText(): String = getJoinedTextsFromSelections()

    override fun getItemCount(): Int = styles.size

    /**
     * Reloads the collected names for this list type and redraws every row so the collect icons
     * match.
     */
    fun refreshUnlockedNames() {
        unlockedNames = AppDataStore.getStyles(styleType == MainStyleAdapter.TYPE_IMAGE)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding as ItemStyleBinding
        val layout = binding.container.layoutParams as RecyclerView.LayoutParams
        // Example with padding 32px: position 0 gets start 32, middle rows get start 16, and the
        // last row gets start 16 and end 32. In a one-row list position 0 matches first, so that
        // row gets no end padding.
        when (position) {
            0 -> {
                layout.marginStart = padding
                layout.marginEnd = 0
            }
            styles.size - 1 -> {
                layout.marginEnd = padding
                layout.marginStart = padding / 2
            }
            else -> {
                layout.marginEnd = 0
                layout.marginStart = padding / 2
            }
        }
        // Cancels any Glide load still tied to this recycled view and shows lavImage, which stays
        // visible when the url is empty.
        Glide.with(binding.ivStyle).clear(binding.ivStyle)
        ViewAnimUtils.setVisibleOrGone(binding.lavImage, true)
        val style = styles[position]
        var url = style.url
        val name = style.label
        if (TextUtils.isEmpty(url).not()) {
            // File urls load at imageSize and hide lavImage at once. Other urls get the
            // AppConfig.label prefix when relative and hide it in the listener on success or
            // failure.
            if (url.startsWith("file")) {
                Glide.with(binding.ivStyle).load(url).override(imageSize, imageSize).placeholder(binding.ivStyle.drawable).into(binding.ivStyle)
                ViewAnimUtils.setVisibleOrGone(binding.lavImage, false)
            } else {
                if (!url.startsWith("http") && !url.startsWith("file")) {
                    url = AppConfig.label + url
                }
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
        binding.tvStyle.setText(name)
        ViewAnimUtils.setVisibleOrGone(binding.ivSelect, selectedPositions.contains(position))
        // The selection is updated and redrawn before selectListener runs, so the listener sees
        // the new state.
        binding.container.setOnClickListener { _ ->
            toggleSelection(position)
            selectListener?.onItemSelected(position)
        }
        ViewAnimUtils.setVisibleOrGone(binding.ivPro, style.isActive)
        // Shown on non-active rows, and on active rows only while AppDataStore.checkFlagSet() is
        // true.
        ViewAnimUtils.setVisibleOrGone(binding.ivCollage, style.isActive.not() || AppDataStore.checkFlagSet())
        // Active non-guide rows get the diamond. Guide rows, even active ones, fall into the else
        // branch, where only non-guide rows receive the reload click.
        if (style.isActive && styleType != MainStyleAdapter.TYPE_GUIDE) {
            binding.ivPro.setImageResource(R.drawable.ic_diamond)
            binding.ivCollage.setImageResource(if (unlockedNames.contains(name) && TextUtils.isEmpty(name).not()) R.drawable.ic_style_collected else R.drawable.ic_style_collect)
        } else {
            if (unlockedNames.contains(name) && TextUtils.isEmpty(name).not()) {
                binding.ivCollage.setImageResource(R.drawable.ic_style_collected)
            } else {
                binding.ivCollage.setImageResource(R.drawable.ic_style_collect)
            }
            if (styleType != MainStyleAdapter.TYPE_GUIDE) {
                binding.ivCollage.setOnClickListener { _ ->
                    refreshUnlockedNames()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(parent, StyleBinder())
    }

    /**
     * Stops lavImage when the row is recycled; every holder here carries ItemStyleBinding.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder<*>
        super.onViewRecycled(holder)
        val binding = holder.binding as ItemStyleBinding
        binding.lavImage.cancelAnimation()
        binding.lavImage.clearAnimation()
    }

    /**
     * A fun interface, so callers can pass a lambda; the Int argument is the tapped position.
     */
    fun interface OnSelectListener {
        fun onItemSelected(view: Int)
    }
}
