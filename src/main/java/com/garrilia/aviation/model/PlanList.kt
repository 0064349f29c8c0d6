/*
 * Paging request extending BaseHttpBean; uid defaults to App.localUserInfo.mUId, read at each
 * construction, and page and total_page default to 0.
 */
package com.garrilia.aviation.model

import com.garrilia.aviation.App
import com.google.gson.annotations.SerializedName

data class PlanList(

    @SerializedName("page")
    var mPage: Int = 0,

    @SerializedName("total_page")
    var mTotalPage: Int = 0,

    @SerializedName("uid")
    var uid: Int = App.localUserInfo.mUId,
):BaseHttpBean()
