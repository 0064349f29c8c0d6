package com.garrilia.aviation.data.http

/**
 * Index and result are fixed at construction, so the callback receives exactly that pair.
 */
class UploadSuccessNotifier<T>(
    private val onSuccess: (suspend (index: Int, result: HttpResponse<T>) -> Unit)?,
    private var index: Int,
    private var result: HttpResponse<T>
) {
    // Yields null when no success callback was given
    suspend operator fun invoke(): Unit? = onSuccess?.invoke(index, result)
}
