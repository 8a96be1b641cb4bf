package util

/** An image's width and height in pixels (as read from the file's bounds). */
typealias ImageSize = android.util.Size
