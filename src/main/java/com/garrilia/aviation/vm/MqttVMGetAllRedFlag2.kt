/*
 * Error handler for red-flag requests that ignores every exception.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.model.BaseException

object MqttVMGetAllRedFlag2 : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        //错误忽略
    }
}
