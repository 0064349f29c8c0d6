/*
 * Gson-mapped device update keyed by the serial number sn, with an untyped, nullable info payload.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

data class UpdateDevice(@SerializedName("sn")
                    var sn :String ="",
                    @SerializedName("info")
                    var info: Any? = null) :BaseHttpBean()
