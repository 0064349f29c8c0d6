/*
 * Suspend extension on MqttVM that fetches the red-flag list by sending an empty RAllRedFlag
 * request through HttpManager's Dj service API and returning the raw response.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.HttpResponse
import com.garrilia.aviation.model.RAllRedFlag
import com.garrilia.aviation.model.ZhAllRedFlagR

//获取红点数据
suspend fun MqttVM.mqttVMGetAllRedFlag3(): HttpResponse<List<ZhAllRedFlagR>> {
    return HttpManager.instance.getServiceApiDj().requestZhAllRedFlagList(
        RAllRedFlag()
    )
}
