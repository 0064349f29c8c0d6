/*
 * Runs the given success callback only when the response's mErrCode is zero; any other code is
 * ignored.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.data.http.HttpResponse

//绑定套餐
class MqttVMBindCombo1(val onSuccess: (() -> Unit)?) : (HttpResponse<Any>) -> Unit {
    override fun invoke(it: HttpResponse<Any>) {
        if (it.mErrCode == 0) {
            onSuccess?.invoke()
        }
    }
}
