package api

import org.json.JSONObject

/** A decrypted backend reply: {"code":0,"msg":"...","data":{...}}; code 0 is success. */
class ResponseParser(val code: Int, val message: String, val data: JSONObject?) {
    val isSuccess: Boolean
        get() = code == 0

    companion object {
        @JvmStatic
        fun parse(text: String): ResponseParser {
            val json = JSONObject(text)
            // A reply without "code" becomes -1, which isSuccess treats as a failure; text that is
            // not a JSON object throws JSONException from the constructor.
            return ResponseParser(json.optInt("code", -1), json.optString("msg"), json.optJSONObject("data"))
        }
    }
}
