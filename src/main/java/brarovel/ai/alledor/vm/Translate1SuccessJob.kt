/*
 * Reports a successful translation by passing true and the text to onResult.
 */
package brarovel.ai.alledor.vm

/**
 * 翻译成功 job
 * @param onResult 处理之后的 callback
 * @param text String 处理之后的文本
 */
internal fun Translate1SuccessJob(onResult: (Boolean, String) -> Unit, text: String) {
    onResult.invoke(true, text)
}
