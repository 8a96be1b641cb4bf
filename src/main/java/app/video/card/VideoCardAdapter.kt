/*
 * Binds video cards in a RecyclerView list and sizes each card's cover container by one of two
 * layouts, chosen by useLargeThumb. Large-thumb mode uses lazily computed cover sizes, while the
 * other mode splits the screen width into two columns and toggles the title views. A bind with
 * payloads goes to the holder's partial bind and leaves the layout alone. When a card leaves the
 * window with no visible area, its player is released from VideoListPlayerPool by the holder's
 * current key.
 */
package app.video.card

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import mivovia.data.StoreMivoViaBean
import mivovia.task.VideoListPlayerPool
import adapter.BaseListAdapter
import app.ui.misc.ScreenUtils
import app.video.loading.VideoCardViewHolder
import androidx.recyclerview.widget.RecyclerView
import cloud.talbetia.task.BottomMarginSupplier
import cloud.talbetia.task.HorizontalMarginSupplier
import cloud.talbetia.task.LargeCoverHeightSupplier
import cloud.talbetia.task.SmallCoverHeightSupplier
import cloud.talbetia.task.SmallCoverWidthSupplier
import brarovel.ai.alledor.databinding.ItemVideoCardBinding

class VideoCardAdapter(
    val spanCount: Int,
    val useLargeThumb: Boolean
    ) : BaseListAdapter(0) {

    @JvmField var clickListener: OnCardClickListener? = null
    /**
     * Each dimension is computed on first access and then reused for the adapter's lifetime.
     */
    private val coverWidthLarge: Int by lazy { LazyDimenProvider(this, 0).invoke() as Int }
    private val coverHeightSmall: Int by lazy(SmallCoverHeightSupplier(this, 2))
    private val coverHeightLarge: Int by lazy(LargeCoverHeightSupplier(this, 1))
    private val coverWidthSmall: Int by lazy(SmallCoverWidthSupplier(this, 1))
    val bottomMargin: Int by lazy(BottomMarginSupplier(this, 1))
    val horizontalMargin: Int by lazy(HorizontalMarginSupplier(this, 1))

    fun onBindViewHolder(holder: VideoCardViewHolder, position: Int, data: StoreMivoViaBean?) {
        data?.let { item ->
            val binding = holder.binding
            val container = binding.container
            val needImageCount = item.needImageCount
            val title = item.styleName
            val fixedRatio = needImageCount == 1
            // Height divisor for the two-column mode: single-image cards come out taller than
            // wide, and the others come out 4:3 landscape.
            val ratio = if (fixedRatio) 0.8f else 4f / 3f
            val ctx = holder.itemView.context

            val isTestB = !useLargeThumb

            if (isTestB) {
                // vTitle and tvTitle receive opposite flags, keyed on whether the title is empty.
                binding.vTitle?.setVisibleIfChanged(title.isEmpty())
                binding.tvTitle?.setVisibleIfChanged(title.isNotEmpty())
            }

            // clContent must carry RecyclerView.LayoutParams, otherwise this cast throws.
            val clLp = binding.clContent.layoutParams as RecyclerView.LayoutParams
            val containerLp = container.layoutParams

            if (useLargeThumb) {
                val totalWidth = if (needImageCount == 1) coverWidthLarge else coverWidthSmall
                val totalHeight = if (needImageCount == 1) coverHeightLarge else coverHeightSmall
                // Multi-image cards take the large cover height and scale the width to keep the
                // small cover's aspect, e.g. a 300x200 small cover with a large height of 400
                // gives a width of 600.
                if (needImageCount > 1) {
                    val newContainerHeight = coverHeightLarge
                    containerLp.height = newContainerHeight
                    containerLp.width = (totalWidth * 1.0f / totalHeight * newContainerHeight).toInt()
                } else {
                    containerLp.width = totalWidth
                    containerLp.height = totalHeight
                }
                // Large mode sets no bottom margin, unlike the two-column branch.
                clLp.setMargins(horizontalMargin, 0, horizontalMargin, 0)
            } else {
                clLp.setMargins(horizontalMargin, 0, horizontalMargin, bottomMargin)
                val horizontalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    44f,
                    ctx.resources.displayMetrics
                ).toInt()
                // Two columns after 44dp of total padding: at 1080px wide and density 3, 132px is
                // removed and each column is 474px, giving a height of 592 for single-image cards
                // or 355 otherwise.
                val availableWidth = ScreenUtils.getScreenWidth(ctx) - horizontalPadding
                val columnWidth = availableWidth / 2
                containerLp.width = columnWidth
                containerLp.height = (columnWidth / ratio).toInt()
            }

            // Reassigning the params makes the views lay out again with the new sizes.
            binding.clContent.layoutParams = clLp
            container.layoutParams = containerLp

            holder.bindWithTitles(item, spanCount, position)

            // A new listener on each bind carries this item, so a recycled view reports the card
            // it currently shows.
            holder.itemView.setOnClickListener(ItemClickListener(this, item))
        }
    }

    fun onBindViewHolder(holder: VideoCardViewHolder, position: Int, data: StoreMivoViaBean?, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind; otherwise the holder updates its content
        // without resizing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position, data)
        } else {
            holder.bindItem(data, spanCount, position)
        }
    }

    fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VideoCardViewHolder {
        val binding = ItemVideoCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return VideoCardViewHolder(binding, !useLargeThumb)
    }

    override fun onCreateItemView(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(context, parent, viewType)

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?) =
        onBindViewHolder(holder as VideoCardViewHolder, position, item as StoreMivoViaBean?)

    @Suppress("UNCHECKED_CAST")
    override fun onBindItemPayloads(holder: RecyclerView.ViewHolder, position: Int, item: Any?, payloads: MutableList<Any?>) =
        onBindViewHolder(holder as VideoCardViewHolder, position, item as StoreMivoViaBean?, payloads as MutableList<Any>)

    /** Shows [list] instead of the current cards. */
    fun setItems(list: List<StoreMivoViaBean>) = submitList(list)

    fun interface OnCardClickListener {
        fun onCardClick(item: StoreMivoViaBean)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoCardViewHolder) {
            val view = holder.itemView
            val rect = Rect()
            val visible = view.getGlobalVisibleRect(rect)
            val hasSize = visible && rect.width() > 0 && rect.height() > 0
            // Only a card with no visible on-screen area releases its player, and a null key means
            // there is nothing to release.
            if (!hasSize) {
                val key = holder.currentKey
                if (key != null) {
                    VideoListPlayerPool.releasePlayer(key)
                }
            }
        }
    }
}
