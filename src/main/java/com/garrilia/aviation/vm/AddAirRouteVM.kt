/*
 * Holds the editable settings for planning a drone wayline as LiveData and turns either a computed
 * area path or a list of placed points into a KMZ mission file in an external cache folder.
 * Construction creates that folder, and each generated file is named by appending the caller's
 * file name and ".kmz" to it. createAirRoute builds waypoints from ObliquePhotographyUtil's
 * coordinates. createPointRouter first refreshes showWaypoints with map positions from
 * WayPointLineMapUtil and actions from pointActionMap. Both hand this view model to
 * KMZUtil.createMissionConfig, so the LiveData values at call time can shape the written mission.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dji.wpmzsdk.manager.WPMZManager
import com.garrilia.aviation.App
import com.garrilia.aviation.model.AirRouteActionBean
import com.garrilia.aviation.model.wpml.WaypointInfoModel
import com.garrilia.aviation.utils.MapConvertUtils
import com.garrilia.aviation.utils.map.KMZUtil
import com.garrilia.aviation.utils.map.ObliquePhotographyUtil
import com.garrilia.aviation.utils.map.WayPointLineMapUtil

import dji.sdk.wpmz.value.mission.CameraLensType
import dji.sdk.wpmz.value.mission.WaylineActionInfo
import dji.sdk.wpmz.value.mission.WaylineActionTriggerType
import dji.sdk.wpmz.value.mission.WaylineAltitudeMode
import dji.sdk.wpmz.value.mission.WaylineFinishedAction
import dji.sdk.wpmz.value.mission.WaylineLocationCoordinate2D
import dji.sdk.wpmz.value.mission.WaylineMission
import dji.sdk.wpmz.value.mission.WaylineWaypoint
import dji.sdk.wpmz.value.mission.WaylineWaypointPitchMode
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnMode
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnParam
import dji.sdk.wpmz.value.mission.WaylineWaypointYawMode
import dji.sdk.wpmz.value.mission.WaylineWaypointYawParam
import dji.sdk.wpmz.value.mission.WaylineWaypointYawPathMode
import dji.v5.utils.common.DiskUtil

import java.io.File
import java.util.ArrayList

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AddAirRouteVM : BaseViewModel() {

    private var editMode = MutableLiveData<Boolean>()

    private val WAYPOINT_SAMPLE_FILE_SAVE = "sample_waypoint/"

    /**
     * Resolved once during construction; both generators append fileName and ".kmz" directly to
     * this string, so "route1" becomes rootDir + "route1.kmz".
     */
    private val rootDir: String =
        DiskUtil.getExternalCacheDirPath(App.instance, WAYPOINT_SAMPLE_FILE_SAVE)

    /**
     * Fetched lazily, but onCleared always touches it, so the instance is obtained at clearing
     * even if no route was ever built.
     */
    val areaRouteUtil by lazy { ObliquePhotographyUtil.getInstance() }

    /**
     * Starts as a list containing only the wide lens.
     */
    val cameraTypeValue = MutableLiveData<ArrayList<CameraLensType>>(arrayListOf(CameraLensType.WIDE))
    // GPS地点
    val gspValue = MutableLiveData<String>()
    // 是否优化高度
    val isElevationOptimize = MutableLiveData<Boolean>()
    // 安全高度
    val secureAltitudeValue = MutableLiveData<Float>(100f)
    //  航线速度
    val mAirSpeedValue = MutableLiveData<Float>(3f)
    //  航线高度
    val airHeightValue = MutableLiveData<Float>(100f)
    //  拍照角度
    val mAirAngleValue = MutableLiveData<Float>(0f)
    //完成动作
    val mFinishedActionValue = MutableLiveData<WaylineFinishedAction>(WaylineFinishedAction.GO_HOME)
    //高度模式
    val mHeightModelValue = MutableLiveData<WaylineAltitudeMode>(WaylineAltitudeMode.EGM96)
    //全局拍照高度
    val mGlobalShootHeightValue = MutableLiveData<Float>(100f)
    //拍照间距 旁向重叠率
    val mOverlapValue = MutableLiveData<Float>(80f)
    //拍照间隔 航向重叠率
    val mCourseOverlapValue = MutableLiveData<Float>(30f)
    //航向外扩距离
    val airLineMarginValue =
        MutableLiveData<Float>(0f)

    //拍照模式
    val mIntervalPhotoModelValue =
        MutableLiveData<WaylineActionTriggerType>(WaylineActionTriggerType.MULTIPLE_TIMING)
    //拍照间距
    val airPhotoIntervalValue = MutableLiveData<Float>(3f)
    //  俯仰方式
    val airPitchModeValue =
        MutableLiveData<WaylineWaypointPitchMode>(WaylineWaypointPitchMode.USE_POINT_SETTING)

    //  转弯模式
    val airWaypointTurnValue =
        MutableLiveData<WaylineWaypointTurnMode>(WaylineWaypointTurnMode.COORDINATE_TURN)

    //  偏航
    val airWaypointGimbalValue =
        MutableLiveData<WaylineWaypointYawMode>(WaylineWaypointYawMode.FOLLOW_WAYLINE)

    // 覆盖任务设置顶部的点
    val markerToSettingValue = MutableLiveData<Marker>()
    val markerToActValue = MutableLiveData<Marker>()

    // 每一个点的任务动作 Action
    val pointActionMap = mutableMapOf<Int, List<AirRouteActionBean>>()
    // 航点信息
    val showWaypoints = ArrayList<WaypointInfoModel>()

    init {
        prepareMissionData()
    }

    /**
     * Clears the area drawing held by the shared util before the base class finishes its own
     * cleanup.
     */
    override fun onCleared() {
        areaRouteUtil.clearMap()
        super.onCleared()
    }

    fun createAirRoute(fileName : String) : String{
        val absolutePath = rootDir + fileName + ".kmz"
        val mission: WaylineMission = KMZUtil.createWaylineMission()
        val waylineMissionConfig = KMZUtil.createMissionConfig(this)
        // Each coordinate's position in this list becomes its waypoint index, and each is
        // converted with MapConvertUtils before KMZUtil builds the default waypoint.
        val useDjiLatLng = areaRouteUtil.getOrangeLatLng()
        //根据下面列表航点信息创建模版
        val mTemplate2 = KMZUtil.createTemplate(createWaypointInfoModel(useDjiLatLng))
        WPMZManager.getInstance().generateKMZFile(absolutePath, mission, waylineMissionConfig, mTemplate2)
        return absolutePath
    }

    //根据坐标列表创建航点信息
    private fun createWaypointInfoModel(mOrangeLatLng: List<LatLng>) : List<WaypointInfoModel>{
        val waypointList = ArrayList<WaypointInfoModel>()
        for ((index, latLng) in mOrangeLatLng.withIndex()){
            val djiLetLng = MapConvertUtils.getDJILatLng(latLng.latitude, latLng.longitude)
            var waypointInfoModel =
                KMZUtil.generateDefaultWaypointInfoModel(index, djiLetLng, areaRouteUtil)
            waypointList.add(waypointInfoModel)
        }
        return waypointList
    }

    //根据点操作生成航线文件,返回航线文件路径
    fun createPointRouter(fileName: String) : String{
        // Positions are matched by index, so WayPointLineMapUtil.getLatLngWaypoints() must hold at
        // least as many points as showWaypoints or the lookup throws IndexOutOfBoundsException.
        for ((index, waypointInfoModel) in showWaypoints.withIndex()) {
            val actionInfoList = ArrayList<WaylineActionInfo>()
            val latLng = WayPointLineMapUtil.getLatLngWaypoints()[index]
            val djiLatLng = MapConvertUtils.getDJILatLng(latLng.latitude, latLng.longitude)
            // The location is written only when the model already carries a waypoint; otherwise
            // the position update is skipped for that entry.
            waypointInfoModel.waylineWaypoint?.location = WaylineLocationCoordinate2D(djiLatLng.latitude, djiLatLng.longitude)
            // Beans whose actionInfo is null are dropped, so three beans with one null yield two
            // actions.
            pointActionMap[index]?.forEach {
                if (it.actionInfo != null) {
                    actionInfoList.add(it.actionInfo!!)
                }
            }
            // The list is replaced rather than appended to, so calling this again does not
            // duplicate actions.
            waypointInfoModel.actionInfos = actionInfoList
        }
        //根据下面列表航点信息创建模版
        val mTemplate2 = KMZUtil.createTemplate(showWaypoints)
        val absolutePath = rootDir + fileName + ".kmz"
        val mission: WaylineMission = KMZUtil.createWaylineMission()
        val waylineMissionConfig = KMZUtil.createMissionConfig(this)
        WPMZManager.getInstance().generateKMZFile(absolutePath, mission, waylineMissionConfig, mTemplate2)
        return absolutePath
    }

    //按当前高度和速度设置创建航点信息
    fun createWaypointInfoModel(latLng: LatLng): WaypointInfoModel {
        val waypointInfo = WaypointInfoModel()
        val waypoint = WaylineWaypoint()
        // 航点飞行高度
        waypoint.height = airHeightValue.value!!.toDouble()
        // 航点椭球高度
        waypoint.ellipsoidHeight = airHeightValue.value!!.toDouble()
        //航点处飞行速度
        waypoint.speed = mAirSpeedValue.value!!.toDouble()

        // 为扩展参数赋值，此部分为选填部分
        waypoint.isUseGlobalAutoFlightSpeed = true
        // All four use-global flags are set, so these per-point height, speed, yaw and turn values
        // are paired with instructions to use the global settings.
        waypoint.isUseGlobalFlightHeight = true
        waypoint.isUseGlobalYawParam = true
        waypoint.isUseGlobalTurnParam = true
        //偏航角度模式
        waypoint.yawParam = WaylineWaypointYawParam()
        waypoint.yawParam.yawMode = WaylineWaypointYawMode.FOLLOW_WAYLINE
        waypoint.yawParam.enableYawAngle = true
        waypoint.yawParam.yawPathMode = WaylineWaypointYawPathMode.FOLLOW_BAD_ARC
        //转弯模式
        waypoint.turnParam = WaylineWaypointTurnParam()
        waypoint.turnParam.turnMode = WaylineWaypointTurnMode.COORDINATE_TURN

        val actionInfoList = ArrayList<WaylineActionInfo>()

        waypointInfo.waylineWaypoint = waypoint
        return waypointInfo
    }

    /**
     * mkdirs also creates any missing parent folders, so the later generateKMZFile calls have a
     * target directory.
     */
    private fun prepareMissionData() {
        val file = File(rootDir)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    fun addAction(){

    }


    /**
     * Between 12 and 24 inclusive, speed rises one-for-one from 3: 12 gives 3, 20 gives 11, 24
     * gives 15. Any other height, below or above, gives 15, so the result is continuous at 24 but
     * jumps from 15 to 3 at 12.
     */
    fun heightMateSpeed(height : Float) : Float{
        return when(height){
            in 12f..24f ->{
                (height - 12) + 3f
            }
            else -> {
                15f
            }
        }
    }
}
