/*
 * Completion callback that toasts the error's description on failure and does nothing on success.
 */
package com.garrilia.aviation.ui.activity

import com.garrilia.aviation.utils.ToastUtils
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class PushStreamCompletionCallback : CommonCallbacks.CompletionCallback {
    override fun onFailure(error: IDJIError) {
        ToastUtils.showToast(error.description())
    }

    override fun onSuccess() {
    }
}
