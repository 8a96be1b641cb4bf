package listener

import brarovel.ai.alledor.vm.ExpandImageViewModel
import com.google.firebase.storage.UploadTask

/** The source image reached storage at [path]: tells the screen (CODE_IDLE with the path) so it checks and expands it. */
class UploadCompleteListener(private val viewModel: ExpandImageViewModel, private val path: String) {
    fun onComplete(snapshot: UploadTask.TaskSnapshot) {
        viewModel.setUploadState(viewModel.CODE_IDLE, path)
    }
}
