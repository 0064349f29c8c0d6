package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 操作账号信息
 */
data class OperationAccount(
    @SerializedName("username")
    var mUserName: String = "",
    @SerializedName("passwd")
    var mPassword: String = "",
    @SerializedName("passwd2")
    var mConfirmPassword: String = "",
    @SerializedName("nickname")
    var mNickName: String = "",
    @SerializedName("headimgurl")
    var mHeadImgUrl: String = "",
) : BaseHttpBean(), Serializable
