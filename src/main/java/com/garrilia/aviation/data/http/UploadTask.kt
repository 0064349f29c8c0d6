package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope

class UploadTask(private val tasks: List<suspend CoroutineScope.() -> HttpResponse>, private val index: Int) {

    /**
     * Index must be within tasks, or lookup throws; the task runs in the caller's scope.
     */
    suspend operator fun CoroutineScope.invoke() = tasks[index].invoke(this)
}
