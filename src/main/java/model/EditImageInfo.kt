package model

import java.io.Serializable

/** An image to edit after cropping: its file path (empty while only the crop is kept in memory), the chosen crop ratio ("3:4") and its value. */
class EditImageInfo(val path: String, val ratio: String?, val scale: Float) : Serializable
