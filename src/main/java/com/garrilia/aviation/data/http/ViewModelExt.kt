/*
 * Extension functions let a ViewModel run network work in viewModelScope on the IO dispatcher and
 * hand results and failures back on the main thread. Each launcher runs its prepare callback on
 * Main and awaits its task or tasks, under a withTimeout when a positive limit is set. An
 * unsuccessful response becomes an Exception whose message is "code-message", and a success is
 * delivered on Main through small wrapper actions. Anything thrown ends the coroutine and reaches
 * a CoroutineExceptionHandler, which posts a failure action to the main thread. buildException
 * parses such a message back into a BaseException, and preProcessError picks a toast from the
 * message text.
 */
package com.garrilia.aviation.data.http

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garrilia.aviation.data.Constant.SUCCESS_CODE
import com.garrilia.aviation.model.BaseException
import com.garrilia.aviation.utils.ExecutorUtil
import com.garrilia.aviation.utils.ToastUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Runs one task and returns its Job so the caller can cancel it. onSuccess is called only when the
 * result is not a failed HttpResponse, AirResponse or AmapResponse.
 */
fun <T> ViewModel.launch(
    onPrepare: (() -> Unit)? = null,    //加载前
    onSuccess: ((T?) -> Unit)? = null,  //加载成功
    onFailed: ((BaseException) -> Unit)? = null,//加载失败
    task: suspend CoroutineScope.() -> T,
    delayTime: Long = 0,
    timeOut: Long? = 3000,
    isPreProcessError: Boolean = true
): Job {
    // This handler sits in the launched coroutine's context, so an exception from the body or its
    // async child lands here instead of crashing the app. Because viewModelScope uses a
    // SupervisorJob, the failure does not cancel the view model's other coroutines.
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ExecutorUtil.mainThread(runnable = LaunchFailedAction(exception, isPreProcessError, onFailed))
        }
    }
    return viewModelScope.launch(Dispatchers.IO + handler) {
        withContext(context = Dispatchers.Main) { runPrepare(onPrepare) }     //处理 onPrepare
        if (delayTime > 0) delay(delayTime)//加载延迟
        // The async is a child of this coroutine, so if the task throws, this coroutine fails too
        // and the handler receives the exception.
        val result = async { runLaunchTask(task) }//开启异步，执行请求

        try {
            // For timeOut 3000 and delayTime 500 the limit is 3500 ms. A null timeOut gives 0, and
            // the task is then awaited with no limit.
            val time = timeOut?.let { delayTime + it } ?: 0//超时，加上延迟时间
            val executeResult = if (time > 0) {
                withTimeout(time) { result.await() }
            } else result.await()

            if (executeResult is HttpResponse<*>) {
                if(!executeResult.isSuccess){
                throw Exception("${executeResult.mErrCode}-${executeResult.mErrMsg}")//执行失败抛出自定义异常，交给异常处理器处理
                }else withContext(context = Dispatchers.Main) { deliverSuccessFirst(onSuccess, executeResult) }
            } else if (executeResult is AirResponse<*>) {
                 if(!executeResult.isSuccess()){
                throw Exception("${executeResult.mErrCode}-${executeResult.mErrMsg}")//执行失败抛出自定义异常，交给异常处理器处理
                }else withContext(context = Dispatchers.Main) { deliverSuccessSecond(onSuccess, executeResult) }
            } else if (executeResult is AmapResponse<*>) {
                 if(!executeResult.isSuccess()){
                // Here mInfo comes before mStatus, so buildException keeps only the text before
                // the first dash as errMsg unless that part parses as a number.
                throw Exception("${executeResult.mInfo}-${executeResult.mStatus}")//执行失败抛出自定义异常，交给异常处理器处理
                }else withContext(context = Dispatchers.Main) { deliverSuccessThird(onSuccess, executeResult) }
            }
            else withContext(context = Dispatchers.Main) { deliverSuccessFourth(onSuccess, executeResult) }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException, which a
            // CoroutineExceptionHandler does not receive; wrapping it in a plain Exception turns
            // the timeout into a failure that reaches the handler.
            throw Exception(e)
        }
    }
}

/**
 * The form the view models call as launch(onSuccess, onError, block): onStart runs first. No time
 * limit of its own, as a block may run long (requestCheckCode counts down inside it); the client's
 * timeouts still end each request.
 */
fun <T> ViewModel.launch(
    onSuccess: (T) -> Unit,
    onError: (BaseException) -> Unit = {},
    block: suspend CoroutineScope.() -> T,
    onStart: (() -> Unit)? = null
): Job = launch(onStart, { onSuccess(it as T) }, onError, block, timeOut = null)

/**
 * The form the view models call as launch(block, success = …, error = …). timeOut stands before
 * error so that three lambdas in a row still mean the form above.
 */
fun <T> ViewModel.launch(
    block: suspend CoroutineScope.() -> T,
    success: (T) -> Unit = {},
    timeOut: Long? = 3000,
    error: (BaseException) -> Unit = {}
): Job = launch(null, { success(it as T) }, error, block, timeOut = timeOut)

/**
 * Runs the tasks one after another, not in parallel: each async is awaited before the next starts,
 * and onSuccess gets the task's index. The first failure or timeout ends the loop, so later tasks
 * never run. Unlike launch, it returns no Job and has no delay.
 */
