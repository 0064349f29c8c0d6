/*
 * Starts the DJI Mobile SDK, registers the app once initialization completes, and reports the
 * registration outcome as a (success, error) pair in lvRegisterState. The SDK is destroyed when
 * the ViewModel is cleared, so its lifetime follows this ViewModel's scope.
 */
package com.garrilia.aviation.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dji.v5.common.error.IDJIError
import dji.v5.common.register.DJISDKInitEvent
import dji.v5.manager.SDKManager
import dji.v5.manager.interfaces.SDKManagerCallback

class MSDKManagerVM: ViewModel() {

    val lvRegisterState = MutableLiveData<Pair<Boolean, IDJIError?>>()

    override fun onCleared() {
        super.onCleared()
        destroyMobileSDK()
    }

    fun initMobileSDK(appContext: Context){
        SDKManager.getInstance().init(appContext, object : SDKManagerCallback {
            override fun onRegisterSuccess() {
                // postValue can be called from any thread; the error slot is null on success.
                lvRegisterState.postValue(Pair(true, null))
            }

            override fun onRegisterFailure(error: IDJIError) {
                lvRegisterState.postValue(Pair(false, error))
            }

            override fun onProductDisconnect(productId: Int) {}

            override fun onProductConnect(productId: Int) {}

            override fun onProductChanged(productId: Int) {}

            override fun onInitProcess(event: DJISDKInitEvent, totalProcess: Int) {
                // Registration starts only on INITIALIZE_COMPLETE; other init events are ignored.
                if (event == DJISDKInitEvent.INITIALIZE_COMPLETE)SDKManager.getInstance().registerApp()
            }

            override fun onDatabaseDownloadProgress(current: Long, total: Long) {
            }

        })
    }

    private fun destroyMobileSDK(){
        SDKManager.getInstance().destroy()
    }
}
