/*
 * Binds the face-swap screen's model list: each row loads its picture through Glide and shows the
 * Pro badge by the rule in onBindViewHolder. The items list is filled from outside and the adapter
 * never notifies itself, so whoever changes it must call a notify method.
 */
package brarovel.ai.alledor.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import appdata.ModelItem
import com.bumptech.glide.Glide
import common.UrlConfig
import core.ActionGate
import brarovel.ai.alledor.databinding.ModelChooseItemBinding

/** The face-swap screen's model pictures; Pro models show their badge to users without Pro. */
class ModelAdapter(private val activity: ModelChooseActivity) : RecyclerView.Adapter<ModelAdapter.Holder>() {
    val items = ArrayList<ModelItem>()

    class Holder(val binding: ModelChooseItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ModelChooseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.ivModelPro.visibility = if (item.isPro && !ActionGate.isPro()) View.VISIBLE else View.GONE
        // Relative paths are served from the image host
        val url = if (item.imageUrl.startsWith("http")) item.imageUrl else UrlConfig.imageHost + item.imageUrl
        // A relative imageUrl such as models/a.png is fetched as imageHost followed by it; an
        // https URL also passes the http check and is used unchanged.
        Glide.with(activity).load(url).into(holder.binding.ivModel)
    }
}
