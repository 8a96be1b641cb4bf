package mivovia.task

/** A queued preload: the card key and the video URL. */
data class PreloadTask(val key: String, val url: String)
