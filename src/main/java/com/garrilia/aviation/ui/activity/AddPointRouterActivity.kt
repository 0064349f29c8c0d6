/*
 * Lets the user draw a waypoint route on an AMap map and save it under a name. Tapping the map
 * adds a waypoint, and markers can be tapped, dragged, inserted between two points or deleted. The
 * drawn markers and lines are kept in WayPointLineMapUtil, while AddAirRouteVM holds showWaypoints
 * and pointActionMap, which are indexed by waypoint position. Map taps, inserts and deletions
 * update both sides so those indexes stay in step. The selected marker is posted to the view model
 * through markerToSettingValue, and markerToActValue sends selections back to the map. Every
 * lifecycle event is forwarded to the map view.
 */
package com.garrilia.aviation.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityAddPointRouteBinding
import com.garrilia.aviation.ui.dialog.EditConfirmDialog
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.animateX
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.map.MapMarkerTypeConstant
import com.garrilia.aviation.utils.map.MapCreateManager
import com.garrilia.aviation.utils.map.WayPointLineMapUtil
import com.garrilia.aviation.vm.AddAirRouteVM
import me.hgj.jetpackmvvm.util.LogUtils

/**
 * @title: 添加航点航线页面
 */
class AddPointRouterActivity : BaseBindingActivity<AddAirRouteVM, ActivityAddPointRouteBinding>() {

    companion object {
        /**
         * 打开页面
         */
        fun open(activity: Activity, path: String? = null) {
            // The path extra may be null. The screen is started with request code 0, so the caller
            // gets the saved path in onActivityResult.
            val intent = Intent(activity, AddPointRouterActivity::class.java)
            intent.putExtra("path", path)
            activity.startActivityForResult(intent, 0)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this)
        Navigation.findNavController(this, R.id.fragment_nav).navigateUp()

        // Passing savedInstanceState lets the map view restore its own state after recreation.
        MapCreateManager.getMapManager().setMapView(this, mViewBind.mapView).buildMap(savedInstanceState)

        mViewBind.tbvTitle.apply {
            setTvTitleText(R.string.tv_add_point_route)
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_174277))
            setTvLeftOnClickListener {
                // When waypoints exist, leaving needs a second press within 2000 ms. For example,
                // a press at t=10000 shows the toast and stores 10000, and a press at t=11500
                // gives 1500 ms, so the screen finishes. Because exitTime starts at 0, the first
                // press always shows the toast, and with no waypoints the screen finishes at once.
                if (System.currentTimeMillis() - exitTime > 2000 && WayPointLineMapUtil.getLatLngWaypoints().isNotEmpty()) {
                    ToastUtils.showToast("再按一次退出")
                    exitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
        }

        // The system back button gets the same double-press rule and shares the same exitTime.
        onBackPressedDispatcher.addCallback(this, object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (System.currentTimeMillis() - exitTime > 2000 && WayPointLineMapUtil.getLatLngWaypoints().isNotEmpty()) {
                    ToastUtils.showToast("再按一次退出程序")
                    exitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
        } )

        mViewBind.deletePoint.addClickStretchEffect()
        mViewBind.tvSatellite.addClickStretchEffect()
        mViewBind.tvStandard.addClickStretchEffect()
    }

    override fun createObserver() {
        super.createObserver()
        // Each drag stage is forwarded to WayPointLineMapUtil, which handles the marker according
        // to its type.
        MapCreateManager.getMapManager().setOnMarkerDragListener(object : AMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {
                LogUtils.warnInfo("Marker", "开始拖动")
                WayPointLineMapUtil.differentMarkerTypeDragStart(marker)
            }

            override fun onMarkerDrag(marker: Marker) {
                LogUtils.warnInfo("Marker", "选中")
                WayPointLineMapUtil.differentMarkerTypeDrag(marker)
            }

            override fun onMarkerDragEnd(marker: Marker) {
                LogUtils.warnInfo("Marker", "结束拖动")
                WayPointLineMapUtil.differentMarkerTypeDragEnd(marker)
            }
        })

        //地图marker点击事件回调
        MapCreateManager.getMapManager().setOnMarkerClickListener { marker ->
                (marker.`object` ?: return@setOnMarkerClickListener false).apply {
                    // Markers whose object is not an Int make the cast throw, and that error is
                    // swallowed here. So does a null current marker in the insert branch.
                    try {
                        // The util is updated first, so getCurrentMarker reflects the tapped
                        // marker in the branches below.
                        WayPointLineMapUtil.onMarkerClick(marker, this as Int)
                        when (this) {
                            //点击航点
                            MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT -> {
                                //传递当前数据
                                mViewModel.markerToSettingValue.postValue(marker)
                            }
                            //点击添加按钮
                            MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT_ADD_MIDDLE -> {
                                // The marker's period is used as the index at which the new
                                // waypoint model is inserted. Its position comes from the util's
                                // current marker, and the !! throws into the catch below when
                                // there is none.
                                mViewModel.showWaypoints.add(marker.period, mViewModel.createWaypointInfoModel(WayPointLineMapUtil.getCurrentMarker()?.position!!))
                                mViewModel.markerToSettingValue.postValue(WayPointLineMapUtil.getCurrentMarker())
                            }
                        }
                    } catch (_: Throwable) {
                    }
                }
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs.
                false
        }

