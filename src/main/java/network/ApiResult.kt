package network

import java.io.Serializable

/**
 * A backend reply with its data read into [T] ({"code":0,"msg":"...","data":{...}}; code 0 is success).
 * Screens hand it on as an Intent extra ("imageBean"), hence Serializable.
 */
class ApiResult<T>(
    @JvmField val code: Int,
    @JvmField val msg: String,
    @JvmField val data: T
) : Serializable
