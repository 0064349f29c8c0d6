/*
 * Shows the route files from RouteDeviceVM in a pull-to-refresh list and supports deleting rows.
 * Clicking a row downloads its KMZ file and then opens the flight control screen with the local
 * path. initData and pull-to-refresh both call getKmzList. The dataList observer then ends the
 * refresh animation and replaces the adapter's contents, so every load ends up on that one path.
 */
package com.garrilia.aviation.ui.fragment.routeLibrary

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentCommonRouterBinding
import com.garrilia.aviation.model.PointLine
import com.garrilia.aviation.ui.activity.FlightControlActivity
import com.garrilia.aviation.ui.adapter.RouterDeviceAdapter
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.download.DownLoadManager
import com.garrilia.aviation.vm.RouteDeviceVM
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dji.v5.utils.common.DiskUtil
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.download.OnDownLoadListener

class RouterDeviceFragment : BaseFragment<RouteDeviceVM, FragmentCommonRouterBinding>() {

    /**
     * Built lazily on first access in initView, and given the view model directly.
     */
    private val mAdapter: RouterDeviceAdapter by lazy { RouterDeviceAdapter(mViewModel) }
    private var mPage = 1
    private var productTypeName = ""
    private val taskId = App.localUserInfo.taskId

    fun setProductTypeName(productTypeName: String) {
        this.productTypeName = productTypeName
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvWayLine.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.rvWayLine.adapter = mAdapter
        mViewBind.smartRefreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        mViewBind.smartRefreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        // Shown whenever the list set by the observer is empty.
        mAdapter.setEmptyView(R.layout.item_empty)
        mViewBind.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            /**
             * Refresh list
             */
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Results arrive through dataList, whose observer stops the refresh animation;
                // this call does not stop it itself.
                mViewModel.getKmzList()
            }

            /**
             * No paging; ends the load-more state right away
             */
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewBind.smartRefreshLayout.finishLoadMore()
            }
        })
        // The loading dialog stays up until delKmz runs its callback. The row is then removed at
        // the position captured when delete was tapped.
        mAdapter.setOnItemDelOnCall { item, position ->
            showLoading(getString(R.string.delete_loding))
            mViewModel.delKmz(item.id) {
                mAdapter.removeAt(position)
                dismissLoading()
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PointLine
            mViewModel.viewModelScope.launch {
                // The KMZ URL serves as both the download key and the source. The file is saved
                // under the item's name in the "waypoint" external cache directory.
                DownLoadManager.downLoad(item.kmzUrl, item.kmzUrl, DiskUtil.getExternalCacheDirPath(App.instance, "waypoint"), item.name, true, object : OnDownLoadListener {
                    // Any download error only shows a toast asking the user to tap the row again.
                    override fun onDownLoadError(key: String, throwable: Throwable) { ToastUtils.showToast("获取数据失败，请再次点击") }

                    override fun onDownLoadPause(key: String) = Unit

                    override fun onDownLoadPrepare(key: String) = Unit

                    override fun onUpdate(key: String, progress: Int, read: Long, count: Long, done: Boolean) = Unit

                    override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                        // An empty path is treated as a failure, so the flight screen opens only
                        // with a file path.
                        if (path.isEmpty()) {
                            ToastUtils.showToast("获取数据失败，请再次点击")
                            return
                        }
                        FlightControlActivity.open(requireActivity(), path)
                    }
                })
            }
        }
    }

    /**
     * Register observer
     */
    override fun createObserver() {
        super.createObserver()
        // Uses this fragment's view as lifecycle owner, so the observer is removed when the view is
        // destroyed.
        mViewModel.dataList.observe(viewLifecycleOwner) {
            // Every emission ends the refresh state and replaces the whole list, so reloaded data
            // overwrites the old rows rather than appending to them.
            mViewBind.smartRefreshLayout.finishRefresh()
            mAdapter.setList(it)
        }
    }


    override fun initData() {
        super.initData()
        // First load when the screen opens; later reloads come only from pull-to-refresh.
        mViewModel.getKmzList()
    }


}
