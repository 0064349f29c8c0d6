/*
 * Collects the settings for an area survey route and writes each one into an AddAirRouteVM that is
 * scoped to the activity, so other screens of the same activity share these values. initView
 * fetches that view model, builds the two capture tabs and sets up the elevation switch; initData
 * fills the labels from the arguments; createObserver wires every slider and selector to a
 * view-model field. Changes to shooting height and course overlap call textSun, which recomputes
 * the photo-interval range and its default value. textSun reads mAddAirRouteVM, so it needs
 * initView to have run first.
 */
package com.garrilia.aviation.ui.fragment.routeLibrary

import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentAreaRouteMenuBinding
import com.garrilia.aviation.vm.AddAirRouteVM
import com.google.android.material.tabs.TabLayout
import dji.sdk.wpmz.value.mission.WaylineActionTriggerType
import dji.sdk.wpmz.value.mission.WaylineAltitudeMode
import dji.sdk.wpmz.value.mission.WaylineFinishedAction
import dji.v5.ux.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.LogUtils
import kotlin.math.tan

class AreaRouteMenuFragment : BaseFragment<BaseViewModel, FragmentAreaRouteMenuBinding>() {
    /**
     * Argument keys read in initData. If an argument is missing, its label is set to null text.
     */
    companion object {
        const val AIRCRAFT = "aircraft"
        const val MODEL_TYPE = "camera_type"
    }

