/*
 * Delivers a possibly null result to the callback only when one is supplied.
 */
package com.garrilia.aviation.data.http

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.deliverSuccessSecond(onSuccess: ((T?) -> Unit)?, result: T?) {
    onSuccess?.invoke(result)
}
