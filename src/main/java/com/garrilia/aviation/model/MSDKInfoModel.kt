package com.garrilia.aviation.model

import com.garrilia.aviation.BuildConfig
import dji.v5.manager.SDKManager

/**
 * The SDK facts MainViewModel starts MSDKInfo with: the version from the drone SDK, the build's
 * version and debug flag; the SDK tells nothing of its package category or core, so those are "N/A".
 */
class MSDKInfoModel {
    val sdkVersion: String get() = SDKManager.getInstance().sdkVersion
    val buildVersion: String get() = BuildConfig.VERSION_NAME
    val isDebug: Boolean get() = BuildConfig.DEBUG
    val packageProductCategory: String get() = "N/A"
    val coreInfo: String get() = "N/A"
}
