/*
 * Gson-mapped record pairing an id and a record_id with the list of Media entries that belong to
 * it.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

data class UpMediaByUid(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("record_id")
    var recordId: String = "",
    @SerializedName("media")
    var media: List<Media> = emptyList()
) : BaseHttpBean()
