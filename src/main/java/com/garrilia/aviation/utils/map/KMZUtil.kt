package com.garrilia.aviation.utils.map

import com.amap.api.maps.model.LatLng
import com.dji.wpmzsdk.common.data.Template
import com.dji.wpmzsdk.common.utils.kml.model.WaypointActionType
import com.garrilia.aviation.App
import com.garrilia.aviation.model.wpml.WaypointInfoModel
import com.garrilia.aviation.utils.MapConvertUtils
import com.garrilia.aviation.vm.AddAirRouteVM
import dji.sdk.wpmz.value.mission.CameraLensType
import dji.sdk.wpmz.value.mission.WaylineActionGroup
import dji.sdk.wpmz.value.mission.WaylineActionInfo
import dji.sdk.wpmz.value.mission.WaylineAltitudeMode
import dji.sdk.wpmz.value.mission.WaylineExitOnRCLostAction
import dji.sdk.wpmz.value.mission.WaylineExitOnRCLostBehavior
import dji.sdk.wpmz.value.mission.WaylineLocationCoordinate2D
import dji.sdk.wpmz.value.mission.WaylineLocationCoordinate3D
import dji.sdk.wpmz.value.mission.WaylineMission
import dji.sdk.wpmz.value.mission.WaylineMissionConfig
import dji.sdk.wpmz.value.mission.WaylineWaypoint
import dji.sdk.wpmz.value.mission.WaylineWaypointPitchMode
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnMode
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnParam
import dji.sdk.wpmz.value.mission.WaylineWaypointYawMode
import dji.sdk.wpmz.value.mission.WaylineWaypointYawParam

/**
 * Builds the parts of a route file (KMZ) that WPMZManager.generateKMZFile writes.
 */
object KMZUtil {

    /**
     * How the aircraft's camera starts the name of each file; the user's suffix or folder name follows it.
     */
    val filePrefix = "DJI_YYYYMMDDhhmm_XXX_"

    /**
     * Made by the signed-in user, now.
     */
    fun createWaylineMission(): WaylineMission {
        val now = System.currentTimeMillis().toDouble()
        return WaylineMission().apply {
            author = App.localUserInfo.mUserName
            createTime = now
            updateTime = now
        }
    }

    /**
     * The route's settings: the chosen finish action, going home when the remote-control link is lost, take-off
     * and return-home at the safe height, the route speed to the first point.
     */
    fun createMissionConfig(addAirRouteVM: AddAirRouteVM): WaylineMissionConfig {
        return WaylineMissionConfig().apply {
            finishAction = addAirRouteVM.mFinishedActionValue.value
            exitOnRCLostBehavior = WaylineExitOnRCLostBehavior.EXCUTE_RC_LOST_ACTION
            exitOnRCLostType = WaylineExitOnRCLostAction.GO_BACK
            securityTakeOffHeight = addAirRouteVM.secureAltitudeValue.value!!.toDouble()
            globalRTHHeight = addAirRouteVM.secureAltitudeValue.value!!.toDouble()
            globalTransitionalSpeed = addAirRouteVM.mAirSpeedValue.value!!.toDouble()
        }
    }

    /**
     * Point index of an area route at djiLatLng (aircraft coordinates), flown at the area's height and speed with
     * the camera straight down; interval photos start at the first point, every course interval time, and stop
     * at the last.
     */
    fun generateDefaultWaypointInfoModel(index: Int, djiLatLng: LatLng, areaRouteUtil: ObliquePhotographyUtil): WaypointInfoModel {
        val waypoint = WaylineWaypoint().apply {
            location = WaylineLocationCoordinate2D(djiLatLng.latitude, djiLatLng.longitude)
            height = areaRouteUtil.flyHeight.toDouble()
            ellipsoidHeight = height
            speed = areaRouteUtil.flySpeed.toDouble()
            gimbalPitchAngle = -90.0
            isUseGlobalFlightHeight = true
            isUseGlobalAutoFlightSpeed = true
            isUseGlobalYawParam = true
            isUseGlobalTurnParam = true
            yawParam = WaylineWaypointYawParam().apply { yawMode = WaylineWaypointYawMode.FOLLOW_WAYLINE }
            turnParam = WaylineWaypointTurnParam().apply { turnMode = WaylineWaypointTurnMode.COORDINATE_TURN }
        }
        val actions = ArrayList<WaylineActionInfo>()
        if (index == 0) {
            actions.add(createWayPointActionInfo(0, WaypointActionType.START_TIME_INTERVAL_SHOT, "", arrayListOf(CameraLensType.WIDE)).apply {
                startTimeLapseParam.interval = areaRouteUtil.courseIntervalTime
            })
        }
        if (index == areaRouteUtil.orangeLatLng.size - 1) {
            actions.add(createWayPointActionInfo(actions.size, WaypointActionType.STOP_INTERVAL_SHOT, "", arrayListOf()))
        }
        return WaypointInfoModel().apply {
            waylineWaypoint = waypoint
            actionInfos = actions
        }
    }

