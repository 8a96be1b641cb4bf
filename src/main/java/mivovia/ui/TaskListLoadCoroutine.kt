/*
 * Reloads a task from the DAO by its uid, falling back to the given task when no row is found,
 * then switches to the main dispatcher to pass it on for the list update.
 */
package mivovia.ui

import app.task.VideoTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivovia.task.TaskRefresher
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder

// load coroutine
suspend fun VideoTaskListFragment.TaskListLoadCoroutine(
    taskInfo: VideoTask
) {
    TaskRefresher.scope
    // A null result from findByUid makes the elvis fall back to the task that was passed in.
    val loadedTask = VideoTaskRepositoryHolder.getInstance()
            .database
            .dao
            .findByUid(taskInfo.uid) ?: taskInfo

    // update coroutine
    withContext(Dispatchers.Main) {
        TaskListUpdateCoroutine(loadedTask)
    }
}
