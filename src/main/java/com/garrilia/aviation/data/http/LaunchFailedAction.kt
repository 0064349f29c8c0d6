/*
 * Holds a caught throwable as a no-argument action that builds a BaseException from it and reports
 * it to an optional failure callback.
 */
package com.garrilia.aviation.data.http

import com.garrilia.aviation.model.BaseException

internal class LaunchFailedAction(
    private val throwable: Throwable,
    private val isPreProcessError: Boolean,
    private val onFailed: ((BaseException) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        // Only the throwable's message is handed to buildException.
        val exception = buildException(throwable.message)
        if (isPreProcessError) preProcessError(exception)
        onFailed?.invoke(exception)
    }
}
