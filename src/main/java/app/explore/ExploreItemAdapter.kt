/*
 * Shows ExploreItem rows with a single binding type and sets each row's container margins from its
 * position: doubled gaps on the outer edges and one spacing between rows.
 */
package app.explore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.explore2.ExploreItemListener
import app.model.ExploreItem
import app.model.ItemType
import java.util.WeakHashMap
import brarovel.ai.alledor.databinding.ItemAiExploreItemBinding

class ExploreItemAdapter(
    type: ItemType,
    val items: List<ExploreItem>,
    listener: ExploreItemListener?
) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    private val map: MutableMap<Int, Int> = WeakHashMap()

    /**
     * Computed once on first use, then reused as the base gap for every margin.
     */
    private val spacing by lazy { 0.dp.toInt() }

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): BindingViewHolder<*> {
        return BindingViewHolder(parent, ExploreItemBindingFactory())
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, pos: Int) {
        val binding = holder.binding
        if (binding is ItemAiExploreItemBinding) {
            val item = items[pos]

            val params = binding.container.layoutParams as RecyclerView.LayoutParams

            // The first row gets doubled start and single end spacing, the last row doubled end
            // and no start, and other rows only end spacing. A single-item list takes the first
            // branch.
            if (pos == 0) {
                params.marginStart = 2 * spacing
                params.marginEnd = spacing
            } else if (pos == items.size - 1) {
                params.marginStart = 0
                params.marginEnd = 2 * spacing
            } else {
                params.marginStart = 0
                params.marginEnd = spacing
            }

            // Reassigning the params makes the view lay itself out again with the new margins.
            binding.container.layoutParams = params
        }

    }

}
