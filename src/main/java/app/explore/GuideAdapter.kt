/*
 * Shows a list of SizeInfo entries as guide cards. createItemHolder wraps each row in a
 * BindingViewHolder built by GuideBindingFactory. bindItem then fills that binding with a bottom
 * margin that differs for the last row, either a drawable or a search icon, a title, and a click
 * listener that gets this adapter and the row position.
 */
package app.explore

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.model.SizeInfo
import app.ui.misc.LastMarginProvider
import brarovel.ai.alledor.activity.SplashGuideData
import brarovel.ai.alledor.databinding.ItemNewGuide3Binding

class GuideAdapter(
    data: ArrayList<SizeInfo>,
) : BaseListAdapter<SizeInfo>(data) {

    var activity: SplashGuideData? = null

    /**
     * Both margins come from provider objects given this adapter. Each is resolved on first read
     * and then reused by every later bind.
     */
    val normalBottomMargin = lazy(NormalMarginProvider(this))
    val lastBottomMargin = lazy(LastMarginProvider(this))

    override fun createItemHolder(context: Context, group: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(group, GuideBindingFactory())
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val binder = (holder as BindingViewHolder<*>).binding
        val configItem = item as SizeInfo? ?: return
        val root = binder as ItemNewGuide3Binding

        val lp = root.constraint.layoutParams as RecyclerView.LayoutParams
        // With 4 items, position 3 takes the last margin and positions 0 to 2 take the normal one.
        lp.bottomMargin = if (position == itemCount - 1) {
            lastBottomMargin.value.toInt()
        } else {
            normalBottomMargin.value.toInt()
        }

        root.constraint.layoutParams = lp

        var showSearch = true

        // width carries a drawable resource id, and -1 means none. In that case the search icon
        // shows and ivImage stays INVISIBLE, so it still keeps its space.
        if (configItem.width != -1) {
            root.ivImage.setImageResource(configItem.width)
            showSearch = false
        }

        root.ivSearch.visibility = if (showSearch) View.VISIBLE else View.GONE
        root.ivSearchBg.visibility = if (showSearch) View.VISIBLE else View.GONE
        root.ivImage.visibility = if (showSearch) View.INVISIBLE else View.VISIBLE

        // height is passed as a string resource id.
        root.tvTitle.setText(configItem.height)

        holder.itemView.setOnClickListener(GuideClickListener(this, position))
    }
}
