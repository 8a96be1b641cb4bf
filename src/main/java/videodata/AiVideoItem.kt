package videodata

/** The main screen's video items are the app's video tasks. */
typealias AiVideoItem = app.task.VideoTask
