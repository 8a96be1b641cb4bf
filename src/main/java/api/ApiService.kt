package api

import java.util.HashMap
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The backend's Retrofit interface. Every POST body is the JSON that TokenUtils builds
 * ({"rv":1,"ki":RSA(token),"data":AES(request JSON)}); the reply is read by EncryptedResponseCallback.
 * The original paths are not in the code: these are named after the calls (and their log tags).
 */
interface ApiService {
    @POST("generateImage")
    fun generateImage(@Body body: RequestBody): Call<ResponseBody>

    @POST("imageToText")
    fun imageToText(@Body body: RequestBody): Call<ResponseBody>

    @POST("inpaintImage")
    fun inpaintImage(@Body body: RequestBody): Call<ResponseBody>

    @POST("lineartImage")
    fun lineartImage(@Body body: RequestBody): Call<ResponseBody>

    @POST("bgExpansionImage")
    fun bgExpansionImage(@Body body: RequestBody): Call<ResponseBody>

    @POST("enhancer")
    fun enhancer(@Body body: RequestBody): Call<ResponseBody>

    @POST("checkImage")
    fun checkImage(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendException")
    suspend fun sendException(@Body body: RequestBody): ResponseBody

    // Face swap (log tag "faceSwapImage").
    @POST("faceSwapImage")
    fun postRequest(@Body body: RequestBody): Call<ResponseBody>

    // Image → video: creates the task (photo + prompt), then its status (progress, video URL).
    @POST("createVideo")
    fun createVideo(@Body body: RequestBody): Call<ResponseBody>

    @POST("videoStatus")
    fun videoStatus(@Body body: RequestBody): Call<ResponseBody>

    @POST("sendConfig")
    fun sendConfig(@Body body: RequestBody): Call<ResponseBody>

    @POST("redeemCodePro")
    fun redeemCodePro(@Body body: RequestBody): Call<ResponseBody>

    // A full image URL, read as raw bytes.
    @GET
    fun getImage(@Url url: String): Call<ResponseBody>

    // Web translation (Google "gtx" client; the same call is made on the Bing base URL).
    @GET("translate_a/single")
    fun translate(@QueryMap params: HashMap<String, Any>): Call<ResponseBody>
}
