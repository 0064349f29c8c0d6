/*
 * Drives waypoint missions through the WaypointMissionManager singleton: it uploads a KMZ mission
 * file, starts, pauses, resumes and stops the mission, and registers execution listeners. Upload
 * progress, success and failure are each turned into a MissionUploadStateInfo value and published
 * on missionUploadState for observers. Listeners are added to the shared manager rather than held
 * by this view model, so they stay registered until they are removed. The key fields create
 * flight-controller keys for compass heading, altitude and aircraft velocity.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData
import com.garrilia.aviation.model.wpml.FlightControlState
import com.garrilia.aviation.model.wpml.MissionUploadStateInfo
import com.garrilia.aviation.utils.LogUtil
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.common.Velocity3D
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.manager.aircraft.waypoint3.WaylineExecutingInfoListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WayPointV3VM: BaseViewModel() {
    val missionUploadState = MutableLiveData<MissionUploadStateInfo>()  //任务上传结构化的信息
    val flightControlState = MutableLiveData<FlightControlState>()      //获取航线飞行过程中的结构化数据

    //指南针
    var compassHeadKey: DJIKey<Double> = FlightControllerKey.KeyCompassHeading.create()
    //高度
    var altitudeKey: DJIKey<Double> = FlightControllerKey.KeyAltitude.create()
    //机身速度
    var flightSpeed: DJIKey<Velocity3D> = FlightControllerKey.KeyAircraftVelocity.create()

    /***
     *  推送航线到飞机/自定义航线
     */
    fun pushKMZFileToAircraft(missionPath: String) {
        WaypointMissionManager.getInstance().pushKMZFileToAircraft(
            missionPath,
            object : CommonCallbacks.CompletionCallbackWithProgress<Double> {
                override fun onProgressUpdate(progress: Double) {
                    // Each progress update replaces the whole state with a new object that carries
                    // only the progress, so any earlier feedback or error is dropped.
                    missionUploadState.value = MissionUploadStateInfo(progress = progress)
                    refreshMissionState()
                }

                override fun onSuccess() {
                    LogUtil.log("pushKMZFileToAircraft", "onSuccess")
                    missionUploadState.value = MissionUploadStateInfo(feedback = "Mission Upload Success")
                    refreshMissionState()
                }

                override fun onFailure(error: IDJIError) {
                    LogUtil.log("pushKMZFileToAircraft", "onFailure--$error")
                    // A failure likewise yields a state with only the error set, which replaces
                    // any earlier progress value.
                    missionUploadState.value =
                        MissionUploadStateInfo(error = error)
                    refreshMissionState()
                }
            })
    }

    private fun refreshMissionState() {
        // Re-posts the value that was just assigned with setValue, so observers receive the same
        // object a second time when the posted value is delivered on the main thread. Because
        // setValue is called first, the upload callbacks must arrive on the main thread.
        missionUploadState.postValue(missionUploadState.value)
    }

    /***
     *  获取航线飞行过程中的结构化数据
     */
    fun addWaylineExecutingInfoListener(listener: WaylineExecutingInfoListener) {
        // The listener is added to the shared manager, so it stays registered beyond the lifetime
        // of this view model.
        WaypointMissionManager.getInstance().addWaylineExecutingInfoListener(listener)
    }

    /***
     *  任务执行过程监听
     */
    fun addMissionStateListener(listener: WaypointMissionExecuteStateListener){
        // Registered on the shared manager; removeMissionStateListener takes it off again.
        WaypointMissionManager.getInstance().addWaypointMissionExecuteStateListener(listener)
    }

    fun removeMissionStateListener(listener: WaypointMissionExecuteStateListener) {
        WaypointMissionManager.getInstance().removeWaypointMissionExecuteStateListener(listener)
    }

    fun pauseMission(callback: CommonCallbacks.CompletionCallback) {
        WaypointMissionManager.getInstance().pauseMission(callback)
    }

    fun resumeMission(callback: CommonCallbacks.CompletionCallback) {
        WaypointMissionManager.getInstance().resumeMission(callback)
    }

    /***
     *  停止航线飞行
     */
    fun stopMission(missionID : String,callback: CommonCallbacks.CompletionCallback) {
        WaypointMissionManager.getInstance().stopMission(missionID,callback)
    }

    /***
     *  开始航线飞行
     */
    fun startMission(missionId: String,waylineIDs: MutableList<Int>,callback: CommonCallbacks.CompletionCallback) {
        // Unlike pause and resume, start and stop name the mission by its ID; start also takes the
        // list of wayline IDs to fly.
        WaypointMissionManager.getInstance().startMission(missionId,waylineIDs,callback)
    }

}
