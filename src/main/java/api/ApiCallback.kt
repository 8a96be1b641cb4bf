package api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A plain request's reply, handed to [handler] as (whether it succeeded, HTTP code; -1 when it never arrived). */
class ApiCallback(private val handler: (Boolean, Int) -> Unit) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.close()
        handler(response.isSuccessful, response.code())
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        handler(false, -1)
    }
}
