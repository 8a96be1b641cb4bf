@file:JvmName("EnhancerLoadingRequest")

package brarovel.ai.alledor.vm

import androidx.lifecycle.viewModelScope
import brarovel.ai.alledor.activity.BaseActivity
import kotlinx.coroutines.launch

/** Runs the enhancer request (enhancerJob) for [imageName] in the view model's scope. */
fun BaseViewModel.startEnhancerJob(activity: BaseActivity<*, *>, imageName: String?) {
    viewModelScope.launch { enhancerJob(imageName ?: "", activity) }
}
