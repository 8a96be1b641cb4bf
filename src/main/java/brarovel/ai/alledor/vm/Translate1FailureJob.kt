/*
 * Reports an unsuccessful HTTP response as false with an empty string.
 */
package brarovel.ai.alledor.vm

/**
 * 翻译失败 job
 * @param onResult 处理之后的 callback
 */
internal fun Translate1FailureJob(onResult: (Boolean, String) -> Unit) {
    onResult.invoke(false, "")
}
