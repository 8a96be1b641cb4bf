package tools

/** The main screen's "open the video task" answer: nothing to do once the task is on its way (see AppUtils.openMivoVia). */
typealias AiVideoOpenCallback = app.ui.misc.NoOpHandler
