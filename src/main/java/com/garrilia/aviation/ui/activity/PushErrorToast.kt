/*
 * Shows a toast for a stream push error; a null error is appended as the text null.
 */
package com.garrilia.aviation.ui.activity

import com.garrilia.aviation.utils.ToastUtils
import dji.v5.common.error.IDJIError

internal object PushErrorToast : Function1<IDJIError?, Unit> {
    override fun invoke(error: IDJIError?) {
        ToastUtils.showToast("推流错误:" + error)
    }
}
