package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.deliverSuccessSecond(onSuccess: ((Any?) -> Unit)?, result: Any?) {
    // Result is passed as-is, possibly null; without a callback it is dropped.
    onSuccess?.invoke(result)
}
