package app.ui.misc

import app.task.VideoTask

/** The answer to a video task sent again (AppUtils.uploadMivoViaTask) when the caller has nothing to do with it. */
class NoOpHandler : (VideoTask) -> Unit {
    override fun invoke(task: VideoTask) {
    }
}
