package fragment

import app.alledor.coroutines.VarArgsHolder
import app.ui.misc.ResultCache
import bean.ImageResultBean
import network.ApiResult

/**
 * The prompt reply (event 266, args[0]) of the image-to-prompt screen: keeps its text as the pending
 * result and asks the user to unlock it (GeneratePromptFragment.ShowPickerCallback).
 */
class ShowPickerTask(private val fragment: GeneratePromptFragment, private val event: VarArgsHolder) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val result = event.args[0] as ApiResult<ImageResultBean>
        val text = result.data.text
        fragment.pendingPrompt = text
        ResultCache.cache[text] = text
        GeneratePromptFragment.ShowPickerCallback(fragment, result).onFinished()
    }
}
