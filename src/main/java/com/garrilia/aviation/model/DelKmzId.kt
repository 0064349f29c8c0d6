package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

/**
 * Body of fc/removeRoute: the id of the route to remove.
 */
data class DelKmzId(
    @SerializedName("id")
    var id: Int = 0
) : BaseHttpBean()
