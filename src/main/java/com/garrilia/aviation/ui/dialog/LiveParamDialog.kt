/*
 * Shows live-stream statistics in a small floating dialog, with a start/stop button whose label
 * follows the stream state. LiveParamAdapter fills the list. It shows "NA" placeholder rows when
 * the dialog opens without a live stream. Each LiveStreamVM status emission rebuilds the rows, and
 * a true stopStream value resets them. Button taps are throttled and passed to the callback given
 * to setListStatus, which must be set before the user taps, because the dialog itself never starts
 * or stops the stream.
 */
package com.garrilia.aviation.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogLiveParamBinding
import com.garrilia.aviation.databinding.ItemLiveParamBinding
import com.garrilia.aviation.model.LiveParam
import com.garrilia.aviation.utils.NetWorkUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.dp2px
import com.garrilia.aviation.vm.widget.LiveStreamVM
import androidx.core.content.ContextCompat
import dji.v5.ux.core.extension.textColor

class LiveParamDialog(liveVm: LiveStreamVM? = null, isStart: Boolean = false) : BaseBindingDialog<DialogLiveParamBinding>() {
    // A dialog the system recreates through the empty constructor uses the activity's LiveStreamVM.
    private val liveStreamVM by lazy { liveVm ?: ViewModelProvider(requireActivity())[LiveStreamVM::class.java] }
    /**
     * Time of the last accepted tap, used by the 1.5-second throttle; starting at 0 lets the first
     * tap through.
     */
    private var timeMillis = 0L
    private val liveParamAdapter = LiveParamAdapter()
    /**
     * Runs on each accepted tap; while it is null, taps do nothing.
     */
    private var listStatus: (() -> Unit)? = null
    /**
     * Fixed at construction; initView uses it to choose between the stop label and the placeholder
     * rows.
     */
    private val isLive = isStart
    override fun getLayoutId(): Int = R.layout.dialog_live_param

    /**
     * 开启窗口模式，其他不变
     */
    override fun initWindow(animation: Int) {
        val window = dialog!!.window
        val lp: WindowManager.LayoutParams = window!!.attributes
        val dm = requireContext().resources.displayMetrics
        // The window is a fixed 200×233 dp box; with TOP|START gravity, x and y count from the
        // top-left corner, so it sits 50 dp right and 20 dp down.
        lp.width = dp2px(200f).toInt()
        lp.height = dp2px(233f).toInt()
        lp.y = dp2px(20f).toInt()
        lp.x = dp2px(50f).toInt()
        lp.gravity = Gravity.TOP or Gravity.START
        lp.windowAnimations = 0 // 无动画效果
        window.attributes = lp
    }

    override fun initView() {
        mBinding.rvParam.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvParam.adapter = liveParamAdapter
        mBinding.tvParamLive.addClickStretchEffect()
        // When already live, the list stays empty until the first status emission arrives.
        if (isLive) {
            mBinding.tvParamLive.text = getString(R.string.live_stop)
            mBinding.tvParamLive.textColor = ContextCompat.getColor(requireContext(), R.color.red)
        } else {
            liveParamAdapter.setDefaultValue()
        }
        initLiveData()
        mBinding.tvParamLive.setOnClickListener {
            // Strict comparison: with taps at t, t+1000 and t+2000 ms, only the first and third
            // pass, and a tap exactly 1500 ms later is ignored.
            if (System.currentTimeMillis() - timeMillis > 1500L) {
                timeMillis = System.currentTimeMillis()
                listStatus?.invoke()
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    fun setListStatus(task: () -> Unit) {
        this.listStatus = task
    }

    /**
     * 初始化直播数据
     */
    @SuppressLint("SetTextI18n")
    private fun initLiveData() {
        // Bound to the dialog's lifecycle. Each emission rebuilds all six rows in a fixed order; a
        // null or non-streaming status still reports the network type but shows zeros for the
        // rest.
        liveStreamVM.curLiveStreanmStatus.observe(this) {
            val lists: MutableList<LiveParam> = ArrayList()
            if (it != null && it.isStreaming) {
                val currentNetwork = NetWorkUtils.getNetworkType(requireContext())
                lists.add(LiveParam("当前网络", currentNetwork))
                lists.add(LiveParam("帧率", "${it.fps} fps"))
                lists.add(LiveParam("码率", "${it.vbps} Kbps"))
                lists.add(LiveParam("缓冲队列长度", "${it.packetCacheLen}"))
                lists.add(LiveParam("丢包率", "${it.packetLoss} %"))
                lists.add(LiveParam("RTT", "${it.rtt} ms"))
            } else {
                val currentNetwork = NetWorkUtils.getNetworkType(requireContext())
                lists.add(LiveParam("当前网络", currentNetwork))
                lists.add(LiveParam("帧率", "0 fps"))
                lists.add(LiveParam("码率", "0 Kbps"))
                lists.add(LiveParam("缓冲队列长度", "0"))
                lists.add(LiveParam("丢包率", "0 %"))
                lists.add(LiveParam("RTT", "0 ms"))
            }
            // setList replaces the adapter's whole list rather than appending.
            liveParamAdapter.setList(lists)
            // Every status emission, streaming or not, switches the button to the red stop label.
            mBinding.tvParamLive.text = getString(R.string.live_stop)
            mBinding.tvParamLive.textColor = ContextCompat.getColor(requireContext(), R.color.red)
        }
        liveStreamVM.stopStream.observe(this) {
            // Only true resets the list and button; false emissions change nothing.
            if(it) {
                liveParamAdapter.setDefaultValue()
                mBinding.tvParamLive.text = getString(R.string.live_start)
                mBinding.tvParamLive.textColor = ContextCompat.getColor(requireContext(), R.color.white)
            }
        }
    }


    /**
     * Binds name/value pairs into item_live_param rows.
     */
    class LiveParamAdapter :
        BaseQuickAdapter<LiveParam, BaseDataBindingHolder<ItemLiveParamBinding>>(R.layout.item_live_param) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemLiveParamBinding>,
            item: LiveParam
        ) {
            val itemBinding: ItemLiveParamBinding? = holder.dataBinding
            itemBinding?.tvParamName?.text = item.name
            itemBinding?.tvParamValue?.text = item.value
            // Applies the bound text immediately instead of waiting for the next frame.
            itemBinding?.executePendingBindings()
        }

        /**
         * Uses the same six labels in the same order as initLiveData, each valued "NA", so
         * switching between the two keeps the rows aligned.
         */
        fun setDefaultValue() {
            val lists: MutableList<LiveParam> = ArrayList()
            lists.add(LiveParam("当前网络", "NA"))
            lists.add(LiveParam("帧率", "NA"))
            lists.add(LiveParam("码率", "NA"))
            lists.add(LiveParam("缓冲队列长度", "NA"))
            lists.add(LiveParam("丢包率", "NA"))
            lists.add(LiveParam("RTT", "NA"))
            setList(lists)
        }
    }
}
