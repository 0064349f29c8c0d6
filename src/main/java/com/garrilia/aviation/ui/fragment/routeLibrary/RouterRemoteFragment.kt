/*
 * Shows a pageable list of flight routes and opens FlightControlActivity with the chosen route's
 * KMZ file. Which data source is used depends on App.platformAppVer. When it is "1", routes come
 * page by page from requestRouter, and a KMZ path comes from requestRemoteKmz. Otherwise the list
 * comes from getTaskSmartData in one piece, and the KMZ is downloaded through DownLoadManager.
 * mPage ties the refresh and load-more requests to createObserver, which uses it to decide whether
 * a result replaces the list or is appended to it.
 */
package com.garrilia.aviation.ui.fragment.routeLibrary

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentCommonRouterBinding
import com.garrilia.aviation.model.WayLine
import com.garrilia.aviation.ui.activity.FlightControlActivity
import com.garrilia.aviation.ui.adapter.RouterRemoteAdapter
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.download.DownLoadManager
import com.garrilia.aviation.vm.RouterViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dji.v5.utils.common.DiskUtil
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.download.OnDownLoadListener

class RouterRemoteFragment : BaseFragment<RouterViewModel,FragmentCommonRouterBinding>(){
    private val mAdapter = RouterRemoteAdapter(RouterViewModel())

    /**
     * Page last requested. The value 1 tells the observer to replace the list, and any higher
     * value tells it to append.
     */
    private var mPage = 1

    /**
     * Route filter sent with every requestRouter call; an empty string is sent unless it is set
     * before loading.
     */
    var  productTypeName =""

    /**
     * Read once when the fragment object is created, so later changes to App.localUserInfo are not
     * seen here.
     */
    private val   taskId= App.localUserInfo.taskId
    private val  taskMode=App.localUserInfo.taskMode


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvWayLine.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.rvWayLine.adapter = mAdapter
        mViewBind.smartRefreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        mViewBind.smartRefreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))

        mAdapter.setEmptyView(R.layout.item_empty)
        //刷新&加载更多
        mViewBind.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                if (App.platformAppVer == "1"){
                    mViewModel.requestRouter(productTypeName = productTypeName)
                }else{
                    if (taskMode==0){
                        mViewModel.getTaskSmartData(taskId)
                    }else{
                        mViewBind.smartRefreshLayout.finishRefresh()
                    }
                }


            }

            // Only the "1" branch pages. From page 1, ++mPage sends 2 and leaves mPage at 2, so
            // the observer appends. The other branch has no paging, so the footer is closed at
            // once.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (App.platformAppVer == "1"){
                    mViewModel.requestRouter(++mPage, productTypeName)
                }else{
                    mViewBind.smartRefreshLayout.finishLoadMore()
                }


            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var wayLine: WayLine = adapter.data[position] as WayLine
            if (App.platformAppVer == "1"){
                mViewModel.requestRemoteKmz(wayLine.mId){
                    if (it.isEmpty()){
                        ToastUtils.showToast("获取数据失败，请再次点击")
                    }else{
                        FlightControlActivity.open(this.requireActivity(),it)
                    }
                }
            }else{
                // Uses kmzUrl as both key and URL. The file is saved as "<route name>.kmz" in the
                // external cache directory "waypoint", and an empty path counts as a failure.
                mViewModel.viewModelScope.launch {
                    DownLoadManager.downLoad(
                        wayLine.kmzUrl,
                        wayLine.kmzUrl,
                        DiskUtil.getExternalCacheDirPath(App.instance,"waypoint"),
                        "${wayLine.mName}.kmz",
                        true,
                        object : OnDownLoadListener {
                            override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                                if (path.isEmpty()){
                                    ToastUtils.showToast("获取数据失败，请再次点击")
                                }else{
                                    FlightControlActivity.open(this@RouterRemoteFragment.requireActivity(),path)
                                }
                            }

                            override fun onDownLoadError(key: String, throwable: Throwable) {
                                ToastUtils.showToast("获取数据失败，请再次点击")
                            }

                            // Prepare, pause and progress events are ignored, so no download
                            // progress is shown.
                            override fun onDownLoadPrepare(key: String) {
                            }

                            override fun onDownLoadPause(key: String) {
                            }

                            override fun onUpdate(
                                key: String,
                                progress: Int,
                                read: Long,
                                count: Long,
                                done: Boolean
                            ) {
                            }

                        })
                }

            }

        }

    }

    override fun createObserver() {
        super.createObserver()
        // A null result leaves the list as it is but still closes the spinner. A page with fewer
        // than 9 lines turns off load-more; for example, page 2 returning 5 lines ends paging
        // until the next refresh resets mPage.
        mViewModel.mRemoteData.observe(viewLifecycleOwner){
            if (mPage == 1) {
                it?.let{ mAdapter.setList(it.mLines) }
                mViewBind.smartRefreshLayout.finishRefresh()
            } else {
                it?.mLines?.let{ mAdapter.addData(it)}
                mViewBind.smartRefreshLayout.finishLoadMore()
            }
            it?.mLines?.let {
                if (it.size<9){
                    mViewBind.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        // Task data always replaces the whole list, because this source has no pages.
        mViewModel.taskSmartData.observe(viewLifecycleOwner){
            mViewBind.smartRefreshLayout.finishRefresh()

            mAdapter.setList(it)
        }
    }

    /**
     * Mirrors onRefresh while mPage is still 1, so the first result replaces the list. If no
     * request is made, the adapter keeps showing the empty view.
     */
    override fun initData() {
        super.initData()

        //网络请求一次。
        if (App.platformAppVer == "1"){
            mViewModel.requestRouter(productTypeName = productTypeName)
        }else{
            if (taskMode==0){
            mViewModel.getTaskSmartData(taskId)
            }
        }

    }




}
