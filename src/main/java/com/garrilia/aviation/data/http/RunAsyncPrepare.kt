/*
 * Invokes the optional prepare callback, if any, inside the caller's coroutine scope.
 */
package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runAsyncPrepare(onPrepare: (() -> Unit)?) {
    onPrepare?.invoke()
}
