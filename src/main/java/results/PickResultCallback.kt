/*
 * Copies the picked picture into a new timestamped .jpg in the app's data folder, puts it first in
 * the head list, selects it and scrolls to it, then sets tvGenerate fully opaque. A cancelled
 * pick, a missing URI or a null input stream changes nothing.
 */
package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.model.AppConfig2
import brarovel.ai.alledor.activity.ModelChooseActivity
import java.io.File

/**
 * The picture picked for the face-swap screen's head: copied into the app's data folder, put first in
 * the head list and selected.
 */
class PickResultCallback(private val activity: ModelChooseActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        val dir = File(AppConfig2.getDataDirPath(activity))
        dir.mkdirs()
        val file = File(dir, "head_" + System.currentTimeMillis() + ".jpg")
        val input = activity.contentResolver.openInputStream(uri) ?: return
        // Both streams close before the adapter gets the file, so the listed file is complete.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        activity.headAdapter.files.add(0, file)
        activity.headAdapter.selectedPosition = 0
        activity.headAdapter.notifyDataSetChanged()
        activity.vb.recyclerHead.scrollToPosition(0)
        activity.vb.tvGenerate.alpha = 1.0f
    }
}
