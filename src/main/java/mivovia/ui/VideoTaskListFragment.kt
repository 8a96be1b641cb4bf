package mivovia.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.alledor.coroutines.DialogOrFinishClickListener
import app.explore2.BaseFragment
import app.video.card.VideoTaskAdapter
import brarovel.ai.alledor.databinding.FragmentVideoTaskListBinding
import brarovel.ai.alledor.mivovia.vm.VideoTaskViewModel
import kotlinx.coroutines.launch

/**
 * "My videos": the user's image-to-video tasks, newest first (InitObserverCoroutine follows the task
 * table), or the empty page. Back finishes the host screen.
 */
class VideoTaskListFragment : BaseFragment<FragmentVideoTaskListBinding, VideoTaskViewModel>() {
  val logName = "VideoTaskListFragment"
  /** The notification banner's page view was logged. */
  var bannerShown = false
  /** Built on the first non-empty list. */
  var taskAdapter: VideoTaskAdapter? = null

  override fun getLogTag(): String = logName

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.layoutTop.ivBack.setOnClickListener(DialogOrFinishClickListener(this, 1))
    // Each tick of the timer counts the pending and processing cards down by a second.
    viewModel.remainingSeconds.observe(viewLifecycleOwner) {
      val adapter = taskAdapter ?: return@observe
      adapter.items.forEachIndexed { i, task ->
        if (task.taskStatus == 0 || task.taskStatus == 1) adapter.notifyItemChanged(i, "updateTimer")
      }
    }
    viewLifecycleOwner.lifecycleScope.launch { InitObserverCoroutine(this@VideoTaskListFragment)() }
  }
}
