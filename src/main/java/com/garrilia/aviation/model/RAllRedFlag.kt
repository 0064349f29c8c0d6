/*
 * Holds one uid, which defaults to the local user's id turned into a string each time an instance
 * is built.
 */
package com.garrilia.aviation.model

import com.garrilia.aviation.App
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RAllRedFlag(

    @SerializedName("uid")
    var mUid: String = App.localUserInfo.mUId.toString()
) : Serializable
