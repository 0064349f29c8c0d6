// Stand-in for the drone SDK (a device): the Kotlin key extensions this project calls, over KeyManager.
@file:JvmName("KeyEx")

package dji.v5.et

import dji.sdk.keyvalue.key.DJIActionKeyInfo
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

fun <T> DJIKeyInfo<T>.create(index: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN): DJIKey<T> =
    KeyTools.createKey(this, index)

fun <P, R> DJIActionKeyInfo<P, R>.create(index: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN): DJIKey.ActionKey<P, R> =
    KeyTools.createKey(this, index)

fun <T> DJIKeyInfo<T>.createCamera(index: ComponentIndexType, lensType: CameraLensType): DJIKey<T> =
    KeyTools.createCameraKey(this, index, lensType)

fun <T> DJIKey<T>.get(onSuccess: (T?) -> Unit, onFailure: (IDJIError) -> Unit = {}) {
    KeyManager.getInstance().getValue(this, object : CommonCallbacks.CompletionCallbackWithParam<T> {
        override fun onSuccess(t: T) = onSuccess(t)
        override fun onFailure(error: IDJIError) = onFailure(error)
    })
}

fun <T> DJIKey<T>.set(value: T, onSuccess: () -> Unit = {}, onFailure: (IDJIError) -> Unit = {}) {
    KeyManager.getInstance().setValue(this, value, object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() = onSuccess()
        override fun onFailure(error: IDJIError) = onFailure(error)
    })
}

fun <T> DJIKey<T>.listen(holder: Any, getOnce: Boolean = false, onChange: (T?) -> Unit) {
    KeyManager.getInstance().listen(this, holder, getOnce) { _, newValue -> onChange(newValue) }
}

fun DJIKey<*>.cancelListen(holder: Any) = KeyManager.getInstance().cancelListen(this, holder)

fun <P, R> DJIKey.ActionKey<P, R>.action(param: P? = null, onSuccess: (R?) -> Unit = {}, onFailure: (IDJIError) -> Unit = {}) {
    KeyManager.getInstance().performAction(this, param, object : CommonCallbacks.CompletionCallbackWithParam<R> {
        override fun onSuccess(t: R) = onSuccess(t)
        override fun onFailure(error: IDJIError) = onFailure(error)
    })
}
