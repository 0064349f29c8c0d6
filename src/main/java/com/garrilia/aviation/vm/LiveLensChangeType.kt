/*
 * Gson TypeToken that keeps the generic type MqttResponse<LiveLensChange> at runtime for parsing.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.mqtt.MqttResponse
import com.garrilia.aviation.model.mqtt.LiveLensChange
import com.google.gson.reflect.TypeToken

class LiveLensChangeType :
    TypeToken<MqttResponse<LiveLensChange>?>()
