/*
 * Handles a failed package-binding call: it shows a toast prompting the user to buy a package, but
 * only when the exception carries an empty mErrMsg.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.model.BaseException
import com.garrilia.aviation.utils.ToastUtils

object MqttVMBindCombo2 : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        if (it.mErrMsg.isEmpty()) {
            ToastUtils.showToast("请购买无飞机套餐")
        }
    }
}
