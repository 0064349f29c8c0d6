/*
 * Pairs a flight record id with a list of file URLs, and extends BaseHttpBean.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

data class UpFileByUid(
    @SerializedName("flightRecordId")
    var flightRecordId: String = "",

    @SerializedName("fileUrls")
    var fileUrls: List<String> = emptyList()
) : BaseHttpBean()
