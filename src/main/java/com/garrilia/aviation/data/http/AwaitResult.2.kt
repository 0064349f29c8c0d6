package com.garrilia.aviation.data.http

import kotlinx.coroutines.Deferred

class AwaitResult<T>(private var deferred: Deferred<T>) {
    /**
     * Suspends until the value is ready; a failed or cancelled deferred throws here.
     */
    suspend operator fun invoke() = deferred.await()
}
