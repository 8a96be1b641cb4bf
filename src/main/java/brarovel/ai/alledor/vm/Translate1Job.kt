/*
 * Calls a translation endpoint synchronously, extracts the first translation text and reports it
 * on the main dispatcher through onResult. Each path launches one callback: success with the text,
 * failure for an unsuccessful response, or error for any exception.
 */
package brarovel.ai.alledor.vm

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.Logger2
import org.json.JSONArray
import org.json.JSONObject
import brarovel.ai.alledor.utils.AppUtils

/**
 * 翻译中 job
 * @param scope CoroutineScope 作用域
 * @param params HashMap 请求参数
 * @param onResult 处理之后的 callback
 */
internal suspend fun BaseViewModel.translate1Job(
    scope: CoroutineScope,
    params: HashMap<String, Any>,
    onResult: (Boolean, String) -> Unit
) {
    // 翻译任务一
    try {
        // execute() blocks the current thread, and each outcome is posted back with
        // scope.launch(Dispatchers.Main).
        val result = buildRetrofitService("https://www.bing.com/").translate(params).execute()
        if (result.isSuccessful) {
            val response = result.body()
            // Expected shape: an array whose first item has a translations array whose first item
            // has a text field; a missing array or element throws and lands in the catch.
            val jsonArray = JSONArray(response?.string())
            val jsonObject = jsonArray.get(0)
            val translationsJSONArray = JSONObject(jsonObject.toString()).optString("translations")
            val translationsJSONArray0 = JSONArray(translationsJSONArray)
            val translationsJSONObject = translationsJSONArray0.getJSONObject(0)
            val text = JSONObject(translationsJSONObject.toString()).optString("text") ?: ""
            Logger2.log("bindTranslate1", "翻译成功： $text")
            scope.launch(Dispatchers.Main) {
                Translate1SuccessJob(onResult, text)
            }
        } else {
            Logger2.log("bindTranslate1", "翻译失败: 请求失败 ${result.raw().code}  ${result.raw().message}")
            AppUtils.reportException(Throwable("翻译失败"))
            scope.launch(Dispatchers.Main) {
                Translate1FailureJob(onResult)
            }
        }


    } catch (e: Exception) {
        Logger2.log("bindTranslate1", "翻译失败: $e")
        AppUtils.reportException(Throwable("翻译失败"))
        scope.launch(Dispatchers.Main) {
            Translate1ErrorJob(onResult)
        }
    }
}
