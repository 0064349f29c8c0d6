/*
 * Gson TypeToken that keeps the generic type MqttResponse<CameraModeSwitch> at runtime for
 * parsing.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.mqtt.MqttResponse
import com.garrilia.aviation.model.mqtt.CameraModeSwitch
import com.google.gson.reflect.TypeToken

class CameraModeSwitchType :
    TypeToken<MqttResponse<CameraModeSwitch>?>()
