/*
 * Holds page and page_size values that default to page 1 with 10 entries, as a Serializable
 * BaseHttpBean.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RChildAccountsList(

    @SerializedName("page")
    var mPage: Int = 1,

    @SerializedName("page_size")
    var mPageSize: Int = 10
) : BaseHttpBean(), Serializable
