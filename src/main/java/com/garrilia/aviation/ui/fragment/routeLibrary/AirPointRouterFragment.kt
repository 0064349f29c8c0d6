/*
 * Edits the flight properties of one waypoint at a time, binding a form of widgets to the waypoint
 * currently selected. Shared state lives in the activity-scoped AddAirRouteVM: showWaypoints
 * supplies the models being edited, pointActionMap holds action lists keyed by waypoint index, and
 * its LiveData fields pick the shown waypoint and the height label. The switch widget and
 * markerToSettingValue both set markerIndex and call cutPoint, which loads pointWay and fills
 * every widget from it. Widget listeners then write changes straight back into
 * pointWay.waylineWaypoint. createObserver reads mAddAirRouteVM, so initView must assign it first.
 */
package com.garrilia.aviation.ui.fragment.routeLibrary

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.ViewModelProvider
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentAirPointRouterBinding
import com.garrilia.aviation.model.AirRouteActionBean
import com.garrilia.aviation.model.wpml.WaypointInfoModel
import com.garrilia.aviation.ui.widget.SwitchPointWidget
import com.garrilia.aviation.utils.map.WayPointLineMapUtil
import com.garrilia.aviation.vm.AddAirRouteVM
import dji.sdk.wpmz.value.mission.WaylineAltitudeMode
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnMode
import dji.sdk.wpmz.value.mission.WaylineWaypointYawMode
import dji.sdk.wpmz.value.mission.WaylineWaypointYawPathMode
import dji.v5.core.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 飞行点设置，属性
 */
