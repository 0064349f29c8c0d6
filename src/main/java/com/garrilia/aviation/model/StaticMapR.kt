/*
 * Gson maps the JSON key url onto mUrl, which defaults to empty.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StaticMapR(
    @SerializedName("url")
    var mUrl: String = ""
) : Serializable