        //地图点击回调坐标
        MapCreateManager.getMapManager().setOnMapClickListener{ latLng->
            mViewModel.showWaypoints.add(mViewModel.createWaypointInfoModel(latLng))
            // The model is appended before the util adds its marker, so the new point is last in
            // both lists.
            WayPointLineMapUtil.onMapClick(latLng)
            mViewModel.markerToSettingValue.postValue(WayPointLineMapUtil.getCurrentMarker())
            // The menu button appears once at least one waypoint exists.
            mViewBind.imgMenu.visibility = View.VISIBLE
        }

        //观察点击了第几个航点
        mViewModel.markerToActValue.observe(this) { marker ->
            marker.getObject()?.apply {
                try {
                    // Selections made in the view model are mirrored onto the map. Bad tags are
                    // ignored the same way as in the click handler.
                    WayPointLineMapUtil.onMarkerClick(marker, this as Int)
                } catch (_: Throwable) {
                }
            }
        }

    }

    /**
     * 保存航线
     *
     */
    private fun savePointRoute() {
        if (WayPointLineMapUtil.getLatLngWaypoints().isEmpty()) {
            ToastUtils.showToast("请在地图上添加航线")
            return
        }

        // Saving needs at least three waypoints. An empty route gets its own message above.
        if (WayPointLineMapUtil.getLatLngWaypoints().size < 3) {
            ToastUtils.showToast("请在地图上添加三个航点")
            return
        }
        val confirmDialog = EditConfirmDialog()
        confirmDialog.setTitle("航线保存命名")
        confirmDialog.setRightViewListener {
            // The name typed in the dialog is passed to the view model, which returns the saved
            // route's path as a string.
            val path = mViewModel.createPointRouter(it)
            val intent = Intent()
            intent.data = Uri.parse(path)
            // The caller receives the path as the data Uri of the result intent.
            setResult(RESULT_CANCELED, intent)
            finish()
        }
        confirmDialog.show(supportFragmentManager, EditConfirmDialog::class.simpleName)
    }

    /**
     * 0：正常视图
     * 1：卫星视图
     *
     * @param type
     */
    fun type(type: Int) {
        // A value of 0 selects the normal map, and any other value selects satellite.
        if (type == 0) {
            mViewBind.mapView.map.setMapType(AMap.MAP_TYPE_NORMAL)
        } else {
            // 卫星一张图
            mViewBind.mapView.map.mapType = AMap.MAP_TYPE_SATELLITE
        }
    }

    override fun onClick(view: View?) {
        // The menu toggle is handled apart from the other buttons and returns early.
        if (view?.id == R.id.img_menu) {
            switchAnima(view as ImageView)
            return
        }
        when (view?.id) {
            R.id.img_save -> {
                savePointRoute()
            }

            R.id.delete_point -> {
                if (mViewModel.showWaypoints.isEmpty()) {
                    return
                }
                //删除当前选中的Marker
                val deleteCurrentData = WayPointLineMapUtil.deleteCurrentData()
                if (deleteCurrentData >= mViewModel.showWaypoints.size) {
                    return
                }
                mViewModel.showWaypoints.removeAt(deleteCurrentData)
                mViewModel.pointActionMap.remove(deleteCurrentData)
                // The following actions are shifted down one slot. For example, keys {0,1,2,3}
                // with 1 deleted give {0,2,3}, then {0,1,2}. The shifted entries are collected and
                // removed before being rewritten, so no key is overwritten while it is still
                // needed.
                val shiftedActions = mViewModel.pointActionMap.filterKeys { it > deleteCurrentData }
                shiftedActions.keys.forEach { mViewModel.pointActionMap.remove(it) }
                shiftedActions.forEach { (key, value) -> mViewModel.pointActionMap[key - 1] = value }
                mViewModel.markerToSettingValue.postValue(WayPointLineMapUtil.getCurrentMarker())

                // When the last waypoint is gone, the menu button is hidden and the menu panel
                // slides back to 0.
                if (mViewModel.showWaypoints.isEmpty()) {
                    mViewBind.imgMenu.visibility = View.GONE
                    mViewBind.fragmentMenu.animateX(0f).start()
                    mViewBind.imgMenu.animateX(0f).start()
                    mViewBind.imgMenu.setImageResource(R.drawable.ic_menu_left)
                }
            }

            R.id.tv_standard -> {
                type(0)
            }

            R.id.tv_satellite -> {
                type(1)
            }
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast.
     */
    var exitTime: Long = 0

    private fun switchAnima(v: ImageView) {
        // The tag stores the next direction, and a null tag counts as true. So the first tap
        // slides the panel and the button 350 dp left, and each tap flips the tag.
        var b = v.getTag() as? Boolean
        if (b == null) {
            b = true
        }
        if (b) {
            mViewBind.fragmentMenu.animateX(-dp2px(350f)).start()
            v.animateX(-dp2px(350f)).start()
            v.setImageResource(R.drawable.ic_menu_right)
        } else {
            mViewBind.fragmentMenu.animateX(0f).start()
            v.animateX(0f).start()
            v.setImageResource(R.drawable.ic_menu_left)
        }
        v.setTag(!b)
    }

    private fun setDrawerResource(resId: Int) {
        val drawable = ContextCompat.getDrawable(this, resId)
        drawable?.setBounds(0, 0, dp2px(24f).toInt(), dp2px(34f).toInt())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view keeps its own state, so the bundle is passed on after the activity's own
        // save.
        mViewBind.mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mViewBind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBind.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.mapView.onDestroy()
        // The route data in WayPointLineMapUtil is cleared after the map view is destroyed.
        WayPointLineMapUtil.onDestroy()
    }


}
