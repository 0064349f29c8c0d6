/*
 * Shared constants for the app: backend base URLs, numeric IDs, platform codes, status strings,
 * directory names and timing values. Only the base API URL is chosen at runtime.
 */
package com.garrilia.aviation.data

import com.garrilia.aviation.App

object Constant {
    const val API_BASE_URL_DJ = "http://airport.app-backend.example/"
    const val API_URL_V2 = "https://uav.app-backend.example/v2/"
    private val API_BASE_URL_MQTT = "https://www.app-backend.example/"

    fun API_BASE_URL(): String {
        // Evaluated on every call. When App.platformAppVer equals oldVer ("1"), the legacy v1 base
        // is returned; any other value, including null, gives API_URL_V2.
        return if (App.platformAppVer == oldVer) "http://api.legacy-backend.example/v1/" else API_URL_V2
    }

    /**
     * A read-only getter over the private MQTT base, so the value cannot be reassigned from
     * outside.
     */
    val aPI_BASE_URL_MQTT: String
        get() = API_BASE_URL_MQTT
    const val APP_ID: Int = 10001
    const val KEY: Int = 12345678
    const val PRODUCT_TYPE: String = "product_type"
    const val TaskType: String = "TASK_TYPE"

    /**
     * APP类型
     */
    const val APP_PLATFORM: String = "1013"
    const val WEB_PLATFORM: String = "904"
    const val WEB_PLATFORM_1011: String = "1011"
    const val oldVer: String = "1"

    const val NO_NETWORK_STR: String = "NO_NETWORK"
    const val ONLINE_STR: String = "ONLINE"

    const val DEFAULT_STR: String = "N/A"

    /**
     * AirResponse.isSuccess compares the response code against this value.
     */
    const val SUCCESS_CODE: Int = 0

    const val Task_LH: String = "联合指挥"
    const val Task_ZN: String = "智能巡检"

    const val OldOrNew = "serviceType"

    const val TTS = "tts"

    //APP最新版本下载目录
    const val LATEST_APP_DIRECTORY = "latest_app"
    const val AIR_ROUTE_DIRECTORY = "air_route"
    const val MYFLY_DIRECTORY = "myfly"
    const val LOCAL_USER_INFO = "user_info"
    const val LOCAL_ROUTER = "local_router"
    const val NETWORK_TIME = 10

    const val CHECK_COED_TIME = 60

    //下载目录
    const val GARRILIA_DOWNLOAD_DIRECTORY = "GarriLiaHelperDownload"
}
