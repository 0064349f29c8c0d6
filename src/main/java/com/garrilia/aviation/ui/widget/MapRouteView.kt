/*
 * Shows a waypoint mission, read from a KMZ file, on a map, with buttons that start, pause, resume
 * and stop it through WayPointV3VM. setMissionPath is the entry point: it pushes the file to the
 * aircraft, draws green polylines and numbered markers, registers the state listener and sets up
 * the location layer and camera. curMissionExecuteState, kept current by that listener, decides
 * whether the control buttons act. The host must call initAMap before drawing, forward onResume,
 * onPause and onDestroy, and may place keyed flag markers with setLocation.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.dji.wpmzsdk.manager.WPMZManager
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AirRoutePointItemLayoutBinding
import com.garrilia.aviation.databinding.MapRouteViewLayoutBinding
import com.garrilia.aviation.ui.dialog.ConfirmDialog
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.vm.WayPointV3VM
import dji.sdk.wpmz.jni.JNIWPMZManager
import dji.sdk.wpmz.value.mission.WaylineExecuteWaypoint
import dji.sdk.wpmz.value.mission.WaylineLocationCoordinate3D
import dji.sdk.wpmz.value.mission.WaylineTemplate
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState
import dji.v5.utils.common.AndUtil
import dji.v5.utils.common.FileUtils
import dji.v5.ux.mapkit.amap.map.AMapView
import dji.v5.ux.mapkit.core.camera.DJICameraUpdateFactory
import dji.v5.ux.mapkit.core.maps.DJIUiSettings
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptor
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptorFactory
import dji.v5.ux.mapkit.core.models.DJICameraPosition
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions
import dji.v5.ux.mapkit.core.models.annotations.DJIPolylineOptions
import java.io.File

/**
 * The context passed in must be a ViewModelStoreOwner for init, and a FragmentActivity for the
 * confirm dialogs shown from onClick.
 */
