/*
 * Holds one page of a paged child-account list, with Gson mapping the page, total_page and
 * data_list keys.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChildAccountsListR(
    @SerializedName("page")
    var mPage: Int,
    @SerializedName("total_page")
    var mTotalPage: Int,
    @SerializedName("data_list")
    var mDataList: MutableList<ChildAccount>,

    ): Serializable {
}
