package brarovel.ai.alledor.activity

import app.model.AppConfig2
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the face-swap screen's head slots with the saved head pictures (newest first), then on the main
 * thread refreshes the list; the generate button is dimmed while no head is selected.
 */
class ModelListTask(
    private val activity: ModelChooseActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dir = File(AppConfig2.getDataDirPath(activity))
        if (!dir.exists() || !dir.isDirectory) return
        val saved = (dir.listFiles() ?: emptyArray()).sortedBy { it.lastModified() }.reversed()
        val files = activity.headAdapter.files
        saved.forEachIndexed { index, file ->
            if (files.size > index) files[index] = file
        }
        withContext(Dispatchers.Main) {
            activity.headAdapter.notifyDataSetChanged()
            activity.vb.recyclerHead.smoothScrollToPosition(activity.headAdapter.selectedPosition)
            val selected = activity.headAdapter.selectedPosition
            activity.vb.tvGenerate.alpha =
                if (selected < 0 || selected >= files.size || files[selected] == null) 0.3f else 1.0f
        }
    }
}
