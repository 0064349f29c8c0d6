/*
 * Stores the speed magnitude sqrt(x²+y²+z²) of each velocity update; for example, (3, 4, 0) gives
 * 5.
 */
package com.garrilia.aviation.vm

import dji.sdk.keyvalue.value.common.Velocity3D
import io.reactivex.rxjava3.functions.Consumer
import kotlin.math.sqrt

class MqttVMInitData3Consumer(val vm: MqttVM) : Consumer<Velocity3D> {
    override fun accept(d: Velocity3D?) {
        d?.apply {
            vm.mSpeed = sqrt(x * x + y * y + z * z)
        }
    }
}
