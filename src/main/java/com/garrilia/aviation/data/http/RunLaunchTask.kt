/*
 * Runs the task with the caller's scope as receiver and returns its nullable result.
 */
package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.runLaunchTask(task: suspend CoroutineScope.() -> T?): T? {
    return task()
}
