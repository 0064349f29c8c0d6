package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.deliverIndexedSuccessSecond(
    onSuccess: suspend (Int, Any?) -> Unit,
    index: Int,
    result: Any?
) {
    // The callback is non-null and may suspend; the index ties the result to its task.
    onSuccess(index, result)
}
