/*
 * Lets the user pick an aircraft type and a camera model from string-array resources, then passes
 * both choices on as navigation arguments. initView seeds both choices from the first entry of
 * each array. Picking an aircraft swaps the camera list and resets the camera to its first entry.
 * Picking a camera indexes into whichever list is current. Tapping the config button sends the
 * pair to the next screen as a Bundle.
 */
package com.garrilia.aviation.ui.fragment.routeLibrary

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentAreaRouteModeBinding
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.vm.AddAirRouteVM

class AreaRouteModeFragment : BaseFragment<AddAirRouteVM, FragmentAreaRouteModeBinding>() {
    /**
     * Camera models for the current aircraft; it is replaced whenever the aircraft changes and is
     * indexed by the camera picker's position.
     */
    var list: MutableList<String>? = null
    var aircraftType = ""
    var cameraType = ""
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.onClick = this
        mViewBind.tvConfig.addClickStretchEffect()
        // Defaults come from the first entry of each array, so a click before any selection still
        // sends a matching aircraft and camera pair.
        aircraftType = resources.getStringArray(R.array.area_wayline)[0]
        list = resources.getStringArray(R.array.m300m350_camera_model).toMutableList()
        cameraType = list!![0]

        val listAircraftType = resources.getStringArray(R.array.area_wayline)
        mViewBind.aircraftType.addOnItemSelectedListener({
            aircraftType = listAircraftType[it]
            // The chosen label is compared with localized strings, and any label without its own
            // camera array falls back to the same array used at startup.
            list = when (aircraftType) {
                getString(dji.v5.core.R.string.mission_mapping_drone_m300) -> {
                    resources.getStringArray(R.array.m300m350_camera_model).toMutableList()
                }

                getString(dji.v5.core.R.string.mission_mapping_drone_m30) -> {
                    resources.getStringArray(R.array.m30_camera_model).toMutableList()
                }

                getString(dji.v5.core.R.string.mission_mapping_drone_m3) -> {
                    resources.getStringArray(R.array.m3e_camera_model).toMutableList()
                }

                getString(R.string.matrice_3d_series) -> {
                    resources.getStringArray(R.array.name_3d_camera_model).toMutableList()
                }

                else -> {
                    resources.getStringArray(R.array.m300m350_camera_model).toMutableList()
                }
            }
            // Refills the camera picker and resets cameraType to the first entry, because the old
            // index may not exist in the new list.
            mViewBind.modelType.setEntries(list!!.toList())
            cameraType = list!![0]
        })

        mViewBind.modelType.addOnItemSelectedListener({
            // The position refers to the list most recently set on modelType, which is this same
            // list.
            cameraType = list!![it]
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the config button is handled; clicks from any other view are ignored.
            R.id.tv_config -> {
                val intent = Bundle()
                intent.putString("aircraft", aircraftType)
                intent.putString("camera_type", cameraType)
                findNavController().navigate(R.id.action_areaRouteModeFragment_to_areaRouteMenuFragment, intent)
            }
        }
    }
}
