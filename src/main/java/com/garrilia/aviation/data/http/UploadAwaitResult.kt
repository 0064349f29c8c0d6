/*
 * Wraps a deferred HTTP response; invoking the object suspends until it completes.
 */
package com.garrilia.aviation.data.http

import kotlinx.coroutines.Deferred

class UploadAwaitResult<T>(private var deferred: Deferred<HttpResponse<T>>) {
    suspend operator fun invoke() = deferred.await()
}
