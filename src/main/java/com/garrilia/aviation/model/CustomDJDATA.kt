/*
 * Wraps a DJI MediaFile with a title, integer status codes for media type, upload and selection,
 * and a separate Boolean checked flag.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

import dji.v5.manager.datacenter.media.MediaFile

import java.io.Serializable

/**
 * Status fields use 1 and 2 rather than booleans, so the defaults describe a photo that is not
 * uploaded and not selected.
 */
data class CustomDJDATA(
    @SerializedName("mediafile")
    var mMediaFile: MediaFile? = null,
    @SerializedName("title")
    var mTitle: String = "",
    @SerializedName("type")
    var mType: Int = 1,//1 照片 2 录像
    @SerializedName("is_upload")
    var mIsUpload: Int = 1,//1  未上传 2 已上传
    @SerializedName("is_select")
    var mIsSelect: Int = 1,//1 未选中 2 选中
    @SerializedName("is_selected")
    var mIsSelected: Boolean = false,//是否勾选上
) : Serializable {
}
