/*
 * Lets the user draw an area route on an AMap map and save it. initView connects map gestures,
 * seek bars, the title bar and back handling to mViewModel.areaRouteUtil, which holds the drawn
 * points and the route settings. createObserver sends the view model's LiveData values to the same
 * object. When the activity is started with a "path" extra, the 2D coordinates in that wayline
 * template file are drawn as the starting area. Saving asks for a name through EditConfirmDialog,
 * passes it to createAirRoute and returns the resulting string as the result Intent's data before
 * finishing.
 */
package com.garrilia.aviation.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityAddAirRouteBinding
import com.garrilia.aviation.ui.dialog.EditConfirmDialog
import com.garrilia.aviation.utils.MapConvertUtils
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.animateX
import com.garrilia.aviation.utils.map.MapCreateManager
import com.garrilia.aviation.vm.AddAirRouteVM

import dji.sdk.wpmz.jni.JNIWPMZManager

class AddAirRouteActivity : BaseBindingActivity<AddAirRouteVM, ActivityAddAirRouteBinding>(), SeekBar.OnSeekBarChangeListener {
    /**
     * Time in milliseconds of the last back or title-left press that only showed a warning toast;
     * it starts at zero, so the first press is always outside the 2000 ms window.
     */
    var exitTime: Long = 0
    override fun initView(savedInstanceState: Bundle?) {
        // Back exits in two steps only while the area has points: the first press shows a toast
        // and stamps exitTime, and a second press within 2000 ms finishes. For example, presses at
        // t and t+1500 ms finish, while a press at t+2500 ms shows the toast again and restamps
        // the time.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    val orangeLatLng = mViewModel.areaRouteUtil.getOrangeLatLng()
                    if (orangeLatLng.isNotEmpty()) {
                        ToastUtils.showToast("再按一次退出程序")
                        exitTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        })
        mViewBind.onClick = this
        Navigation.findNavController(this, R.id.fragment_to_setting).navigateUp()
        mViewBind.flyHeightValueSeekBar.setOnSeekBarChangeListener(this)
        mViewBind.seekbarHead.setOnSeekBarChangeListener(this)
        mViewBind.flySpeedValueSeekBar.setOnSeekBarChangeListener(this)
        // Binds the layout's map view to the shared MapCreateManager and builds it from the saved
        // state, which onSaveInstanceState fills through mapView.
        MapCreateManager.getMapManager().setMapView(this@AddAirRouteActivity, mViewBind.mapView)
            .buildMap(savedInstanceState)
        mViewBind.tbvTitle.apply {
            setTvTitleText(com.garrilia.aviation.R.string.tv_add_cover_route)
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_174277))
            setTvLeftOnClickListener {
                // Same two-press rule as system back, applied to the title bar's left button.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    val orangeLatLng = mViewModel.areaRouteUtil.getOrangeLatLng()
                    if (orangeLatLng.isNotEmpty()) {
                        ToastUtils.showToast("再按一次退出")
                        exitTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
        // Dragging a vertex marker is handed to areaRouteUtil in all three phases, so it can
        // follow the marker while it moves and settle the shape when the drag ends.
        MapCreateManager.getMapManager().setOnMarkerDragListener(object : AMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {
                mViewModel.areaRouteUtil.onMarkerDragStart(marker)
            }

            override fun onMarkerDrag(marker: Marker) {
                mViewModel.areaRouteUtil.onMarkerDrag(marker)
            }

            override fun onMarkerDragEnd(marker: Marker) {
                mViewModel.areaRouteUtil.onMarkerDragEnd(marker)
            }

        })
        // Only markers carrying an attached object are forwarded; an exception from onMarkerClick
        // is printed and swallowed, so the click still completes.
        MapCreateManager.getMapManager().setOnMarkerClickListener {
            if (it.`object` != null) {
                try {
                    mViewModel.areaRouteUtil.onMarkerClick(it)
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
            // Returning false leaves AMap's default marker-click behaviour in place.
            return@setOnMarkerClickListener false
        }
        // Each tap on the map adds that point to the drawn area and reveals the menu button.
        MapCreateManager.getMapManager().setOnMapClickListener {
            mViewModel.areaRouteUtil.onAddDraw(this@AddAirRouteActivity, it)
            mViewBind.imgMenu.visibility = View.VISIBLE
        }
        mViewBind.tvStandard.addClickStretchEffect()
        mViewBind.tvSatellite.addClickStretchEffect()
        mViewBind.deletePoint.addClickStretchEffect()
        // Runs only when a path was passed. Each template's mapping2DInfo coordinates are
        // collected in file order, passed through MapConvertUtils.convertLocation, and then drawn
        // as one list.
        this@AddAirRouteActivity.intent.getStringExtra("path")?.apply {
            val waylineTemplates =
                JNIWPMZManager.getWaylineTemplates("1.0.0", this)
            val mutableList: ArrayList<LatLng> = arrayListOf()
            waylineTemplates.templates.forEach {
                it.mapping2DInfo.coordinates.forEach {
                    mutableList.add(
                        MapConvertUtils.convertLocation(
                            this@AddAirRouteActivity,
                            LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                        )
                    )
                }
            }
            mViewModel.areaRouteUtil.onAddDraw(this@AddAirRouteActivity, mutableList)
        }
    }

    /**
     * Each LiveData value is truncated with toInt and pushed into areaRouteUtil whenever the view
     * model emits it while this activity is active.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.airHeightValue.observe(this@AddAirRouteActivity) {
            mViewModel.areaRouteUtil.setFlyHeight(it.toInt())
        }
        mViewModel.mAirAngleValue.observe(this@AddAirRouteActivity) {
            mViewModel.areaRouteUtil.setHeadDirection(it.toInt())
        }
        mViewModel.mOverlapValue.observe(this@AddAirRouteActivity) {
            mViewModel.areaRouteUtil.setDiskOverlapRatio(it.toInt())
        }
        mViewModel.mCourseOverlapValue.observe(this@AddAirRouteActivity) {
            mViewModel.areaRouteUtil.setCourseOverlapRatio(it.toInt())
        }
        mViewModel.airLineMarginValue.observe(this@AddAirRouteActivity) {
            mViewModel.areaRouteUtil.setEdgeDistance(it.toInt())
        }
    }

    /**
     * An empty point list stops the save with a toast. Otherwise the dialog's confirm callback
     * receives the entered name, and createAirRoute turns it into a string that is parsed into the
     * result Intent's data before the activity finishes.
     */
    private fun savePointRoute() {
        val list = mViewModel.areaRouteUtil.getOrangeLatLng()
        if (list.isEmpty()) {
            ToastUtils.showToast("请在地图上添加航线")
            return
        }
        val editConfirmDialog = EditConfirmDialog()
        editConfirmDialog.setTitle("航线保存命名")
        editConfirmDialog.setRightViewListener {
            val createAirRoute = mViewModel.createAirRoute(it)
            val intent = Intent().apply {
                data = Uri.parse(createAirRoute)
            }
            setResult(RESULT_CANCELED, intent)
            finish()
        }
        editConfirmDialog.show(supportFragmentManager, EditConfirmDialog::class.simpleName)
    }


    /**
     * 0 selects the standard map; any other value selects the satellite map.
     */
    fun type(type: Int) {
        if (type == 0) {
            mViewBind.mapView.map.mapType = AMap.MAP_TYPE_NORMAL
        } else {
            mViewBind.mapView.map.mapType = AMap.MAP_TYPE_SATELLITE
        }
    }

    /**
     * Clicks arrive here through the binding's onClick variable, set in initView.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_menu -> {
                switchAnima(mViewBind.imgMenu)
            }

            R.id.img_save -> {
                savePointRoute()
            }

            R.id.tv_standard -> {
                type(0)
            }

            R.id.tv_satellite -> {
                type(1)
            }

            R.id.delete_point -> {
                mViewModel.areaRouteUtil.clearMap()
            }
        }
    }

    /**
     * The button's tag holds the next action. It is null at first, which counts as true: the menu
     * and the button slide 300 dp left, the icon changes, and the tag becomes false. The next
     * click slides both back to 0 and sets the tag to true.
     */
    private fun switchAnima(v: ImageView) {
        val show = v.tag as? Boolean ?: true
        if (show) {
            mViewBind.fragmentMenu.animateX(-dp2px(300f)).start()
            v.animateX(-dp2px(300f)).start()
            v.setImageResource(R.drawable.ic_menu_right)
        } else {
            mViewBind.fragmentMenu.animateX(0f).start()
            v.animateX(0f).start()
            v.setImageResource(R.drawable.ic_menu_left)
        }
        v.tag = !show
    }


    override fun onResume() {
        super.onResume()
        // 在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mViewBind.mapView.onResume()
    }


    override fun onPause() {
        super.onPause()
        // 在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mViewBind.mapView.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        // 在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mViewBind.mapView.onDestroy()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mViewBind.mapView.onSaveInstanceState(outState)
    }

    /**
     * Only user-driven changes reach areaRouteUtil, so changes made from code never push values
     * back into the route.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBar) {
            mViewBind.flyHeightValueSeekBar -> {
                // Values under 25 are ignored, so the label and the route keep the last user
                // height of at least 25.
                if (!fromUser || progress < 25) return
                mViewBind.flyHeightValue.text = "飞行高度:${progress}"
                mViewModel.areaRouteUtil.setFlyHeight(progress)
            }

            // Rotation accepts any progress the user picks, including 0.
            mViewBind.seekbarHead -> {
                if (fromUser) {
                    mViewBind.rotationValue.text = "旋转:${progress}"
                    mViewModel.areaRouteUtil.setHeadDirection(progress)
                }
            }

            mViewBind.flySpeedValueSeekBar -> {
                // A speed of 0 is ignored, so the route keeps a speed of at least 1 from the user.
                if (!fromUser || progress < 1) return
                mViewBind.flySpeed.text = "速度:${progress}"
                mViewModel.areaRouteUtil.setFlySpeed(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    companion object {
        /**
         * Starts the editor with request code 0. With a null path the extra reads back as null, so
         * nothing is imported and drawing starts empty.
         */
        fun open(activity: Activity, path: String? = null) {
            activity.startActivityForResult(Intent(activity, AddAirRouteActivity::class.java).apply {
                putExtra("path", path)
            }, 0)
        }
    }
}
