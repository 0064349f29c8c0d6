package com.garrilia.aviation.data.http

import com.garrilia.aviation.data.Constant.SUCCESS_CODE
import com.google.gson.annotations.SerializedName

/**
 * The backend's answer envelope, with the keys of AirResponse. Only code SUCCESS_CODE (0) is a
 * success; the message is not looked at.
 */
data class HttpResponse<T>(
    @SerializedName("data")
    val mData: T,

    @SerializedName("code")
    val mErrCode: Int,

    @SerializedName("message")
    val mErrMsg: String?) {
    val isSuccess: Boolean
        get() = mErrCode == SUCCESS_CODE
}
