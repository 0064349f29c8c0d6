package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A default instance means a takeoff with fd 0, which falls outside the listed codes 1 to 18.
 */
data class UavTakeRec(
    // up:表示起飞，down:表示降落
    @SerializedName("action")
    var action : String = "up",

    @SerializedName("status")
    var status : Int = 0,

    // 1:电机，2:IMU（关闭旋翼） 3:GPS，4:indoor（无法获得位置信息） 5:航向/磁场（不收敛） 6:数据错误 7:航点模块错误
    // 8:密码对解锁码错误 9:受地磁干扰 10:MAVLink模块 11:相机模块 12:接收机模块 13:云台模块 14:惯导设置错误
    // 15:CAN模块 16:忙 17:光流模块 18:其他错误
    @SerializedName("fd")
    var fd : Int = 0
):Serializable
