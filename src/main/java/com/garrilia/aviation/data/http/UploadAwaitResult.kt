package com.garrilia.aviation.data.http

import kotlinx.coroutines.Deferred

class UploadAwaitResult(private var deferred: Deferred<HttpResponse>) {
    /**
     * Suspends until the response is ready; a failed deferred rethrows its exception here.
     */
    suspend operator fun invoke() = deferred.await()
}
