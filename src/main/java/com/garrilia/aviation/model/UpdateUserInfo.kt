/*
 * Gson-mapped, Serializable user update whose only field is the nickname, held in mNickName.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdateUserInfo(
    @SerializedName("nickname") var mNickName: String= ""
): BaseHttpBean(), Serializable
