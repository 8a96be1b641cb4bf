/*
 * Listener that holds every avatar-generation setting and, on success, passes them all to
 * generateAvatar in one call. The argument order there differs from the constructor: scan comes
 * after xiuShih.
 */
package brarovel.ai.alledor.vm

import generate.GenerateCallback
import brarovel.ai.alledor.activity.BaseActivity

class SubmitCallback(
    private val context: BaseActivity<*, *>,
    private val scan: Int,
    private val category1: String,
    private val category2: String,
    private val category3: String,
    private val huiFu: String,
    private val xiuShih: String,
    private val viewModel: BaseViewModel,
    private val share: Boolean,
    private val realBeauty: Boolean,
    private val realGender: String
) : GenerateCallback.Listener {
    override fun onSuccess() {
        viewModel.generateAvatar(context, category1, category2, category3, huiFu, xiuShih, scan, share, realBeauty, realGender)
    }

    override fun onFailure() {
    }
}
