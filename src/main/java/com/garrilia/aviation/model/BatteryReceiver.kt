/*
 * Carries battery readings that Gson maps from snake_case JSON keys. Every field defaults to zero,
 * so a missing key reads as zero.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BatteryReceiver(
    @SerializedName("capacity_percent") val mCapacityPercent: Int = 0,
    @SerializedName("landing_power") val mLandingPower: Int = 0,
    @SerializedName("remain_flight_time") val mRemainFlightTime: Int = 0,
    @SerializedName("return_home_power") val mReturnHomePower: Int = 0,
) : Serializable
