package mivovia.ui

import app.task.VideoTask
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder
import kotlinx.coroutines.launch
import mivovia.task.TaskRefresher

/** Deletes [task] from the task table once the user confirms; the list follows the table. */
class DeleteVideoAction(private val task: VideoTask) {
  fun confirmDelete() {
    TaskRefresher.scope.launch { VideoTaskRepositoryHolder.getInstance().database.dao.delete(task) }
  }
}
