package callback

import androidx.activity.result.ActivityResultCallback
import fragment.GeneratePromptFragment

/** The image picked in the gallery for the image-to-prompt screen: goes to its view model as "image selected". */
class GalleryResultCallback(private val fragment: GeneratePromptFragment) : ActivityResultCallback<String> {
    override fun onActivityResult(path: String?) {
        if (path.isNullOrEmpty()) return
        fragment.viewModel.sendEvent(fragment.viewModel.imageSelectedCode, path)
    }
}
