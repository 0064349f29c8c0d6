/*
 * Shows locally stored waypoint routes in a pull-to-refresh list and keeps that list as JSON in
 * MMKV under "local_router". addData parses a KMZ file with WPMZManager into a WayLine, then on
 * the main thread replaces the entry with the same name or appends a new one. A refresh writes the
 * adapter's current list to MMKV, waits 200 ms, and reloads it on the main thread. onDestroy saves
 * again, and tapping a row opens FlightControlActivity with the route's path.
 */
package com.garrilia.aviation.ui.fragment.routeLibrary

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dji.wpmzsdk.manager.WPMZManager
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentCommonRouterBinding
import com.garrilia.aviation.model.Point
import com.garrilia.aviation.model.WayLine
import com.garrilia.aviation.ui.activity.FlightControlActivity
import com.garrilia.aviation.ui.adapter.RouterLocalAdapter
import com.garrilia.aviation.utils.GsonUtil
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.getFileNameNoEx
import com.garrilia.aviation.vm.RouterViewModel
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.header.ClassicsHeader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RouterLocalFragment : BaseFragment<RouterViewModel, FragmentCommonRouterBinding>() {

    /**
     * Created lazily on first access, which happens when initView attaches it to the RecyclerView.
     */
    private val mAdapter by lazy { RouterLocalAdapter(RouterViewModel()) }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvWayLine.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.rvWayLine.adapter = mAdapter
        mViewBind.smartRefreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        mAdapter.setEmptyView(R.layout.item_empty)
        mViewBind.smartRefreshLayout.setOnRefreshListener {
            refreshLocalData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as WayLine
            // For local routes, mObjectKey holds the KMZ file path that addData stored.
            FlightControlActivity.open(requireActivity(),item.mObjectKey)
        }
    }

    override fun initData() {
        getLocalData()
    }

    /**
     * Parsing runs on the caller's dispatcher, and only the adapter change switches to Main, so
     * callers need a coroutine.
     */
    suspend fun addData(path: String) {
        val info = WPMZManager.getInstance().getKMZInfo(path)
        val list = mutableListOf<Point>()
        // Waypoints from every wayline are joined in order into one list, so waylines with 3 and 4
        // waypoints give 7 points.
        info.waylineWaylinesParseInfo.waylines.forEach {
            val value = it.waypoints.map { input ->
                Point(
                    input.location.latitude,
                    input.location.longitude,
                    input.executeHeight,
                    input.speed,
                    input.useStraightLine,
                    input.isRisky
                )
            }
            list.addAll(value)
        }
        // The name is the file name without its extension; the full path becomes the key, and the
        // remaining fields get fixed defaults.
        val wayLine = WayLine(
            mName = File(path).name.getFileNameNoEx(),
            mObjectKey = path,
            mUserName = info.waylineMissionParseInfo.mission.author,
            mUpdateTime = info.waylineMissionParseInfo.mission.updateTime.toLong(),
            mCreateTime = info.waylineMissionParseInfo.mission.createTime.toLong(),
            mPoints = list,
            mId = "", mFavorited = 0, mDroneModelKey = "", mPayloadModelKeys = "", mTemplateTypes = 0, mAddress = null
        )
        withContext(Dispatchers.Main) {
            // Replace a route with the same name, otherwise append it
            val data = mAdapter.data.find { wayLine.mName == it.mName }
            if (data == null) {
                mAdapter.addData(wayLine)
            } else {
                // indexOf uses equality, so it locates the element that find matched by name.
                val index = mAdapter.data.indexOf(data)
                mAdapter.data[index] = wayLine
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun refreshLocalData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Saving comes before the reload, so getLocalData reads back the list that was just
            // written.
            saveLocalData()
            delay(200)
            withContext(Dispatchers.Main) {
                getLocalData()
                mViewBind.smartRefreshLayout.finishRefresh()
            }
        }
    }

    fun getLocalData(){
        val localJson = MMKVUtil.decodeString("local_router")
        // If the stored string is null or empty, the adapter keeps its current list.
        if (!localJson.isNullOrEmpty() && localJson.isNotEmpty()) {
            val type = object : TypeToken<List<WayLine>>() {}.type
            GsonUtil.fromJson<List<WayLine>>(localJson, type)?.let {
                mAdapter.setList(it)
            }
        }
    }

    private fun saveLocalData(){
        // The whole adapter list is written under the same key that getLocalData reads.
        MMKVUtil.encode("local_router",GsonUtil.toJson(mAdapter.data, MutableList::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Routes added through addData are kept after the fragment is destroyed.
        saveLocalData()
    }
}
