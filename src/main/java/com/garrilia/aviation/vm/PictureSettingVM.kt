/*
 * Holds a PhotoVideoModel built on the shared SDK model and keyed store. It sets the model up when
 * the view model is created and cleans it up before the base onCleared runs.
 */
package com.garrilia.aviation.vm

import com.garrilia.aviation.vm.widget.PhotoVideoModel

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PictureSettingVM : BaseViewModel() {

    val model = PhotoVideoModel(
        DJISDKModel.getInstance(),
        ObservableInMemoryKeyedStore.getInstance()
    )

    init {
        model.setup()
    }

    override fun onCleared() {
        model.cleanup()
        super.onCleared()
    }
}
