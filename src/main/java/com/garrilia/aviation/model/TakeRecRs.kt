package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

/**
 * Uses the same fd codes as UavTakeRec, but carries them as a String, so compare against "1", not
 * 1.
 */
data class TakeRecRs(
    // 1:电机，2:IMU（关闭旋翼） 3:GPS，4:indoor（无法获得位置信息） 5:航向/磁场（不收敛） 6:数据错误 7:航点模块错误
    // 8:密码对解锁码错误 9:受地磁干扰 10:MAVLink模块 11:相机模块 12:接收机模块 13:云台模块 14:惯导设置错误
    // 15:CAN模块 16:忙 17:光流模块 18:其他错误
    @SerializedName("fd")
    var fd: String = "",

    @SerializedName("airSn")
    var airSn: String = "",

    @SerializedName("status")
    var status: Int = 0
)