class AirPointRouterFragment : BaseFragment<BaseViewModel, FragmentAirPointRouterBinding>() {
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares this instance and its maps.
     */
    private lateinit var mAddAirRouteVM: AddAirRouteVM
    /**
     * Zero-based index used for the marker list, showWaypoints and pointActionMap alike; labels
     * show it plus one.
     */
    private var markerIndex = 0
    /**
     * Null until cutPoint loads a waypoint, so listener edits made before that are dropped by the
     * safe calls. It holds the list element itself, so edits change the entry inside
     * showWaypoints.
     */
    var pointWay: WaypointInfoModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        mAddAirRouteVM = ViewModelProvider(requireActivity()).get(AddAirRouteVM::class.java)
        mViewBind.spWidgetPoint.setCallListener {
            // The left event steps back. At index 0 the index drops to -1, is reset to 0, and
            // nothing is posted.
            if (it == SwitchPointWidget.liftEvent) {
                markerIndex--
                if (markerIndex >= 0) {
                    val marker = WayPointLineMapUtil.getMarkerWaypoints().get(markerIndex)
                    // Posting the marker lets observers of markerToActValue react to the newly
                    // selected point.
                    mAddAirRouteVM.markerToActValue.postValue(marker)
                    cutPoint(markerIndex)
                } else {
                    markerIndex = 0
                }
            } else {
                // Stepping forward with 3 markers from index 2 gives 3, which fails the size check
                // and is clamped back to 2.
                markerIndex++
                if (markerIndex < WayPointLineMapUtil.getMarkerWaypoints().size) {
                    val marker = WayPointLineMapUtil.getMarkerWaypoints().get(markerIndex)
                    mAddAirRouteVM.markerToActValue.postValue(marker)
                    cutPoint(markerIndex)
                } else {
                    markerIndex = WayPointLineMapUtil.getMarkerWaypoints().size - 1
                }
            }
        }
        //飞行速度
        mViewBind.airRouterSpeed.setOnChangeListener({
            // The first callback carries the entered speed; the second carries the checkbox that
            // switches to the global speed.
            pointWay?.waylineWaypoint?.speed = it.toDouble()
        }, {
            pointWay?.waylineWaypoint?.useGlobalAutoFlightSpeed = it
        })
        //飞行高度
        mViewBind.airRouterItemHeight.setOnChangeListener({
            pointWay?.waylineWaypoint?.height = it.toDouble()
        }, {
            pointWay?.waylineWaypoint?.useGlobalFlightHeight = it
        })
        //机体偏航
        mViewBind.airRouterDroneYaw.addOnItemSelectedListener({
            //默认沿航线
            mViewBind.airRouterRotate.isCheckbox(true)
            // The angle slider stays hidden unless option 3 is chosen.
            mViewBind.airRouterDroneYaw.isShowProgress(View.GONE)
            // Positions 0 to 3 must match the reverse table in cutPoint, where UNKNOWN maps back
            // to 3 and reopens the angle slider.
            when (it) {
                0 -> {
                    pointWay?.waylineWaypoint?.yawParam?.yawMode =
                        WaylineWaypointYawMode.FOLLOW_WAYLINE
                }

                1 -> {
                    pointWay?.waylineWaypoint?.yawParam?.yawMode = WaylineWaypointYawMode.MANUALLY
                }

                2 -> {
                    pointWay?.waylineWaypoint?.yawParam?.yawMode = WaylineWaypointYawMode.FIXED
                }

                3 -> {
                    // The checkbox and slider change only when a yawParam exists.
                    pointWay?.waylineWaypoint?.yawParam?.let { yawParam ->
                        mViewBind.airRouterRotate.isCheckbox(false)
                        mViewBind.airRouterDroneYaw.isShowProgress(View.VISIBLE)
                        yawParam.yawMode = WaylineWaypointYawMode.UNKNOWN
                    }
                }

                else -> {
                    pointWay?.waylineWaypoint?.yawParam?.yawMode =
                        WaylineWaypointYawMode.FOLLOW_WAYLINE
                }
            }
        }, {
            pointWay?.waylineWaypoint?.useGlobalYawParam = it
        }, {
            // The third callback stores the slider value as the yaw angle.
            pointWay?.waylineWaypoint?.yawParam?.yawAngle = it.toDouble()
        })
        //偏航旋转
        mViewBind.airRouterRotate.addOnItemSelectedListener({
            // Anything outside 0 to 2 stores UNKNOWN, which cutPoint shows as position 0.
            when (it) {
                0 -> {
                    pointWay?.waylineWaypoint?.yawParam?.yawPathMode =
                        WaylineWaypointYawPathMode.FOLLOW_BAD_ARC
                }

                1 -> {
                    pointWay?.waylineWaypoint?.yawParam?.yawPathMode =
                        WaylineWaypointYawPathMode.CLOCKWISE
                }

                2 -> {
                    pointWay?.waylineWaypoint?.yawParam?.yawPathMode =
                        WaylineWaypointYawPathMode.COUNTER_CLOCKWISE
                }

                else -> {
                    pointWay?.waylineWaypoint?.yawParam?.yawPathMode =
                        WaylineWaypointYawPathMode.UNKNOWN
                }
            }
        })
        //航点类型
        mViewBind.airRouterPointType.addOnItemSelectedListener({
            // Position 1 stands for TO_POINT_AND_STOP_WITH_DISCONTINUITY_CURVATURE, and cutPoint maps
            // it back to 1, so both tables must change together.
            when (it) {
                0 -> {
                    pointWay?.waylineWaypoint?.turnParam?.turnMode =
                        WaylineWaypointTurnMode.COORDINATE_TURN
                }

                1 -> {
                    pointWay?.waylineWaypoint?.turnParam?.turnMode =
                        WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_DISCONTINUITY_CURVATURE
                }

                2 -> {
                    pointWay?.waylineWaypoint?.turnParam?.turnMode =
                        WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_CONTINUITY_CURVATURE
                }

                3 -> {
                    pointWay?.waylineWaypoint?.turnParam?.turnMode =
                        WaylineWaypointTurnMode.TO_POINT_AND_PASS_WITH_CONTINUITY_CURVATURE
                }

                else -> {
                    // UNKNOWN has no slot in cutPoint's table, so it is shown as position 0.
                    pointWay?.waylineWaypoint?.turnParam?.turnMode =
                        WaylineWaypointTurnMode.UNKNOWN
                }
            }

        }, {
            pointWay?.waylineWaypoint?.useGlobalTurnParam = it
        })
        //云台俯仰角
        mViewBind.airRouterGimbalPitch.setOnChangeListener({
            // The pitch widget takes only a value callback; it has no global toggle.
            pointWay?.waylineWaypoint?.gimbalPitchAngle = it.toDouble()
        })
        //名称选择、增加动作
        mViewBind.airRouterActions.setOnItemOnclick {
            //设置点位上的动作
            val airRouteList = ArrayList<AirRouteActionBean>()
            // The callback's items go into a fresh ArrayList, so the map entry for this point does
            // not share the passed collection, and it replaces any earlier list for the point.
            airRouteList.addAll(it)
            mAddAirRouteVM.pointActionMap.put(markerIndex, airRouteList)
            // Posting defers the scroll until after layout, so it reaches the bottom including the
            // newly added rows.
            mViewBind.scrollView.post {
                //滚动到底部
                mViewBind.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        //切换到选中的点位
        mAddAirRouteVM.markerToSettingValue.observe(viewLifecycleOwner) { marker ->
            markerIndex = marker.period - 1
            cutPoint(markerIndex)
        }
        //飞行高度模式
        mAddAirRouteVM.mHeightModelValue.observe(viewLifecycleOwner) {
            // EGM96 gets the absolute-height label; every other mode uses the per-item height
            // label.
            if (it == WaylineAltitudeMode.EGM96) {
                mViewBind.airRouterItemHeight.setLiftTitle(getString(R.string.mission_edit_setting_absolute_height))
            } else {
                mViewBind.airRouterItemHeight.setLiftTitle(getString(R.string.mission_edit_setting_item_height))
            }
        }
    }

    /**
     * 修改飞行点--根据点位更改 属性数据
     */
    private fun cutPoint(position: Int) {
        // When the list is empty or the position is past its end, the form and pointWay stay as
        // they were.
        if (mAddAirRouteVM.showWaypoints.isNotEmpty()) {
            if (position < mAddAirRouteVM.showWaypoints.size) {
                // The labels use markerIndex rather than position; every caller passes
                // markerIndex, so they agree.
                mViewBind.spWidgetPoint.setSummary(getString(R.string.mission_execution_waypoints) + (markerIndex + 1))
                mViewBind.airRouterActions.setFileName(getString(R.string.mission_execution_waypoints) + (markerIndex + 1))
                pointWay = mAddAirRouteVM.showWaypoints[position]
                val speedWidget = mViewBind.airRouterSpeed
                // Values are truncated for display; a speed of 7.9 shows as 7.
                speedWidget.reasonableRange(pointWay?.waylineWaypoint?.speed?.toInt() ?: 0)
                speedWidget.isCheckbox(pointWay?.waylineWaypoint?.useGlobalAutoFlightSpeed ?: false)
                val setEdt = mViewBind.airRouterItemHeight
                setEdt.setEdt(pointWay?.waylineWaypoint?.height?.toInt() ?: 0)
                setEdt.isCheckbox(pointWay?.waylineWaypoint?.useGlobalFlightHeight ?: false)
                //机体偏航
                //默认都沿航线
                mViewBind.airRouterRotate.isCheckbox(true)
                mViewBind.airRouterDroneYaw.isShowProgress(View.GONE)
                //选中偏航模式
                var droneYaw = 0
                // A null or unmatched mode leaves droneYaw at 0.
                when (pointWay?.waylineWaypoint?.yawParam?.yawMode) {
                    WaylineWaypointYawMode.FOLLOW_WAYLINE -> {
                        //沿航线飞行
                        droneYaw = 0
                    }

                    WaylineWaypointYawMode.MANUALLY -> {
                        //操控
                        droneYaw = 1
                    }

                    WaylineWaypointYawMode.FIXED -> {
                        //固定角度
                        droneYaw = 2
                    }

                    WaylineWaypointYawMode.UNKNOWN -> {
                        droneYaw = 3
                        mViewBind.airRouterRotate.isCheckbox(false)
                        mViewBind.airRouterDroneYaw.isShowProgress(View.VISIBLE)
                        // Only the UNKNOWN case loads the stored yaw angle into the slider.
                        mViewBind.airRouterDroneYaw.reasonableRange(pointWay?.waylineWaypoint?.yawParam?.yawAngle?.toInt() ?: 0)
                    }

                    else -> {}
                }
                mViewBind.airRouterDroneYaw.select(droneYaw)
                //使用全局偏航控制或俯仰角控制
                mViewBind.airRouterDroneYaw.isCheckbox(pointWay?.waylineWaypoint?.useGlobalYawParam ?: true)

                //偏航旋转方式
                var pathMode = 0
                // UNKNOWN or null path modes fall through to position 0.
                when (pointWay?.waylineWaypoint?.yawParam?.yawPathMode) {
                    WaylineWaypointYawPathMode.FOLLOW_BAD_ARC -> {
                        pathMode = 0
                    }

                    WaylineWaypointYawPathMode.CLOCKWISE -> {
                        pathMode = 1
                    }

                    WaylineWaypointYawPathMode.COUNTER_CLOCKWISE -> {
                        pathMode = 2
                    }

                    else -> {}
                }
                mViewBind.airRouterRotate.select(pathMode)
                //航点类型
                var wayPointSelect = 0
                // These positions mirror the listener table in initView; UNKNOWN or null shows as
                // 0.
                when (pointWay?.waylineWaypoint?.turnParam?.turnMode) {
                    WaylineWaypointTurnMode.COORDINATE_TURN -> {
                        wayPointSelect = 0
                    }

                    WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_DISCONTINUITY_CURVATURE -> {
                        wayPointSelect = 1
                    }

                    WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_CONTINUITY_CURVATURE -> {
                        wayPointSelect = 2
                    }

                    WaylineWaypointTurnMode.TO_POINT_AND_PASS_WITH_CONTINUITY_CURVATURE -> {
                        wayPointSelect = 3
                    }

                    else -> {}
                }
                mViewBind.airRouterPointType.select(wayPointSelect)
                mViewBind.airRouterPointType.isCheckbox(pointWay?.waylineWaypoint?.useGlobalTurnParam ?: false)
                //云台俯仰角
                val yawWidget = mViewBind.airRouterGimbalPitch
                yawWidget.reasonableRange(pointWay?.waylineWaypoint?.gimbalPitchAngle?.toInt() ?: 0)
                //动作列表
                if (mAddAirRouteVM.pointActionMap[position].isNullOrEmpty()) {
                    mAddAirRouteVM.pointActionMap.put(position, ArrayList())
                }
                // The adapter gets the map's own list, which the action callback replaces when
                // actions change.
                mViewBind.airRouterActions.setAdapterData(mAddAirRouteVM.pointActionMap[position]!!)
            }
        }
    }
}
