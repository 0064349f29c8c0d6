/*
 * Pairs a mobile number with a code, both empty by default and mapped under those Gson keys.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RChangeMobile(

    @SerializedName("mobile")
    var mMobile: String = "",

    @SerializedName("code")
    var mCode: String = ""
) : BaseHttpBean(), Serializable
