/*
 * Gson TypeToken that keeps the generic type MqttResponse<LiveSetQuality> at runtime for parsing.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.mqtt.MqttResponse
import com.garrilia.aviation.model.mqtt.LiveSetQuality
import com.google.gson.reflect.TypeToken

class LiveSetQualityType :
    TypeToken<MqttResponse<LiveSetQuality>?>()
