/*
 * Holds tags, platform and unique strings plus nullable plan, flight, sn, team, device-info and
 * push-uid values, each mapped by Gson to its snake_case key.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the first three fields default to empty strings; the rest default to null, and a default
 * Gson setup leaves null fields out of the JSON it writes.
 */
data class RStreamUrl (
    @SerializedName("tags")var mTags : String = "",
    @SerializedName("platform")var mPlatForm : String = "",
    @SerializedName("unique")var unique : String = "",
    @SerializedName("plan_id")var mPlanId : String? = null,
    @SerializedName("flight_id")var mFlightId : String? = null,
    @SerializedName("sn")var mSn : String? = null,
    @SerializedName("team_id")var mTeamId : Int? = null,
    @SerializedName("device_info")var mDeviceInfo : DeviceInfo? = null,
    @SerializedName("push_uid")var mPushUid : String? = null
) : BaseHttpBean() , Serializable
