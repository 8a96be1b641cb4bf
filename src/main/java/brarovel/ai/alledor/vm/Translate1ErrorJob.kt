/*
 * Reports an exception during translation as false with an empty string.
 */
package brarovel.ai.alledor.vm

/**
 * 翻译异常 job
 * @param onResult 处理之后的 callback
 */
internal fun Translate1ErrorJob(onResult: (Boolean, String) -> Unit) {
    onResult.invoke(false, "")
}
