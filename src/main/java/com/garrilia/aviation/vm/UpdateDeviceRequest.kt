/*
 * Sends an UpdateDevice body through the shared HttpManager's v2 service API and returns its
 * response unchanged.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.HttpResponse
import com.garrilia.aviation.model.UpdateDevice

suspend fun updateDeviceRequest(updateDevice: UpdateDevice): HttpResponse<Any> =
    HttpManager.getInstance().serviceApiV2.updateDevice(updateDevice)
