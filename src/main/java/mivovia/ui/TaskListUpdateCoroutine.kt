/*
 * Hands one task to the adapter's update; nothing happens while taskAdapter is null.
 */
package mivovia.ui

import app.task.VideoTask

// update coroutine
fun VideoTaskListFragment.TaskListUpdateCoroutine(
    taskInfo: VideoTask
) {
    taskAdapter?.update(taskInfo)
}