    /**
     * The waypoints in list order (list position = waypoint index), each one's actions run on reaching it. The
     * route-wide height, speed, heading and turn are those of the first point that follows them (else the first
     * point); heights count from the take-off point. An area route also carries its outline.
     */
    fun createTemplate(waypointInfoModels: List<WaypointInfoModel>): Template {
        val template = Template()
        for (model in waypointInfoModels) {
            val waypoint = model.waylineWaypoint ?: continue
            val index = template.waypoints.size
            template.waypoints.add(waypoint)
            if (model.actionInfos.isNotEmpty()) {
                template.actionGroups.add(WaylineActionGroup(index, index, model.actionInfos))
            }
        }
        val points = template.waypoints
        (points.firstOrNull { it.isUseGlobalFlightHeight } ?: points.firstOrNull())?.let { template.globalFlightHeight = it.height }
        (points.firstOrNull { it.isUseGlobalAutoFlightSpeed } ?: points.firstOrNull())?.let { template.autoFlightSpeed = it.speed }
        (points.firstOrNull { it.isUseGlobalYawParam } ?: points.firstOrNull())?.let { template.globalYawParam = it.yawParam }
        (points.firstOrNull { it.isUseGlobalTurnParam } ?: points.firstOrNull())?.let { template.globalTurnParam = it.turnParam }
        template.altitudeMode = WaylineAltitudeMode.RELATIVE_TO_START_POINT
        template.gimbalPitchMode = WaylineWaypointPitchMode.USE_POINT_SETTING
        // The route's lenses: those the shooting actions name, else the wide lens.
        val lenses = template.actionGroups.flatMap { it.actions }
            .flatMap { listOfNotNull(it.takePhotoParam, it.startRecordParam, it.startTimeLapseParam) }
            .flatMap { it.payloadLensIndex }.distinct()
        template.payloadLensIndex = lenses.ifEmpty { listOf(CameraLensType.WIDE) }
        // An area route covers the outline drawn in the area editor (empty for a waypoint route).
        template.mapping2DInfo.coordinates = ObliquePhotographyUtil.getInstance().drawLatLngs.map {
            val point = MapConvertUtils.getDJILatLng(it.latitude, it.longitude)
            WaylineLocationCoordinate3D(point.latitude, point.longitude, 0.0)
        }
        return template
    }

    /**
     * A new action of the given type with its own lenses: photo and recording files end in fileName, a new media
     * folder is named fileName; values start inside the ranges the action editor offers.
     */
    fun createWayPointActionInfo(
        index: Int,
        actionType: WaypointActionType,
        fileName: String,
        cameraTypes: ArrayList<CameraLensType>
    ): WaylineActionInfo {
        val info = WaylineActionInfo()
        info.actionId = index
        info.actionType = actionType
        when (actionType) {
            WaypointActionType.START_TAKE_PHOTO -> info.takePhotoParam = shootParam(WaylineActionInfo.ShootParam(), fileName, cameraTypes)
            WaypointActionType.START_RECORD -> info.startRecordParam = shootParam(WaylineActionInfo.ShootParam(), fileName, cameraTypes)
            WaypointActionType.START_TIME_INTERVAL_SHOT, WaypointActionType.START_DISTANCE_INTERVAL_SHOT ->
                info.startTimeLapseParam = shootParam(WaylineActionInfo.TimeLapseParam(), fileName, cameraTypes).apply { interval = 3.0 }
            WaypointActionType.GIMBAL_PITCH, WaypointActionType.GIMBAL_YAW -> info.gimbalRotateParam = WaylineActionInfo.GimbalRotateParam()
            WaypointActionType.CAMERA_ZOOM -> info.zoomParam = WaylineActionInfo.ZoomParam().apply { focalLength = 2.0 }
            WaypointActionType.ROTATE_AIRCRAFT -> info.aircraftRotateYawParam = WaylineActionInfo.RotateYawParam()
            WaypointActionType.STAY -> info.aircraftHoverParam = WaylineActionInfo.HoverParam().apply { hoverTime = 1.0 }
            WaypointActionType.CAMERA_MKDIR -> info.customDirNameParam = WaylineActionInfo.DirNameParam().apply { directoryName = fileName }
            else -> {}
        }
        return info
    }

    private fun <T : WaylineActionInfo.ShootParam> shootParam(param: T, fileName: String, cameraTypes: List<CameraLensType>): T {
        param.fileSuffix = fileName
        param.payloadLensIndex = cameraTypes
        return param
    }
}
