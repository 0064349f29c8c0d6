/*
 * Runs the indexed task with this scope as receiver; an out-of-range index throws.
 */
package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.runIndexedTask(
    tasks: Array<out suspend CoroutineScope.() -> T?>,
    index: Int
): T? {
    return tasks[index].invoke(this)
}
