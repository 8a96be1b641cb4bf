package brarovel.ai.alledor.activity

import androidx.lifecycle.Observer
import bean.SwapResponse
import event.VmEvent

/** Observer of the view model's swap replies for the face-swap screen; kind 0 hands them on as event 266. */
class SwapResultHandler(private val activity: ModelChooseActivity, private val kind: Int) : Observer<SwapResponse> {
    override fun onChanged(value: SwapResponse) {
        if (kind == 0) {
            activity.onChanged(VmEvent(266, value))
        }
    }
}
