/*
 * Gson TypeToken that keeps the generic type MqttResponse<CameraFocalLengthSet> at runtime for
 * parsing.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.mqtt.MqttResponse
import com.garrilia.aviation.model.mqtt.CameraFocalLengthSet
import com.google.gson.reflect.TypeToken

class CameraFocalLengthSetType :
    TypeToken<MqttResponse<CameraFocalLengthSet>?>()
