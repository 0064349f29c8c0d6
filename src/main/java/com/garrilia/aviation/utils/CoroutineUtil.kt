/*
 * Provides a coroutine scope on the main dispatcher. cancel stops every child coroutine but leaves
 * the parent job active, so the same scope can launch new work afterwards.
 */
package com.garrilia.aviation.utils

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

class CoroutineUtil : CoroutineScope {

    private val mJob: CompletableJob by lazy { Job() }

    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main

    fun cancel() =
        mJob.cancelChildren()

}
