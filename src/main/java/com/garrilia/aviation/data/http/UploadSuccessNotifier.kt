package com.garrilia.aviation.data.http

/**
 * Index and result are fixed at construction, so the callback receives exactly that pair.
 */
class UploadSuccessNotifier(
    private val onSuccess: (suspend (index: Int, result: HttpResponse) -> Unit)?,
    private var index: Int,
    private var result: HttpResponse
) {
    // Yields null when no success callback was given
    suspend operator fun invoke(): Unit? = onSuccess?.invoke(index, result)
}
