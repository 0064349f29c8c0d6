/*
 * Runs the task stored at a fixed index, inside the caller's coroutine scope.
 */
package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope

class UploadTask<T>(private val tasks: List<suspend CoroutineScope.() -> HttpResponse<T>>, private val index: Int) {

    suspend operator fun CoroutineScope.invoke() = tasks[index].invoke(this)
}
