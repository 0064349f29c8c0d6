/*
 * Holds username, mobile, passwd, code, nickname and type strings, each mapped by Gson to the key
 * named in its annotation.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * mType defaults to "passwd" and every other field to an empty string, so the type key carries
 * "passwd" unless a caller sets it.
 */
data class RUserInfo(
                     @SerializedName("username") var mUserName : String = "",
                     @SerializedName("mobile") var mMobile : String = "",
                     @SerializedName("passwd") var mPassword : String = "",
                     @SerializedName("code") var mCheckCode : String = "",
                     @SerializedName("nickname") var mNickName : String = "",
                     @SerializedName("type") var mType : String = "passwd"
                     ) : BaseHttpBean() , Serializable {

}