class MapRouteView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener, AMap.OnMapClickListener,
    AMap.OnMarkerClickListener {
    /**
     * With attachToRoot set to true, the inflated layout becomes a child of this ConstraintLayout.
     */
    private val mViewBind =
        MapRouteViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Taken from the context's ViewModelStore, so any other user of the same owner gets this same
     * WayPointV3VM instance.
     */
    private lateinit var wayPointV3VM: WayPointV3VM

    /**
     * Chooses which element type markLine casts its list to. Nothing shown here changes it, so
     * markLine takes the 0 branch.
     */
    private var airRouteType = 0 // 0:航点 1:区域

    /**
     * Stays null until the listener first reports. The buttons only compare it against READY, so a
     * null state lets pause, resume and stop go ahead.
     */
    var curMissionExecuteState: WaypointMissionExecuteState? = null
    /**
     * Registered in setMissionPath and removed in onDestroy.
     */
    private val missionStateListener = WaypointMissionExecuteStateListener { curMissionExecuteState = it }

    /**
     * Empty means no mission is loaded, and setControlMapVisibility then does nothing.
     */
    private var curMissionPath = "" // 当前路径
    /**
     * Passed with the path to FileUtils.getFileName to form the name that startMission and
     * stopMission receive.
     */
    private val WAYPOINT_FILE_TAG = ".kmz"

    private var mapRouteCallback: MapRouteCallback? = null
    /**
     * Maps a caller-chosen key to a single flag marker. -1 is the default key in setLocation and
     * delMarker.
     */
    private val listHongQi: ArrayMap<Int, DJIMarker> = ArrayMap()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Throws ClassCastException if the context is not a ViewModelStoreOwner.
        wayPointV3VM = ViewModelProvider(context as ViewModelStoreOwner).get(WayPointV3VM::class.java)

        // The layout's click bindings use this variable, so its buttons reach onClick below.
        mViewBind.onClick = this@MapRouteView
        mViewBind.startAirRoute.addClickStretchEffect()
        mViewBind.pauseAirRoute.addClickStretchEffect()
        mViewBind.recoverAirRoute.addClickStretchEffect()
        mViewBind.stopAirRoute.addClickStretchEffect()
        mViewBind.tvCheckKmz.addClickStretchEffect()
    }

    /**
     * With an empty path, only the location setup runs: my-location is enabled in LOCATE mode and
     * the camera zooms in one level. With a path, it stores the path and callback and shows the
     * check button. If the file exists, it pushes the file and draws the route. It then registers
     * the state listener, once on each such call.
     */
    fun setMissionPath(curMissionPath: String, mapRouteCallback: MapRouteCallback? = null) {
        if (!TextUtils.isEmpty(curMissionPath)) {
            this.curMissionPath = curMissionPath
            this.mapRouteCallback = mapRouteCallback
            mViewBind.tvCheckKmz.visibility = View.VISIBLE
            if (File(curMissionPath).exists()) {
                try {
                    // An exception here only shows a toast. markWaypoints still runs afterwards
                    // and draws the route from the local file.
                    wayPointV3VM.pushKMZFileToAircraft(curMissionPath)
                } catch (e: Exception) {
                    ToastUtils.showToast(context.getString(R.string.air_route_cannot_load))
                }
                markWaypoints()
            } else {
                ToastUtils.showToast(context.getString(R.string.air_route_cannot_load))
            }

            wayPointV3VM.addMissionStateListener(missionStateListener)
        }

        // This cast assumes the map widget is backed by the AMap implementation.
        val awMapView = mViewBind.widgetMap.mapView as AMapView

        val myLocationStyle = MyLocationStyle()
        // Updates come every 2000 ms. The transparent stroke and zero-alpha fill hide the accuracy
        // circle, so only the icon is drawn.
        myLocationStyle.interval(2000L)
        myLocationStyle.showMyLocation(true)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_control))

        if (!TextUtils.isEmpty(curMissionPath)) {
            // SHOW mode draws the position without moving the camera. This leaves the camera
            // centred at zoom 14 on the first waypoint of the first wayline.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)
            val kmzInfo = WPMZManager.getInstance().getKMZInfo(curMissionPath)
            if (kmzInfo.waylineWaylinesParseInfo.waylines.isNotEmpty()) {
                // Only the wayline list is checked for emptiness. The first wayline is expected to
                // hold at least one waypoint.
                val wayPoint = kmzInfo.waylineWaylinesParseInfo.waylines[0].waypoints[0]
                awMapView.map.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(
                            LatLng(wayPoint.location.latitude, wayPoint.location.longitude), 14f
                        )
                    )
                )
            }
        } else {
            // With no mission, LOCATE mode moves the camera to the user's position, and zoomIn
            // raises the zoom by one level.
            awMapView.map.setMyLocationEnabled(true)
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
            awMapView.map.moveCamera(CameraUpdateFactory.zoomIn())
        }
        awMapView.map.setMyLocationStyle(myLocationStyle)
    }

    /**
     * For each template, draws its 2D mapping outline and a numbered marker per coordinate. It
     * depends on airRouteType being 1, because markLine only treats the list as
     * WaylineLocationCoordinate3D in that branch.
     */
    private fun markAreaPoints() {
        val templates: List<WaylineTemplate> =
            JNIWPMZManager.getWaylineTemplates("1.0.0", curMissionPath).templates
        for (t in templates) {
            markLine(t.mapping2DInfo.coordinates)
            val list: List<WaylineLocationCoordinate3D> = t.mapping2DInfo.coordinates
            for ((index, wpm) in list.withIndex()) {
                markWaypoint(DJILatLng(wpm.latitude, wpm.longitude), index)
            }
        }
    }

    /**
     * First collects every waypoint, drawing one polyline per wayline, and then adds all the
     * markers. Each marker's number comes from waypointIndex, so waypointIndex 0 shows the label
     * "1".
     */
    private fun markWaypoints() {
        val waypointMissions = mutableListOf<WaylineExecuteWaypoint>()
        val waylineParseInfo =
            JNIWPMZManager.getWaylines("1.0.4", curMissionPath).waylines
        for (wayLine in waylineParseInfo) {
            waypointMissions.addAll(wayLine.waypoints)
            markLine(wayLine.waypoints)
        }
        run {
            for (point in waypointMissions) {
                val lng = DJILatLng(point.location.latitude, point.location.longitude)
                markWaypoint(lng, point.waypointIndex)
            }
        }
    }

    /**
     * Returns null, and adds nothing, when the map is not ready yet. The title holds the raw
     * index, while the icon shows the index plus one.
     */
    private fun markWaypoint(latlong: DJILatLng, waypointIndex: Int): DJIMarker? {
        val markerOptions = DJIMarkerOptions()
        markerOptions.position(latlong)
        markerOptions.icon(getMarkerRes(waypointIndex, 0f))
        markerOptions.title(waypointIndex.toString())
        markerOptions.setInfoWindowEnable(true)
        return if (mViewBind.widgetMap.map != null) mViewBind.widgetMap.map!!.addMarker(markerOptions) else null
    }

    /**
     * Takes List<Any> and casts it according to airRouteType. A list of the other element type
     * fails with ClassCastException once an element is read.
     */
    private fun markLine(coors: List<Any>) {
        val pointList: MutableList<DJILatLng> = ArrayList()
        when (airRouteType) {
            1 -> {
                for (coor in coors as List<WaylineLocationCoordinate3D>)
                    pointList.add(DJILatLng(coor.latitude, coor.longitude))
            }

            0 -> {
                for (coor in coors as List<WaylineExecuteWaypoint>)
                    pointList.add(DJILatLng(coor.location.latitude, coor.location.longitude))
            }
        }

        val polylineOptions = DJIPolylineOptions()
        polylineOptions.width(5f)
        polylineOptions.color(Color.GREEN)
        polylineOptions.addAll(pointList)
        // Unlike markWaypoint, this uses !!, so it throws if the map does not exist yet.
        mViewBind.widgetMap.map!!.addPolyline(polylineOptions)
    }

    private fun getMarkerRes(index: Int, rotation: Float): DJIBitmapDescriptor {
        val markerBitmap = getMarkerBitmap(index, rotation)
        return DJIBitmapDescriptorFactory.fromBitmap(markerBitmap)
    }

    /**
     * Renders the marker layout off screen. Measuring with UNSPECIFIED gives the layout its
     * wrap-content size, layout sizes it to match, and the drawing cache then yields the bitmap.
     * Every call shown here passes a rotation of 0.
     */
    private fun getMarkerBitmap(index: Int, rotation: Float): Bitmap {
        val view = LayoutInflater.from(context).inflate(R.layout.waypoint_marker_style_layout, null)
        val image = view.findViewById<ImageView>(R.id.image_content)
        val nums = view.findViewById<TextView>(R.id.image_text)
        nums.text = (index + 1).toString()
        nums.setTextColor(AndUtil.getResColor(R.color.blue))
        nums.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndUtil.getDimension(R.dimen.sp_6))
        image.setImageResource(R.mipmap.mission_edit_waypoint_normal)
        image.rotation = rotation

        view.destroyDrawingCache()
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        view.isDrawingCacheEnabled = true
        return view.getDrawingCache(true)
    }

    /**
     * The check button follows isVis only while the state is READY. The control bar always follows
     * it.
     */
    fun setViewVisibility(isVis: Int) {
        if (curMissionExecuteState == WaypointMissionExecuteState.READY) mViewBind.tvCheckKmz.setVisibility(
            isVis
        )
        mViewBind.llControlMap.visibility = isVis
    }

    /**
     * Does nothing when no mission path is set, so the controls stay as they are.
     */
    fun setControlMapVisibility(hide: Boolean) {
        if (curMissionPath.isEmpty()) return
        mViewBind.llControlMap.visibility = if (hide) GONE else VISIBLE
    }

    /**
     * onClick compares this label with R.string.tv_check_route. Any other text, this literal
     * included, makes the button start the mission.
     */
    fun setStrToTv() {
        mViewBind.tvCheckKmz.text = "执行航线"
    }

    /**
     * Pause, resume and stop share one flow. A READY state is refused with a toast. Otherwise a
     * confirm dialog opens, and its right button calls the view model, with the result shown as a
     * toast.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pause_air_route -> {
                if (curMissionExecuteState == WaypointMissionExecuteState.READY) {
                    ToastUtils.showToast("航线未执行")
                    return
                }
                val dialog: ConfirmDialog =
                    ConfirmDialog("暂停航线", resources.getString(R.string.cancel), resources.getString(R.string.app_ok), false, true)
                dialog.setRightViewListener {
                    wayPointV3VM.pauseMission(object : CommonCallbacks.CompletionCallback {
                        override fun onSuccess() {
                            ToastUtils.showToast(context.getString(R.string.route_pause_win))
                        }

                        override fun onFailure(error: IDJIError) {
                            ToastUtils.showToast(error.toString())
                        }
                    })
                }
                // Throws ClassCastException unless the context is a FragmentActivity.
                dialog.show((context as FragmentActivity).supportFragmentManager, "ConfirmDialog")
            }

            R.id.recover_air_route -> {
                if (curMissionExecuteState == WaypointMissionExecuteState.READY) {
                    ToastUtils.showToast("航线未执行")
                    return
                }
                val dialog: ConfirmDialog =
                    ConfirmDialog("恢复航线", resources.getString(R.string.cancel), resources.getString(R.string.app_ok), false, true)
                dialog.setRightViewListener {
                    wayPointV3VM.resumeMission(object : CommonCallbacks.CompletionCallback {
                        override fun onSuccess() {
                            ToastUtils.showToast(context.getString(R.string.route_resume_win))
                        }

                        override fun onFailure(error: IDJIError) {
                            ToastUtils.showToast(error.toString())
                        }
                    })
                }
                dialog.show((context as FragmentActivity).supportFragmentManager, "ConfirmDialog")
            }

            R.id.stop_air_route -> {
                if (curMissionExecuteState == WaypointMissionExecuteState.READY) {
                    ToastUtils.showToast("航线未执行")
                    return
                }
                val dialog: ConfirmDialog =
                    ConfirmDialog("终止航线", resources.getString(R.string.cancel), resources.getString(R.string.app_ok), false, true)
                dialog.setRightViewListener {
                    // The mission is named by the file name that FileUtils.getFileName derives
                    // from curMissionPath and the .kmz tag.
                    wayPointV3VM.stopMission(FileUtils.getFileName(curMissionPath, WAYPOINT_FILE_TAG),
                        object : CommonCallbacks.CompletionCallback {
                            override fun onSuccess() {
                                ToastUtils.showToast(context.getString(R.string.stop_route_win))
                            }

                            override fun onFailure(error: IDJIError) {
                                ToastUtils.showToast(error.toString())
                            }
                        })
                }
                dialog.show((context as FragmentActivity).supportFragmentManager, "ConfirmDialog")

            }

            R.id.tv_check_kmz -> {
                // When the label matches the check-route string, the click goes to the host's
                // callback. Any other label starts the mission.
                if (mViewBind.tvCheckKmz.text == context.getString(R.string.tv_check_route)) {
                    mapRouteCallback?.checkRoute()
                } else {
                    // An empty list is passed as the flight ids.
                    val flightIds: ArrayList<Int> = ArrayList()
                    wayPointV3VM.startMission(
                        FileUtils.getFileName(curMissionPath, WAYPOINT_FILE_TAG),
                        flightIds,
                        object : CommonCallbacks.CompletionCallback {
                            override fun onSuccess() {
                                ToastUtils.showToast(context.getString(R.string.start_route_win))
                                // setViewVisibility shows the control bar, and shows the check
                                // button as well if the state is still READY. The next line then
                                // hides the check button whatever the state.
                                setViewVisibility(VISIBLE)
                                mViewBind.tvCheckKmz.visibility = GONE
                            }

                            override fun onFailure(error: IDJIError) {
                                ToastUtils.showToast(error.toString())
                            }
                        })
                }

            }
        }
    }

    /**
     * Implemented by the host and handed in through setMissionPath. It is called when the check
     * button shows the check-route label.
     */
    interface MapRouteCallback {
        fun checkRoute()
    }


    // region 地图相关
    override fun onMapClick(p0: LatLng?) {

    }

    /**
     * When this listener is registered, returning true marks the click as consumed, so AMap skips
     * its default marker handling.
     */
    override fun onMarkerClick(p0: Marker?): Boolean {
        return true
    }

    /**
     * Should be called from the host's onCreate, before setMissionPath or any marker call, since
     * those read widgetMap.map.
     */
    fun initAMap(savedInstanceState: Bundle?) {
        // 初始化ui设置
        mViewBind.widgetMap.initAMap { aMap ->
            val uiSettings: DJIUiSettings? = aMap.uiSettings
            uiSettings?.setZoomControlsEnabled(false) //隐藏缩放按钮
        }
        mViewBind.widgetMap.onCreate(savedInstanceState)
    }

    /**
     * Unregisters the mission listener and then destroys the map, so nothing that touches the map
     * should run after this.
     */
    fun onDestroy() {
        wayPointV3VM.removeMissionStateListener(missionStateListener)
        mViewBind.widgetMap.onDestroy()
    }

    fun onResume() {
        mViewBind.widgetMap.onResume()
    }

    fun onPause() {
        mViewBind.widgetMap.onPause()
    }

    /**
     * Sets the check button to VISIBLE or GONE directly, whatever the mission state.
     */
    fun setCheckKmzVisibility(visible: Boolean) {
        if (visible) {
            mViewBind.tvCheckKmz.visibility = View.VISIBLE
        } else {
            mViewBind.tvCheckKmz.visibility = View.GONE
        }
    }

    /**
     * 设置定位点（红旗）
     */
    fun setLocation(latLng: DJILatLng?, i: Int = -1, title: String = "") {
        // 先清除之前的标志
        val marker = listHongQi[i]
        // Removing the old marker under the same key keeps at most one flag per key.
        marker?.remove()

        // 设置新的标志
        mViewBind.widgetMap.map?.let {
            // Only the camera move is skipped when the map is null. The addMarker call below still
            // uses !!.
            it.moveCamera(
                DJICameraUpdateFactory.newCameraPosition(
                    DJICameraPosition(latLng, 17f, 30f, 30f)
                )
            )
        }
        // The marker icon is drawn from this inflated layout, so the title appears inside the icon
        // itself.
        val useMarkerBind =
            DataBindingUtil.inflate<AirRoutePointItemLayoutBinding>(
                LayoutInflater.from(context), R.layout.air_route_point_item_layout, null, false
            )
        // 如果title参数的内容为空，则不显示标志点的标题
        if (title.isEmpty()) {
            useMarkerBind.tvPointTitle.visibility = GONE
        }
        useMarkerBind.tvPointTitle.text = title
        // Throws if the map does not exist yet.
        val marker1 = mViewBind.widgetMap.map!!.addMarker(
            DJIMarkerOptions()
                .position(latLng)
                .icon(DJIBitmapDescriptorFactory.fromView(useMarkerBind.root))
        )
        // Replaces the entry for key i, whose marker was removed above.
        listHongQi[i] = marker1
    }

    /**
     * A key with no entry gives null, so both the marker removal and the key removal do nothing.
     */
    fun delMarker(i: Int = -1) {
        val marker = listHongQi[i]
        marker?.remove()
        // The key is removed, so later lookups for it return null.
        listHongQi.remove(i)
    }

    /**
     * Adds a draggable marker with a fixed drawable. It is not stored in listHongQi, so delMarker
     * and clearAllRedFlag leave it on the map.
     */
    fun addMarkersToMap(latLng: DJILatLng) {
        val options = DJIMarkerOptions()
            .icon(DJIBitmapDescriptorFactory.fromResource(R.drawable.icon_table_daoyuan))
            .position(latLng)
            .draggable(true)
        val marker = mViewBind.widgetMap.map!!.addMarker(options)

        // Sets the same position that the options already gave the marker.
        marker.setPosition(latLng)
    }


    /**
     * Removes only the flags stored by setLocation. Route markers, polylines and markers from
     * addMarkersToMap stay on the map.
     */
    fun clearAllRedFlag() {
        listHongQi.forEach {
            // Each stored marker is removed from the map here.
            it.value?.remove()
        }
        // Empties the map, so later setLocation or delMarker calls find no old marker for any key.
        listHongQi.clear()
    }

    // endregion
}
