/*
 * Holds url and platform strings, both empty by default, as a Serializable BaseHttpBean mapped by
 * Gson keys.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PushMic(

    @SerializedName("url")
    var url: String = "",
    @SerializedName("platform")
    var platform: String = "",
) : BaseHttpBean(), Serializable