    private val tabItemResMap: ArrayList<String> =
        arrayListOf("正射采集", "斜射采集")
    /**
     * Assigned in initView. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mAddAirRouteVM: AddAirRouteVM

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this)

        mAddAirRouteVM = ViewModelProvider(requireActivity()).get(AddAirRouteVM::class.java)
        for (index in tabItemResMap.indices) {
            // Only index 0 passes true, so the first tab starts selected.
            mViewBind.tbCollect.addTab(generateTabItem(index), index == 0)
        }

        mViewBind.tbCollect.clipToOutline = true
        // Clips the tab strip to a rectangle with rounded corners. The radius comes from the
        // uxsdk_4_dp dimension, and a null view gives a 0×0 outline.
        mViewBind.tbCollect.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view?.width ?: 0,
                    view?.height ?: 0,
                    requireActivity().resources.getDimension(R.dimen.uxsdk_4_dp),
                )
            }
        }
        mViewBind.toggleSwitcher.setOnCheckedChangeListener { _, isChecked ->
            mAddAirRouteVM.isElevationOptimize.value = isChecked
        }
    }

    override fun initData() {
        super.initData()
        val aircraft = arguments?.getString(AIRCRAFT)
        val modelType = arguments?.getString(MODEL_TYPE)
        mViewBind.tvAircraftType.text = aircraft
        mViewBind.tvCameraType.text = modelType
        textSun()
    }

    override fun createObserver() {
        super.createObserver()
        mViewBind.arwGsp.setOnChangeListener({
            mAddAirRouteVM.gspValue.value = it
        })

        mViewBind.arwAircraftHeight.setOnChangeListener({
            mAddAirRouteVM.airHeightValue.value = it.toFloat()
            // The speed slider's maximum follows the chosen height. The label's lower bound is
            // always the literal 1.
            val heightMateSpeed = mAddAirRouteVM.heightMateSpeed(it.toFloat())
            mViewBind.arwAirSpeed.setProgressMaxValue(
                heightMateSpeed.toInt(),
                "（${1}~${heightMateSpeed}m/s）"
            )
        })

        mViewBind.arwSecureAltitude.setOnChangeListener({
            mAddAirRouteVM.secureAltitudeValue.value = it.toFloat()
        })

        mViewBind.arwAirSpeed.setOnChangeListener({
            mAddAirRouteVM.mAirSpeedValue.value = it.toFloat()
        })

        mViewBind.widgetAirAngle.setOnChangeListener({
            mAddAirRouteVM.mAirAngleValue.value = it.toFloat()
        })

        mViewBind.dswHeightMode.addOnItemSelectedListener({
            // Selector positions map to altitude modes in this order. Any other index stores
            // UNKNOWN.
            mAddAirRouteVM.mHeightModelValue.value = when (it) {
                0 -> WaylineAltitudeMode.RELATIVE_TO_START_POINT
                1 -> WaylineAltitudeMode.EGM96
                2 -> WaylineAltitudeMode.ABOVE_GROUND_LEVEL
                else -> WaylineAltitudeMode.UNKNOWN
            }
        })

        mViewBind.dswProductType.addOnItemSelectedListener({
            // Positions 0 to 3 map to finish actions. Any other position stores UNKNOWN.
            mAddAirRouteVM.mFinishedActionValue.value = when (it) {
                0 -> WaylineFinishedAction.GO_HOME
                1 -> WaylineFinishedAction.AUTO_LAND
                2 -> WaylineFinishedAction.GOTO_FIRST_WAYPOINT
                3 -> WaylineFinishedAction.NO_ACTION
                else -> WaylineFinishedAction.UNKNOWN
            }
        })

        mViewBind.arwGlobalShootHeight.setOnChangeListener({
            mAddAirRouteVM.mGlobalShootHeightValue.value = it.toFloat()
            textSun()
        })
        mViewBind.arwOverlap.setOnChangeListener({
            mAddAirRouteVM.mOverlapValue.value = it.toFloat()
        })
        mViewBind.arwAirCourseOverlap.setOnChangeListener({
            mAddAirRouteVM.mCourseOverlapValue.value = it.toFloat()
            textSun()

        })

        mViewBind.arwAirLineMargin.setOnChangeListener({
            mAddAirRouteVM.airLineMarginValue.value = it.toFloat()
        })

        mViewBind.dswPhotoModel.addOnItemSelectedListener({
            // Only positions 0 and 1 retitle the interval slider. Any other position falls back to
            // timing and leaves the titles unchanged.
            val model = when (it) {
                0 -> {
                    mViewBind.arwAirPhotoInterval.setLiftTitle("每隔*秒拍一张")
                    mViewBind.arwAirPhotoInterval.setRightTitle("（3~100秒）")
                    WaylineActionTriggerType.MULTIPLE_TIMING
                }

                1 -> {
                    mViewBind.arwAirPhotoInterval.setLiftTitle("每隔*米拍一张")
                    mViewBind.arwAirPhotoInterval.setRightTitle("（3~100米）")
                    WaylineActionTriggerType.MULTIPLE_DISTANCE
                }

                else -> WaylineActionTriggerType.MULTIPLE_TIMING
            }
            // Stores the trigger type only after the matching titles have been applied.
            mAddAirRouteVM.mIntervalPhotoModelValue.value = model
        })

        mViewBind.arwAirPhotoInterval.setOnChangeListener({
            mAddAirRouteVM.airPhotoIntervalValue.value = it.toFloat()
        })

    }

    // Derives the photo interval range and default value from the shooting height and course overlap
    private fun textSun() {
        // Every value below is a multiple of height × tan(42°) ≈ 0.9004 × height. For example, a
        // height of 100 gives a minimum of 45 and a maximum of 90.
        val angnle = 42.0
        val angle = Math.toRadians(angnle)
        LogUtils.warnInfo("tan(42.0):", tan(angle).toString())
        // Both values use !!, so a null shooting height or overlap in the view model throws here.
        // Each result is truncated with toInt, not rounded.
        mViewBind.arwAirPhotoInterval.setMinValue(
            (mAddAirRouteVM.mGlobalShootHeightValue.value!!.toDouble() * tan(
                angle
            ) / 2).toInt()
        )
        mViewBind.arwAirPhotoInterval.setMaxValue((mAddAirRouteVM.mGlobalShootHeightValue.value!!.toDouble() * tan(
            angle
        )).toInt())
        mViewBind.arwAirPhotoInterval.setRightTitle(
            String.format(
                "（%s~%s米）",
                (mAddAirRouteVM.mGlobalShootHeightValue.value!!.toDouble() * tan(
                    angle
                ) / 2).toInt(),
                (mAddAirRouteVM.mGlobalShootHeightValue.value!!.toDouble() * tan(angle)).toInt()
            )
        )
        // The expression evaluates as height × (1 − (overlap/100)/2 × tan). For example, height
        // 100 and overlap 80 give 100 × (1 − 0.4 × 0.9004) ≈ 63.98, and the slider is set to 63.
        val d =
            mAddAirRouteVM.mGlobalShootHeightValue.value!!.toDouble() * (1 - (mAddAirRouteVM.mCourseOverlapValue.value!!.toFloat() / 100) / 2 * tan(
                angle
            ))

        mViewBind.arwAirPhotoInterval.setEdt(d.toInt())
    }

    private fun generateTabItem(position: Int): TabLayout.Tab {
        // Each tab's tag holds its position, so a selected tab can be mapped back to its index.
        val tab = mViewBind.tbCollect.newTab()
        tab.text = tabItemResMap[position]
        tab.tag = position
        return tab
    }


    override fun onClick(view: View?) {
        // Only the to_AreaRouteMode view reacts, by popping back one navigation step. Clicks on
        // any other view are ignored.
        when (view?.id) {
            com.garrilia.aviation.R.id.to_AreaRouteMode -> findNavController().navigateUp()
        }
    }

}
