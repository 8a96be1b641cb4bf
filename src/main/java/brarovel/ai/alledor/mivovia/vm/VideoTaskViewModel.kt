package brarovel.ai.alledor.mivovia.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.mivovia.ui.VideoTaskTimer
import brarovel.ai.alledor.vm.BaseViewModel

/**
 * The task list's view model: the timer that runs while any task is pending or processing, and its
 * ticks (each second), on which the list counts its running cards down.
 */
class VideoTaskViewModel(app: Application) : BaseViewModel(app) {
  @JvmField
  val remainingSeconds = MutableLiveData<Long>()
  var timer: VideoTaskTimer? = null

  override fun onCleared() {
    super.onCleared()
    timer?.cancel()
    timer = null
  }
}
