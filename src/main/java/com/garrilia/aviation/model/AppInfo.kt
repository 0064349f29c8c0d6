/*
 * Holds an app release's version, download path, remarks and creation time from JSON, plus an
 * auto-check flag.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName

data class AppInfo(
    /**
     * 版本号
     */
    @SerializedName(value = "version")
    var mVersion: String = "",

    /**
     * 下载地址
     */
    @SerializedName(value = "path")
    var mPath: String = "",

    /**
     * 版本描述
     */
    @SerializedName(value = "remarks")
    var mRemarks: String = "",

    /**
     * 创建时间
     */
    @SerializedName(value = "created_time")
    var mCreatedTime: String = "",

    /**
     * 是否是自动检测更新
     */
    var mIsAutoCheck: Boolean = false
) {
}
