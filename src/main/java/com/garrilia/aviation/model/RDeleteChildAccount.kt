/*
 * Carries one username, mapped by Gson to the username key and empty by default.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RDeleteChildAccount(

    @SerializedName("username")
    var mUserName: String = ""
) : BaseHttpBean(), Serializable
