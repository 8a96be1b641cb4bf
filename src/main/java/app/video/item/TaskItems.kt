package app.video.item

import app.task.VideoTask

/** The row of a task still pending or processing (the progress card); the rows are the task records. */
typealias LoadingTaskItem = VideoTask

/** The row of a finished or failed task (the task card). */
typealias CardTaskItem = VideoTask
