/*
 * Gson maps the push_url and pull_url JSON keys here; both default empty.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

data class MicLian(
    @SerializedName("push_url")
    var pushUrl: String = "",
    @SerializedName("pull_url")
    var pullUrl: String = "",
)
