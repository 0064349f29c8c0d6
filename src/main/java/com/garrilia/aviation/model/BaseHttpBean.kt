/*
 * Base request body that, at construction, stamps the app id, the current timestamp and the local
 * user's token, then signs itself.
 */
package com.garrilia.aviation.model

import com.garrilia.aviation.App
import com.garrilia.aviation.utils.SignUtil
import com.garrilia.aviation.utils.calendarToTimestamp
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

open class BaseHttpBean(

    /**
     * 数据源ID
     */
    @SerializedName("appid")
    val mAppId: Int = 0x2711,

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    val mTimetamp: String = Calendar.getInstance().calendarToTimestamp().toString(),

    /**
     * 用户Token
     */
    @SerializedName("token")
    var mToken: String = App.localUserInfo.mToken,

    /**
     * IMEI
     */
    @SerializedName("imei")
    var mImei: String = "",

    /**
     * 房间号
     */
    @SerializedName("room_id")
    var mRoomId: Int = 0,

    /**
     * 签名
     */
    @SerializedName("sign")
    var mSign: String = "",
) : Serializable {
    /**
     * mSign is computed once from the values present when this runs; assigning mToken, mImei or
     * mRoomId later leaves it unchanged.
     */
    init {
        // javaClass is the runtime class, so for a subclass it names the subclass.
        mSign = SignUtil.createSign(this, javaClass)
    }
}
