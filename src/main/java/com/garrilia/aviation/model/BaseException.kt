/*
 * Holds an error code (default -1) and message; it is not a Throwable, so it cannot be thrown.
 */
package com.garrilia.aviation.model

open class BaseException(
    error: Int = -1,
    errMsg: String = ""
) {
    /**
     * 错误码
     */
    var mErrCode: Int = error

    /**
     * 错误信息
     */
    var mErrMsg: String = errMsg
}
