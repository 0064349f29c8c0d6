/*
 * Gson TypeToken capturing MqttResponse<CameraLookAt>, so the erased generic type survives for
 * deserialization.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.mqtt.MqttResponse
import com.garrilia.aviation.model.mqtt.CameraLookAt
import com.google.gson.reflect.TypeToken

class CameraLookAtType :
    TypeToken<MqttResponse<CameraLookAt>?>()
