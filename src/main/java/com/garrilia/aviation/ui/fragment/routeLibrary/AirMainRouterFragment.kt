/*
 * Lets the user switch a route's waypoint altitude mode between EGM96 and relative-to-start-point.
 * The mode is held in an activity-scoped AddAirRouteVM, so other fragments of the same activity
 * read and write the same mHeightModelValue. Tapping the setting item opens a confirm dialog that
 * describes the mode it would switch to. Confirming flips the shared value and updates the item's
 * text and description to match.
 */
package com.garrilia.aviation.ui.fragment.routeLibrary

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentAirMainRouterBinding
import com.garrilia.aviation.ui.dialog.ConfirmDialog
import com.garrilia.aviation.vm.AddAirRouteVM
import dji.sdk.wpmz.value.mission.WaylineAltitudeMode
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AirMainRouterFragment : BaseFragment<BaseViewModel, FragmentAirMainRouterBinding>() {

    /**
     * Assigned at the start of initView; any read before that throws.
     */
    private  lateinit  var  mAddRouteVM :AddAirRouteVM
    override fun initView(savedInstanceState: Bundle?) {

        // Scoping the provider to the activity returns the instance shared with sibling fragments,
        // not a fragment-local one.
        mAddRouteVM =  ViewModelProvider(requireActivity()).get(AddAirRouteVM::class.java)

        mViewBind.settingMenuCommonTopAuxiliaryLight.setCallBack {

            // The description names the target mode. When the value is EGM96 it describes relative
            // height. Any other value, including a null not yet set, gets the EGM96 text.
            val  des :String =  if(mAddRouteVM.mHeightModelValue.value == WaylineAltitudeMode.EGM96){
                getString(R.string.drone_height_mode_relative)
            }else{
                getString(R.string.egm96_egm96_0m)
            }

            ConfirmDialog(
                "高度模式转换\n${des}",
                "取消", "确认"
            ).apply {

                setRightViewListener {
                    // The value is read again at confirm time, so the toggle acts on the mode
                    // current when the button is pressed. EGM96 becomes RELATIVE_TO_START_POINT,
                    // and anything else becomes EGM96.
                    if (mAddRouteVM.mHeightModelValue.value == WaylineAltitudeMode.EGM96) {
                        mAddRouteVM.mHeightModelValue.value = WaylineAltitudeMode.RELATIVE_TO_START_POINT
                        mViewBind.settingMenuCommonTopAuxiliaryLight.setCurrentText(
                            R.string.waypoint_drone_height_mode_relative
                        )
                        mViewBind.settingMenuCommonTopAuxiliaryLight.setCurrentDes(
                            R.string.waypoint_drone_height_mode_relative_desc
                        )
                    } else {
                        mAddRouteVM.mHeightModelValue.value = WaylineAltitudeMode.EGM96
                        mViewBind.settingMenuCommonTopAuxiliaryLight.setCurrentText(
                            R.string.waypoint_drone_height_mode_absolute
                        )
                        mViewBind.settingMenuCommonTopAuxiliaryLight.setCurrentDes(
                            R.string.waypoint_drone_height_mode_absolute_desc
                        )

                    }


                }
            }.show((context as FragmentActivity).supportFragmentManager, "ConfirmDialog")


        }
    }


}
