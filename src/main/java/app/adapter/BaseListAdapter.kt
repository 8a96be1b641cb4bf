package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list. Subclasses make the holders (createItemHolder) and bind the items
 * (bindItem); view type and item count are read from the list through getItemViewType(position, data) and
 * getItemCount(data). [context] is the context of the RecyclerView the holders are made for.
 */
abstract class BaseListAdapter<T>(val data: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context

    abstract fun createItemHolder(context: Context, group: ViewGroup, itemType: Int): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?)

    open fun getItemViewType(position: Int, data: List<T>): Int = 0

    open fun getItemCount(data: List<T>): Int = data.size

    override fun getItemViewType(position: Int): Int = getItemViewType(position, data)

    override fun getItemCount(): Int = getItemCount(data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return createItemHolder(context, parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position, data.getOrNull(position))
    }
}
