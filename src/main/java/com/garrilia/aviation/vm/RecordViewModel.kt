/*
 * Fetches flight records and static map data over HTTP for a records screen and publishes the
 * results through LiveData. Both requests run through the launch helper with empty error handlers,
 * so a failed request leaves the matching LiveData unchanged. On creation the FlightInfoModel is
 * set up and its aircraft serial stream is copied into mAirSn, and onCleared cleans the model up.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData

import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.model.FlyRecordR
import com.garrilia.aviation.model.RFlyRecord
import com.garrilia.aviation.model.RStaticMap
import com.garrilia.aviation.model.StaticMapR
import com.garrilia.aviation.model.flight.FlightInfoModel

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RecordViewModel : BaseViewModel() {
    private var widgetModel = FlightInfoModel(
        DJISDKModel.getInstance(),
        ObservableInMemoryKeyedStore.getInstance()
    )
    var mAirSn: String = ""
    var mFlyRecord: FlyRecordR = FlyRecordR()
    val mStaticBitmap: MutableLiveData<StaticMapR> by lazy { MutableLiveData<StaticMapR>() }
    val mRFlyRecordList: MutableLiveData<List<FlyRecordR>> by lazy { MutableLiveData<List<FlyRecordR>>() }
    fun getDroneList(flyRecordR: RFlyRecord) {
        launch(block = {
            HttpManager.getInstance()
                .serviceApiDj
                .requestDroneList(flyRecordR)

        }, onSuccess = {
            val sz=it.mData!!.size
            for(i in 0..<sz){
                // Numbers records from 1 in list order, so the first record gets mNumber "1".
                // mData is asserted non-null here.
                it.mData!![i].mNumber=(i+1).toString()
            }
            mRFlyRecordList.postValue(it.mData)
        }, onError = {})
    }

    fun getStatic(staticMapR: RStaticMap) {
        launch(block = {
            HttpManager.getInstance()
                .serviceApiDj
                .requestStaticMap(staticMapR)
        }, onSuccess = {
            mStaticBitmap.postValue(it.mData)
        }, onError = {

        })
    }

    init {
        widgetModel.cleanup()
        widgetModel.setup()
        // mAirSn stays empty until the model emits a serial, and each later emission overwrites
        // it.
        widgetModel.getAircraftSN
            .subscribe { t: String ->
                mAirSn = t
            }
    }

    override fun onCleared() {
        super.onCleared()
        widgetModel.cleanup()
    }
}
