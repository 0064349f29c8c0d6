package com.garrilia.aviation.data.webSocket

val BASE_URL = "wss://backend.example:8080"

/**
 * wss runs over TLS, as BASE_URL does: both URLs carry the user's token.
 */
val BASE_URL_NEW = "wss://relay.example/ws"

//服务端
//->服务端收到发ping
const val SERVER_PING = "Server.ping"


//连接成功监听
const val WEBSOCKET_OPEN = "WebSocket.onOpen"

const val MESSAGE_OPEN = "Message.onOpen"

//关闭消息监听
const val WEBSOCKET_CLOSED = "WebSocket.Closed"

//自定义车载mic的拉流
const val OPEN_DEVICE_MIC_PULL = "\"event\":\"Device.deviceMicPullUrl\""

//网络错误监听
const val WEBSOCKET_NETERROR = "WebSocket.NetError"

//房间mic推流事件
const val ROOM_PUSH_MIC = "Room.pushMic"

//房间mic推流状态事件
const val ROOM_MIC_STATUS = "Room.micStatus"

//房间mic推流状态事件（包含loss字段）
const val ROOM_STREAM_MIC_STATUS = "Room.micStreamStatus"

//声音播放文件事件
const val DEVICE_SHOUT_FILE = "Device.shoutFile"

//发送移动设备打开mic事件
const val DEVICE_MIC = "\"event\":\"Device.deviceMic\""

//航线标注事件
const val DEVICE_PLAN_POINT = "\"event\":\"Device.planAnnotate\""

const val DEVICE_UAV_TAKE_REC = "\"event\":\"Device.uavTakeRec\""

//车载声音接收确认事件
const val DEVICE_MIC_RS = "\"event\":\"Device.deviceMicRs\""

//房间麦克风控制
const val ROOM_CONTROL_F8_MIC = "Room.getMic"

/**
 * Bare event name. The quoted match strings end in a closing quote, so the DEVICE_MIC pattern
 * never matches Device.deviceMicRs text.
 */
const val SEND_DEVICE_MIC = "Device.deviceMic"

const val SEND_DEVICE_MIC_RS = "Device.deviceMicRs"

const val SEND_DEVICE_UAV_TAKE_REC_RS = "Device.uavTakeRecR"

//稳定计时单位秒
const val NETWORK_TIME = 10

//WebSocket 发送心跳包
const val  WEBSOCKET_TIME:Int = 10

//开始连接的时间 单位：秒
const val  WEBSOCKET_TEST_TIME = 5

const val  WEBSOCKET_RECONNECT_TIME = 5

// 音视频通信
const val DEVICE_UAV_LIVE = "Device.uavLive"

// 云台动作
const val DEVICE_UAV_GIMBAL_ACTION = "Device.uavGimbalAction"

// 房间成员更新通知
// 加入
const val AGORA_JOIN_NOTIFY = "Room.agoraJoinNotify"
/**
 * "Room.agoraJoinNotify" is a prefix of this name, so prefix or substring matching must check the
 * ByAll form first.
 */
const val AGORA_JOIN_NOTIFY_BY_ALL = "Room.agoraJoinNotifyByAll"
// 离开
const val AGORA_LEAVE_NOTIFY = "Room.agoraLeaveNotify"
const val AGORA_LEAVE_NOTIFY_BY_ALL = "Room.agoraLeaveNotifyByAll"
