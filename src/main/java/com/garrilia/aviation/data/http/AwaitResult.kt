/*
 * Wraps a Deferred as a callable that suspends until its value is ready and returns it.
 */
package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

private suspend fun <T> CoroutineScope.awaitResult(deferred: Deferred<T?>): T? {
    return deferred.await()
}

class AwaitResult<T>(private var deferred: Deferred<T>) {
    /**
     * Rethrows whatever the deferred failed with, as await does.
     */
    suspend operator fun invoke() = deferred.await()
}
