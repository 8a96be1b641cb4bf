/*
 * Translates text into English through the Google Translate web endpoint and reports the result
 * through a callback on the main dispatcher. The request runs with the blocking execute call, so
 * it holds the calling thread until the response arrives. Any unsuccessful response, parse error
 * or thrown exception hands the same text and callback to translateText instead.
 */
package brarovel.ai.alledor.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.util.Logger2

import org.json.JSONArray


import java.util.HashMap

internal suspend fun BaseViewModel.GoogleTranslateJob(scope: CoroutineScope, text: String, onTranslationComplete: (isSuccess: Boolean, translatedText: String) -> Unit) {
    try {
        // The source language sl is auto-detected, the target tl is English, and q carries the
        // text to translate.
        val params = HashMap<String, Any>().apply {
            put("client", "gtx")
            put("sl", "auto")
            put("tl", "en")
            put("dt", "t")
            put("q", text)
        }
        val responseBody = buildRetrofitService("https://translate.googleapis.com/").translate(params).execute()
        if (responseBody.raw().isSuccessful) {
            try {
                val jsonString = responseBody.body()?.string()
                val jsonObject = JSONArray(jsonString)
                // The response is a nested array, and only element [0][0][0] is read. For example,
                // a response of [[["hello","hola",…]],…] yields "hello". When the endpoint returns
                // several segments, only the first one is kept.
                val jsonArray = JSONArray(jsonObject.get(0).toString())
                val jsonArray1 = JSONArray(jsonArray.get(0).toString())
                val translatedText = jsonArray1.get(0).toString() ?: ""
                // Only the callback is posted to Main through the caller's scope. The log line
                // below runs without waiting for it.
                scope.launch(Dispatchers.Main) {
                    onTranslationComplete(true, translatedText)
                }
                Logger2.println(6, "translateEn", "翻译成功： $translatedText")
            } catch (e: Exception) {
                Logger2.error("translateEn", "google 翻译失败: $e")
                // Fall back to the other translator
                translateText(text, onTranslationComplete)
            }
        } else {
            Logger2.error("translateEn", "google 翻译失败: 请求失败")
            translateText(text, onTranslationComplete)
        }
    } catch (e: Exception) {
        Logger2.logError("google 翻译失败: ", e.message, "translateEn")
        translateText(text, onTranslationComplete)
    }
}
