/*
 * Holds one route record as Gson reads it from JSON, where each annotated property takes the value
 * stored under its @SerializedName key. The class is Java-serializable, so a whole record can be
 * passed along as a single value.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * distance and speed have no annotation, so Gson maps them by their own property names.
 * Java-serializing an instance also serializes mContent and every Point in mPoints, so those types
 * must be serializable too.
 */
data class WayLine(
    @SerializedName("name") var mName: String,//航线名称
    @SerializedName("wayline_id") var mId: String,//航线id
    @SerializedName("flightId") var flightId: String = "",//flightId任务id
    @SerializedName("favorited") var mFavorited: Int,//是否收藏
    @SerializedName("imgUrl") var imgUrl: String = "",//图片
    @SerializedName("drone_model_key") var mDroneModelKey: String,//无人机模型key
    @SerializedName("payload_model_keys") var mPayloadModelKeys: String,//负载key
    @SerializedName("template_types") var mTemplateTypes: Int,//航线类型
    @SerializedName("object_key") var mObjectKey: String,//资源key
    @SerializedName("muserName") var mUserName: String,
    @SerializedName("mupdateTime") var mUpdateTime: Long = 0,//上传(修改时间)
    @SerializedName("mcreateTime") var mCreateTime: Long = 0,//创建(生成)的时间
    @SerializedName("maddress") var mAddress: String?,//创建地点
    @SerializedName("mrouterTime") var mrouterTime: String = "",//航线运行总结时间
    @SerializedName("mrouterMin") var mrouterMin: Int = 0,//航线运行总结分钟
    @SerializedName("content") var mContent: RemoteInfo? = null,
    var distance: Int = 0,
    var speed: Int = 0,
    @SerializedName("url") var kmzUrl: String = "",
    @SerializedName("mpoints") var mPoints: List<Point> = emptyList()
) : Serializable
