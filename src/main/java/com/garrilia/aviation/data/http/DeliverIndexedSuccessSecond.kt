/*
 * Passes a result and its index to a suspending success callback, adding nothing.
 */
package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.deliverIndexedSuccessSecond(
    onSuccess: suspend (Int, T) -> Unit,
    index: Int,
    result: T
) {
    onSuccess(index, result)
}
