package com.garrilia.aviation.model.wpml

import dji.v5.common.error.IDJIError

/**
 * One state of a mission upload to the aircraft: a progress, a feedback text or an error.
 */
data class MissionUploadStateInfo(
    val progress: Double? = null,
    val feedback: String? = null,
    val error: IDJIError? = null,
)
