/*
 * A generic response envelope that Gson fills from the JSON keys data, code and message; success
 * depends only on the code.
 */
package com.garrilia.aviation.data.http

import com.garrilia.aviation.data.Constant.SUCCESS_CODE
import com.google.gson.annotations.SerializedName

data class AirResponse<T>(
    @SerializedName("data")
    val mData: T,

    @SerializedName("code")
    val mErrCode: Int,

    @SerializedName("message")
    val mErrMsg: String?) {
    /**
     * True only when code is 0 (SUCCESS_CODE). The message is nullable and is not consulted.
     */
    fun isSuccess(): Boolean {
        return mErrCode == SUCCESS_CODE
    }
}
