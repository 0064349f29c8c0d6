/*
 * Child account profile for Gson, with an integer online flag and a local selection flag.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChildAccount(
    @SerializedName("username") var mUserName: String = "",
    @SerializedName("nickname") var mNickName: String = "",
    @SerializedName("headimgurl") var mHeadImgUrl: String = "",
    @SerializedName("is_online") var mIsOnline: Int = 0,
    @Expose var mIsChecked: Boolean = false
) : Serializable {
}
