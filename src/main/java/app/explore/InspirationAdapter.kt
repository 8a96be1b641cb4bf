/*
 * Shows StyleItem entries as a two-column grid of square cards, with a placeholder card for items
 * whose title is empty. getItemViewType and onCreateViewHolder choose between the placeholder
 * layout and the text layout. onBindViewHolder sizes each card from itemWidth, sets column and
 * bottom margins from the position, and attaches click listeners that receive this adapter and the
 * item. Text cards load their image through Glide from a URL built from the item's title.
 */
package app.explore

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.explore2.MainTextFragment
import app.model.StyleItem
import app.ui.misc.ScreenUtils
import brarovel.ai.alledor.R
import brarovel.ai.alledor.databinding.ItemInspirationNoDataBinding
import brarovel.ai.alledor.databinding.ItemMainTextInspirationBinding

class InspirationAdapter(@JvmField val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned directly, and nothing here notifies the RecyclerView, so a refresh has to be
     * triggered after the list is replaced.
     */
    var items: List<StyleItem> = emptyList()
    @JvmField
    var glideLoader: MainTextFragment? = null
    @JvmField
    var lastUpdated: Long = 0
    /**
     * Half the screen width after subtracting the px_24 dimension. For example, a 1080 px screen
     * with that dimension at 48 px gives (1080 − 48) / 2 = 516 px. Cards and their images use this
     * value as both width and height.
     */
    private val itemWidth = ((ScreenUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.px_24)) / 2f).toInt()
    /**
     * Start margin, applied only to cards in the second column.
     */
    private val itemMargin = context.resources.getDimensionPixelSize(2131165481)

    private val typeEmpty = 1
    private val typeText = 2

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val title = item.title
        // Titles that are null, empty or the literal text "null" get the placeholder type.
        return if (title.isNullOrEmpty() || title == "" || title.length == 0 || title == "null") {
            typeEmpty
        } else {
            typeText
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val concreteHolder = holder as BindingViewHolder<*>
        val binding = concreteHolder.binding
        val thisItem = items[position]
        val thisTitle = thisItem.title
        val thisUrl = thisItem.url
        // The binding cast below assumes isEmptyString agrees with the test in getItemViewType. If
        // they disagree, the cast throws ClassCastException.
        if (thisTitle.isEmptyString()) {
            val bnd = binding as ItemInspirationNoDataBinding
            bnd.run {
                val _lp = container.layoutParams as RecyclerView.LayoutParams
                _lp.width = itemWidth
                // The last row gets 92 dp of bottom margin and all others get 20 dp. With 5 items
                // only position 4 gets 92 dp; with 6 items positions 4 and 5 do.
                _lp.bottomMargin = if (items.size % 2 == 1 && position >= itemCount - 1 ||
                    items.size % 2 == 0 && position >= itemCount - 2
                ) context.dp2Px(92F).toInt() else context.dp2Px(20F).toInt()
                // Odd positions are the second column and get itemMargin at the start. Even
                // positions get none.
                _lp.marginStart = if (position % 2 == 1) itemMargin else 0
                val imageLp = lavImage.layoutParams as ConstraintLayout.LayoutParams
                imageLp.width = itemWidth
                imageLp.height = itemWidth
                container.setOnClickListener(NoNetworkClickListener(this@InspirationAdapter, thisItem))
            }
        } else {
            val bnd = binding as ItemMainTextInspirationBinding
            bnd.run {
                val _lp = container.layoutParams as RecyclerView.LayoutParams
                _lp.width = itemWidth
                _lp.bottomMargin = if (items.size % 2 == 1 && position >= itemCount - 1 ||
                    items.size % 2 == 0 && position >= itemCount - 2
                ) context.dp2Px(92F).toInt() else context.dp2Px(20F).toInt()
                _lp.marginStart = if (position % 2 == 1) itemMargin else 0
                val imageLp = rivInspiration.layoutParams as ConstraintLayout.LayoutParams
                imageLp.width = itemWidth
                imageLp.height = itemWidth
                bnd.lavImage.layoutParams.width = itemWidth
                bnd.lavImage.layoutParams.height = itemWidth
                val animView = bnd.lavImage
                // Visibility is reset on each bind because holders are reused across items.
                if (animView?.visibility != View.VISIBLE) {
                    animView?.visibility = View.VISIBLE
                }
                if (bnd.tvTry.visibility != View.GONE) {
                    bnd.tvTry.visibility = View.GONE
                }
                // The image URL comes from the title, not from url. url is only shown as text in
                // tvDesc.
                val url = ScreenUtils.toImageUrl(thisItem.title)
                val requestManager = Glide.with(bnd.rivInspiration)
                // Clearing first cancels any load still running for the item this view showed
                // before, so a late image cannot land on the new item.
                requestManager.clear(bnd.rivInspiration)
                // override decodes the image to an itemWidth square, and the listener receives the
                // holder.
                requestManager.load(url)
                    .override(itemWidth, itemWidth)
                    .listener(TextInspirationImageListener(concreteHolder as BindingViewHolder<ItemMainTextInspirationBinding>))
                    .into(bnd.rivInspiration)
                // tvDesc shows the url when it is non-empty. Otherwise it is cleared, so a reused
                // view does not keep an earlier item's text.
                if (!thisUrl.isEmptyString()) {
                    bnd.tvDesc.text = thisUrl
                } else {
                    bnd.tvDesc.text = ""
                }
                // The card and its try button get separate listeners, and both capture this
                // adapter and the item.
                container.setOnClickListener(ContentItemClickListener(this@InspirationAdapter, thisItem))
                tvTry.setOnClickListener(ContentSelectClickListener(this@InspirationAdapter, thisItem))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to the text layout.
        return when (viewType) {
            typeEmpty -> {
                BindingViewHolder(parent, NoDataBindingFactory())
            }
            typeText -> {
                BindingViewHolder(parent, TextInspirationBindingFactory())
            }
            else -> {
                BindingViewHolder(parent, TextInspirationBindingFactory())
            }
        }
    }
}
