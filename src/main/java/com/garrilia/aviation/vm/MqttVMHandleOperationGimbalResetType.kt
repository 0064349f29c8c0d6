/*
 * Gson TypeToken that captures MqttResponse<GimbalReset> for runtime deserialization of the
 * generic type.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.mqtt.MqttResponse
import com.garrilia.aviation.model.mqtt.GimbalReset
import com.google.gson.reflect.TypeToken

class GimbalResetType :
    TypeToken<MqttResponse<GimbalReset>?>()
