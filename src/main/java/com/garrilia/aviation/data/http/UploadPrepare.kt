package com.garrilia.aviation.data.http

/**
 * The hook itself is not suspending; invoke is suspend only in signature.
 */
class UploadPrepare(private var onPrepare: (() -> Unit)?) {
    // Yields null when no prepare callback was given
    suspend operator fun invoke(): Unit? = onPrepare?.invoke()
}
