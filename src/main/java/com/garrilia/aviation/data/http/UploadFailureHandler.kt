/*
 * Converts an upload throwable's message into a BaseException and reports it to an optional
 * failure callback.
 */
package com.garrilia.aviation.data.http

import com.garrilia.aviation.model.BaseException

class UploadFailureHandler(
    private var throwable: Throwable,
    private var isPreProcessError: Boolean,
    private var onFailed: ((BaseException) -> Unit)?
) {

    operator fun invoke() {
        val exception = buildException(throwable.message)
        // Pre-processing runs before the callback, and only when requested.
        if (isPreProcessError) {
            preProcessError(exception)
        }
        onFailed?.invoke(exception)
    }
}
