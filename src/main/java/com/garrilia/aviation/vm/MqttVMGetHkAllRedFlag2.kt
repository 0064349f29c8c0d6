/*
 * Error handler for the Hk red-flag request that ignores every exception.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.model.BaseException

object MqttVMGetHkAllRedFlag2 : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        //错误忽略
    }
}
