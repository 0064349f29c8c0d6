package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

private suspend fun <T> CoroutineScope.awaitResult(deferred: Deferred<T?>): T? {
    // Suspends until done; rethrows the deferred's failure, or CancellationException if it was
    // cancelled.
    return deferred.await()
}
