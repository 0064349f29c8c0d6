/*
 * Carries a gimbal zoom action, with zoom and lens values as strings and an integer status; action
 * defaults to up.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InformGimbalAction(
        @SerializedName("action")
        var action: String = "up",  //变倍状态
        @SerializedName("zoom")
        var zoom: String = "",  //数字变焦倍数
        @SerializedName("lens")
        var lens: String = "",  //数字光学倍数
        @SerializedName("status")
        var status: Int = 0
): Serializable {
}
