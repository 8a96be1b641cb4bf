package network

import app.data.ResultItems
import java.io.Serializable

/** The data of a generation reply: task id, status code and the result images' URLs. */
class ResultData(
    @JvmField var taskId: String = "",
    @JvmField var status: Int = 0,
    @JvmField var items: ResultItems? = null
) : Serializable {
    constructor(taskId: String, status: Int, urls: List<String>?) :
        this(taskId, status, urls?.let { ResultItems().apply { addAll(it) } })

    /** The result images' URLs (paths without a scheme are joined onto the image host). */
    val imageUrls: List<String>? get() = items
}
