/*
 * Factory that builds a new PhotoVideoSwitchWidgetModel on each call, wired to the DJISDKModel
 * instance and the ObservableInMemoryKeyedStore instance, in the same way as
 * MqttVMPhotoVideoModel2.
 */
package com.garrilia.aviation.vm

import dji.v5.ux.cameracore.widget.cameracontrols.photovideoswitch.PhotoVideoSwitchWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

object MqttVMPhotoVideoSwModel2 : () -> PhotoVideoSwitchWidgetModel {
    override fun invoke(): PhotoVideoSwitchWidgetModel {
        return PhotoVideoSwitchWidgetModel(
            DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance()
        )
    }
}
