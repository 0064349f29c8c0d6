/*
 * Connects the route-mode settings widgets to the activity-scoped AddAirRouteVM, so each user
 * change is written straight into that view model's LiveData fields. Numeric widgets push their
 * values as Float, and dropdowns turn their selected index into a DJI wayline enum through fixed
 * index tables. The height-mode LiveData is observed to relabel the per-item height widget.
 * initView must run before createObserver, because the listeners read the lateinit view model.
 */
package com.garrilia.aviation.ui.fragment.routeLibrary

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentAirModeRouterBinding
import com.garrilia.aviation.vm.AddAirRouteVM
import dji.sdk.wpmz.value.mission.WaylineAltitudeMode
import dji.sdk.wpmz.value.mission.WaylineFinishedAction
import dji.sdk.wpmz.value.mission.WaylineWaypointPitchMode
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnMode
import dji.sdk.wpmz.value.mission.WaylineWaypointYawMode
import dji.v5.core.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AirModeRouterFragment : BaseFragment<BaseViewModel, FragmentAirModeRouterBinding>() {

    /**
     * Obtained from the activity's ViewModelProvider, so sibling fragments hosted by the same
     * activity read and write this same instance.
     */
    private lateinit var mAddAirRouteVM: AddAirRouteVM

    override fun initView(savedInstanceState: Bundle?) {
        mAddAirRouteVM =
            ViewModelProvider(requireActivity()).get(AddAirRouteVM::class.java)
    }

    override fun createObserver() {
        super.createObserver()
        mViewBind.airAction.setStoreLens{
            mAddAirRouteVM.cameraTypeValue.setValue(it)
        }
        mViewBind.airRouterHeight.setOnChangeListener({
            // Stores the widget value as Float; the other numeric listeners below convert the same
            // way.
            mAddAirRouteVM.secureAltitudeValue.value = it.toFloat()
        })
        mViewBind.airRouterSpeed.setOnChangeListener({
            mAddAirRouteVM.mAirSpeedValue.value = it.toFloat()
        })
        mViewBind.airRouterItemHeight.setOnChangeListener({
            mAddAirRouteVM.airHeightValue.value = it.toFloat()
        })
        mViewBind.airRouterDroneYaw.addOnItemSelectedListener({
            // The drone yaw selection is stored in airWaypointGimbalValue. Indexes must follow the
            // option order of the dropdown, and any index outside 0 to 2 becomes UNKNOWN.
            mAddAirRouteVM.airWaypointGimbalValue.value = when (it) {
                0 -> WaylineWaypointYawMode.FOLLOW_WAYLINE
                1 -> WaylineWaypointYawMode.MANUALLY
                2 -> WaylineWaypointYawMode.FIXED
                else -> WaylineWaypointYawMode.UNKNOWN
            }
        })
        mViewBind.airRouterGimbalControl.addOnItemSelectedListener({
            // Only indexes 0 and 1 map to real pitch modes; anything else is stored as UNKNOWN.
            mAddAirRouteVM.airPitchModeValue.value = when (it) {
                0 -> WaylineWaypointPitchMode.MANUALLY
                1 -> WaylineWaypointPitchMode.USE_POINT_SETTING
                else -> WaylineWaypointPitchMode.UNKNOWN
            }
        })
        mViewBind.airRouterPointType.addOnItemSelectedListener({
            // For example, index 2 stores TO_POINT_AND_STOP_WITH_CONTINUITY_CURVATURE and index 4
            // falls through to UNKNOWN.
            mAddAirRouteVM.airWaypointTurnValue.value = when (it) {
                0 -> WaylineWaypointTurnMode.COORDINATE_TURN
                1 -> WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_DISCONTINUITY_CURVATURE
                2 -> WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_CONTINUITY_CURVATURE
                3 -> WaylineWaypointTurnMode.TO_POINT_AND_PASS_WITH_CONTINUITY_CURVATURE
                else -> WaylineWaypointTurnMode.UNKNOWN
            }
        })
        mViewBind.airRouterItemCompletion.addOnItemSelectedListener({
            // Index 3 means NO_ACTION rather than UNKNOWN, so the dropdown has four valid choices.
            mAddAirRouteVM.mFinishedActionValue.value = when (it) {
                0 -> WaylineFinishedAction.GO_HOME
                1 -> WaylineFinishedAction.AUTO_LAND
                2 -> WaylineFinishedAction.GOTO_FIRST_WAYPOINT
                3 -> WaylineFinishedAction.NO_ACTION
                else -> WaylineFinishedAction.UNKNOWN
            }
        })

        // Bound to viewLifecycleOwner so the title updates stop when the view is destroyed. EGM96
        // selects the absolute-height title, and every other mode, including null, selects the
        // item-height title.
        mAddAirRouteVM.mHeightModelValue.observe(viewLifecycleOwner){
            if (it == WaylineAltitudeMode.EGM96) {
                mViewBind.airRouterItemHeight.setLiftTitle(getString(R.string.mission_edit_setting_absolute_height))
            } else {
                mViewBind.airRouterItemHeight.setLiftTitle(getString(R.string.mission_edit_setting_item_height))
            }
        }
    }
}
