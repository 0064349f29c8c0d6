package com.garrilia.aviation.data.webSocket

/**
 * CONNECT_FAILED differs from NO_CONNECTED: an attempt was made and failed.
 */
enum class ConnectStatus {
    NO_CONNECTED, // 未连接
    CONNECTING, // 正在连接中
    CONNECT_SUCCEED, // 连接成功
    CONNECT_FAILED // 连接失败
}
