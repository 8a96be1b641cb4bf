package brarovel.ai.alledor.mivovia.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.VideoTask
import app.video.card.LoadingCardDelegate
import app.video.card.TaskCardDelegate
import app.video.card.VideoTaskAdapter
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.databinding.FragmentVideoTaskListBinding
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder
import brarovel.ai.alledor.vm.NoViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mivovia.ui.VideoItemClickListener

/** The user's image-to-video tasks (the Room task table, newest first), or the empty page; "View" on a finished task plays it. */
class MyVideoActivity : BaseActivity<FragmentVideoTaskListBinding, NoViewModel>() {
  override val TAG: String get() = "MyVideoActivity"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    vb.layoutTop.ivBack.setOnClickListener { finish() }
    val adapter = VideoTaskAdapter(null)
    // Pending or processing tasks (status 0, 1) get the progress card, the others the task card.
    adapter.addItemType(0, VideoTask::class.java, LoadingCardDelegate(adapter))
    adapter.addItemType(1, VideoTask::class.java, TaskCardDelegate(adapter))
    adapter.onItemViewType { position, list -> if (list[position].taskStatus == 0 || list[position].taskStatus == 1) 0 else 1 }
    adapter.addOnItemChildClickListener(R.id.btnView, VideoItemClickListener(this))
    vb.rvTaskList.layoutManager = LinearLayoutManager(this)
    vb.rvTaskList.adapter = adapter
    lifecycleScope.launch {
      VideoTaskRepositoryHolder.getInstance().database.dao.getAllTasks().collect { tasks ->
        adapter.submitList(tasks)
        val empty = if (tasks.isEmpty()) View.VISIBLE else View.GONE
        vb.ivEmptyIcon.visibility = empty
        vb.tvEmpty.visibility = empty
        vb.rvTaskList.visibility = if (tasks.isEmpty()) View.GONE else View.VISIBLE
      }
    }
  }
}
