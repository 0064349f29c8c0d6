/*
 * Factory that builds a new PhotoVideoModel on each call, wired to the DJISDKModel instance and
 * the ObservableInMemoryKeyedStore instance.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.vm.widget.PhotoVideoModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

object MqttVMPhotoVideoModel2 : () -> PhotoVideoModel {
    override fun invoke(): PhotoVideoModel {
        return PhotoVideoModel(
            DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance()
        )
    }
}
