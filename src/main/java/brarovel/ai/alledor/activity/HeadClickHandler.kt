package brarovel.ai.alledor.activity

import java.io.File
import listeners.ItemClickListener

/** A tap on a head picture of the face-swap screen: selects it (empty slots stay unselected). */
class HeadClickHandler(private val activity: ModelChooseActivity) : ItemClickListener<File> {
    override fun onItemClick(position: Int, item: File?) {
        if (item == null) return
        activity.vb.tvGenerate.alpha = 1.0f
        activity.headAdapter.selectedPosition = position
        activity.headAdapter.notifyDataSetChanged()
    }
}