fun <T> ViewModel.launchAsync(
    onPrepare: (() -> Unit)? = null,
    onSuccess: suspend (index: Int, T) -> Unit = { _: Int, _: T -> },
    onFailed: ((BaseException) -> Unit)? = null,//加载失败
    vararg tasks: suspend CoroutineScope.() -> T,
    timeOut: Long? = 5000,
    isPreProcessError: Boolean = true
) {
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ExecutorUtil.mainThread(runnable = LaunchAsyncFailedAction(exception, isPreProcessError, onFailed))
        }
    }
    viewModelScope.launch(Dispatchers.IO + handler) {
        withContext(context = Dispatchers.Main) { runAsyncPrepare(onPrepare) }     // onPrepare:执行请求前的操作
        for (i in tasks.indices) {//逐个执行任务
            val result = async { runIndexedTask(tasks, i) }
            try {
                // The limit applies to each task separately. A null, zero or negative timeOut
                // waits without any limit.
                val executeResult = if (timeOut != null && timeOut > 0) {
                    withTimeout(timeOut) {
                        result.await()
                    }
                } else {
                    result.await()
                }
                if (executeResult is HttpResponse<*>) {
                    // Success here is judged by comparing mErrCode with SUCCESS_CODE rather than
                    // by isSuccess.
                    if(executeResult.mErrCode!=SUCCESS_CODE){
                        throw Exception("${executeResult.mErrCode }-${executeResult.mErrMsg}")//执行失败抛出自定义异常，交给异常处理器处理
                    }else withContext(context = Dispatchers.Main) { deliverIndexedSuccessFirst(onSuccess, i, executeResult as T)}
                }
                else withContext(context = Dispatchers.Main) { deliverIndexedSuccessSecond(onSuccess, i, executeResult as T)}
            } catch (e: TimeoutCancellationException) {
                // The timeout is wrapped for the same reason as in launch, so it reaches the
                // handler instead of being dropped as a cancellation.
                throw Exception(e)
            }
        }
    }
}

/**
 * Uses the same sequential loop as launchAsync, over a list of tasks that each return
 * HttpResponse<T>, with every step wrapped in a small callable object. It returns the Job.
 */
fun <T> ViewModel.launchuploadAsync(
    onPrepare: (() -> Unit)? = null,
    onSuccess: (suspend (index: Int, result: HttpResponse<T>) -> Unit)? = null,//加载结果接收
    onFailed: ((BaseException) -> Unit)? = null,//加载失败
    tasks: List<suspend CoroutineScope.() -> HttpResponse<T>>,//要执行的任务操作
    timeOut: Long? = 5000,//超时
    isPreProcessError: Boolean = true
): Job {
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ExecutorUtil.mainThread { UploadFailureHandler(exception, isPreProcessError, onFailed)() }
        }
    }
    return viewModelScope.launch(Dispatchers.IO + handler) {
        withContext(context = Dispatchers.Main) { UploadPrepare(onPrepare)() }     // onPrepare:执行请求前的操作
        for (i in tasks.indices) {
            val result = async { UploadTask(tasks, i).run { invoke() } }
            try {
                val executeResult = if (timeOut != null && timeOut > 0) {
                    withTimeout(timeOut) {
                        UploadAwaitResult(result)()
                    }
                } else {
                    UploadAwaitResult(result)()
                }
                if (executeResult is HttpResponse<T>) {
                    if (!executeResult.isSuccess) {
                        throw Exception("${executeResult.mErrCode}-${executeResult.mErrMsg}")//执行失败抛出自定义异常，交给异常处理器处理
                    } else withContext(context = Dispatchers.Main) { UploadSuccessNotifier(onSuccess, i, executeResult)() }
                } else withContext(context = Dispatchers.Main) { UploadSuccessNotifierTwo(onSuccess, i, executeResult)() }
            } catch (e: TimeoutCancellationException) {
                throw Exception(e)
            }
        }
    }
}

/**
 * Parses "code-message" text. "404-Not found" gives code 404 and message "Not found". "abc-def"
 * fails toInt, so only errMsg "abc" is kept. Text with no dash becomes the whole errMsg. Only
 * split[1] is used, so "500-a-b" yields message "a". Null gives a BaseException with its defaults.
 */
internal fun buildException(exception: String?): BaseException {
    if (exception == null) return BaseException()
    val split = exception.split("-")
    var baseException = BaseException(errMsg = split[0])
    val result = runCatching {
        if (split.size >= 2) {
            baseException = BaseException(split[0].toInt(), split[1])
        }
    }
    return if (result.isFailure) BaseException(errMsg = split[0]) else baseException
}

/**
 * The checks run in order and the first match picks the toast. A message containing "Timeout",
 * such as the text of a wrapped TimeoutCancellationException, gets the retry toast. Any other
 * message is shown as it is.
 */
internal fun preProcessError(exception: BaseException) {
    when {
        exception.mErrMsg.contains("Unable to resolve host") -> ToastUtils.showToast("无法连接到服务器，请检查您的网络哦")
        exception.mErrMsg.contains("Software caused connection abort") -> ToastUtils.showToast("无法连接到服务器，请检查您的网络哦")
        exception.mErrMsg.contains("Timeout") -> ToastUtils.showToast("请求超时啦，请您重试")
        else -> ToastUtils.showToast(exception.mErrMsg)
    }
}
