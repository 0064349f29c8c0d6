/*
 * After waiting 1.5 seconds, calls pushUrl with an empty string and false, then with a new random
 * UUID and true.
 */
package com.garrilia.aviation.ui.activity

import java.util.UUID
import kotlinx.coroutines.delay

internal suspend fun flyRecordTask(activity: FlightControlActivity) {
    delay(1500L)
    activity.pushUrl("", false)
    val uuid = UUID.randomUUID().toString()
    activity.pushUrl(uuid, true)
}
