/*
 * Gson TypeToken that keeps the generic type MqttResponse<CameraScreenDrag> at runtime for
 * parsing.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.mqtt.MqttResponse
import com.garrilia.aviation.model.mqtt.CameraScreenDrag
import com.google.gson.reflect.TypeToken

class CameraScreenDragType :
    TypeToken<MqttResponse<CameraScreenDrag>?>()
