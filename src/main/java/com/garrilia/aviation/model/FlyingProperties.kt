/*
 * Holds one snapshot of aircraft flight telemetry (battery, altitude, speeds, aircraft and
 * controller coordinates, camera, wind and gimbal readings) as a Gson-mapped, Java-serializable
 * data class whose JSON keys come from the SerializedName annotations rather than the property
 * names.
 */
package com.garrilia.aviation.model

import com.garrilia.aviation.App
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The uid default reads App.localUserInfo.mUId whenever an instance is built without an explicit
 * uid, so it captures whichever user is current at that moment; because the class is Serializable,
 * nested types such as BatteryReceiver, CamerasModel and PositionState must also be serializable
 * for Java serialization to succeed.
 */
data class FlyingProperties(

    @SerializedName("battery") var mBattery: BatteryReceiver,  // 电池信息
    @SerializedName("battery_temperature") var mTemperature: Double = 0.0,      // 电池温度
    @SerializedName("elevation") var mElevation: Double,        // 海拔高度
    @SerializedName("height") var mHeight: Double,           // 相对高度
    @SerializedName("home_distance") var mHomeDistance: Double = 0.0,        // 返航距离
    @SerializedName("horizontal_speed") var mSpeed: Double,             // 水平速度
    @SerializedName("vertical_speed") var mVerticalSpeed: Double,       // 垂直速度
    @SerializedName("latitude") var mLatitude: Double,             // 飞机纬度
    @SerializedName("longitude") var mLongitude: Double,            // 飞机经度
    @SerializedName("rc_latitude") var mRemoteLatitude: Double = 0.0,       // 遥控器纬度位置
    @SerializedName("rc_longitude") var mRemoteLongitude: Double = 0.0,      // 遥控器经度位置
    @SerializedName("is_flying") var mIsFlying: Boolean = false,        // 是否在飞行
    @SerializedName("uid") var uid: Int = App.localUserInfo.mUId,                             // 用户uid
    @SerializedName("device_type") var mDeviceType: String = "1013",   // 设备类型
    @SerializedName("cameras") var cameras: CamerasModel? = CamerasModel(),               //镜头信息
    @SerializedName("wind_speed") var mWindSpeed: Int = 0,              // 风速
    @SerializedName("wind_direction") var mWindDirection: Int = 0,          // 风向
    @SerializedName("attitude_pitch") var mGimbalPitch: Double = 0.0,            // 云台俯仰角度
    @SerializedName("attitude_head") var mGimbalYaw: Double = 0.0,             // 云台偏航角度
    @SerializedName("position_state") var mPositionState: PositionState = PositionState()        // 位置状态
) : Serializable
