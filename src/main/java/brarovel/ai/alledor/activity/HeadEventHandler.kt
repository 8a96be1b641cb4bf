package brarovel.ai.alledor.activity

import androidx.lifecycle.Observer
import java.io.File

/** A head picture saved elsewhere (event bus): it goes first in the face-swap screen's list and is selected. */
class HeadEventHandler(private val activity: ModelChooseActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val file = when (value) {
            is File -> value
            is String -> File(value)
            else -> return
        }
        activity.headAdapter.files.add(0, file)
        activity.headAdapter.selectedPosition = 0
        activity.headAdapter.notifyDataSetChanged()
        activity.vb.recyclerHead.scrollToPosition(0)
        activity.vb.tvGenerate.alpha = 1.0f
    }
}
