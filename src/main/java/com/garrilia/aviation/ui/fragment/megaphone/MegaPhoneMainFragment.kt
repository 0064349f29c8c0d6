/*
 * Drives a megaphone control screen: one button starts or stops playback, another switches between
 * single and loop play, a seek bar sets the volume, and a tab pager shows a voice page plus, for
 * two product types, a text page. Every device command goes through the activity-scoped
 * MegaphoneVM with DJI completion callbacks, and the UI changes only inside those callbacks or in
 * LiveData observers. curPlayMode and isPlaying are written both by command callbacks and by the
 * play-state observer, so whichever event arrives last decides the icons. initView builds tab
 * titles and pages from the same product type before the tab mediator attaches, and initData wires
 * the observers, two of which can start playback on their own.
 */
package com.garrilia.aviation.ui.fragment.megaphone

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentMegaPhoneMainBinding
import com.garrilia.aviation.ui.adapter.CameraMenuFragmentPagerAdapter
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.clipViewRoundRect
import com.garrilia.aviation.vm.MegaphoneVM
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.megaphone.MegaphoneInfo
import dji.v5.manager.aircraft.megaphone.MegaphoneStatus
import dji.v5.manager.aircraft.megaphone.PlayMode
import dji.v5.manager.aircraft.megaphone.UploadState
import dji.v5.manager.aircraft.megaphone.WorkMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.LogUtils

class MegaPhoneMainFragment : BaseFragment<BaseViewModel, FragmentMegaPhoneMainBinding>() {

    val TAG = "MegaPhoneMainFragment"
    private val mFragments = ArrayList<Fragment>()
    private var mAdapter: CameraMenuFragmentPagerAdapter? = null
    /**
     * Scoped to the activity, so other fragments of the same activity see the same megaphone state
     * and upload results.
     */
    internal val megaphoneVM: MegaphoneVM by activityViewModels()
    /**
     * Holds the last mode the device confirmed or reported; the playModel click flips from it, so
     * UNKNOWN toggles to SINGLE.
     */
    var curPlayMode: PlayMode = PlayMode.UNKNOWN
    private var isFirstSwitch: Boolean = true
    private var workMode: WorkMode = WorkMode.VOICE
    private var mProductTypeName: String = ""
    /**
     * Titles are looked up by pager position, so this list must keep the same length and order as
     * mFragments.
     */
    private val tabTxView = arrayListOf("广播")
    /**
     * Decides whether the start button sends stop or start; it changes only in callbacks and the
     * play-state observer, never on the click itself.
     */
    private var isPlaying = false
    override fun initView(savedInstanceState: Bundle?) {
        // A missing key becomes an empty string, which matches neither product name and leaves a
        // single tab.
        mProductTypeName = MMKVUtil.decodeString("product_type") ?: ""
        if (mProductTypeName == "M300_RTK" || mProductTypeName == "M30_SERIES") {
            tabTxView.add("文本")
        }

        mViewBind.startPlay.setOnClickListener {
            setPlayControl()
        }

        mViewBind.playModel.setOnClickListener {
            // Example: SINGLE becomes LOOP, while LOOP or UNKNOWN becomes SINGLE.
            var mode = if (curPlayMode == PlayMode.SINGLE) PlayMode.LOOP else PlayMode.SINGLE
            megaphoneVM.setPlayMode(
                mode,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        // Local mode and icon change only after the device confirms, so a failed
                        // request leaves both as they were.
                        curPlayMode = mode
                        if (curPlayMode == PlayMode.SINGLE) {
                            mViewBind.playModel.setImageResource(R.drawable.ic_loop_microphone1)
                        } else {
                            mViewBind.playModel.setImageResource(R.drawable.ic_loop_microphone2)
                        }
                        LogUtils.warnInfo(TAG, "set playmode to $curPlayMode success")
                    }

                    override fun onFailure(error: IDJIError) {
                        LogUtils.warnInfo(TAG, "set playmode to $mode failed: $error")
                    }

                }
            )
        }

        mViewBind.rangeAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The volume is sent once when the drag ends, not for every progress step during the
            // drag.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                megaphoneVM.setVolume(seekBar.progress, object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        LogUtils.warnInfo("set volume success")
                    }

                    override fun onFailure(error: IDJIError) {
                        LogUtils.warnInfo("set volume failed: $error")
                    }
                })
            }

        })
        // Pages must be created before the adapter, which receives this list.
        createMasterFragments()
        mAdapter =
            CameraMenuFragmentPagerAdapter(childFragmentManager, this.lifecycle, mFragments)
        mViewBind.megaphoneViewpager.setAdapter(mAdapter)

        mViewBind.root.clipViewRoundRect(4f)

        TabLayoutMediator(
            mViewBind.tabLayoutMegaphone,
            mViewBind.megaphoneViewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabTxView[position]
            }).attach()

        // The record button is hidden on the first tab and shown on the second; this only reacts
        // to selection changes, so the initial visibility comes from the layout.
        mViewBind.tabLayoutMegaphone.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBind.imgMegaphoneRecord.setVisibility(
                    if (tab != null && tab.position == 0)
                        View.INVISIBLE else View.VISIBLE
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        mViewBind.imgMegaphoneRecord.setOnClickListener {
            findNavController().navigate(R.id.action_megaPhoneMainFragment_to_ttsRecordFragment)
        }

    }

    override fun initData() {
        super.initData()
        megaphoneVM.initPlay()
        // Every upload-state change is routed to updateUploadState, which restarts playback only
        // when the state is UPLOAD_SUCCESS.
        megaphoneVM.curRealTimeUploadedState.observe(viewLifecycleOwner) {
            updateUploadState()
        }
        megaphoneVM.getPlayMode(object :
            CommonCallbacks.CompletionCallbackWithParam<PlayMode> {
            override fun onSuccess(playMode: PlayMode?) {
                // The icon is chosen the same way as in the click handler: SINGLE shows one
                // drawable, every other mode the second.
                curPlayMode = playMode!!
                if (curPlayMode == PlayMode.SINGLE) {
                    mViewBind.playModel.setImageResource(R.drawable.ic_loop_microphone1)
                } else {
                    mViewBind.playModel.setImageResource(R.drawable.ic_loop_microphone2)
                }
            }

            override fun onFailure(error: IDJIError) {
                LogUtils.warnInfo(TAG, "get play mode failed $error")
            }
        })

        // Null play-state values are skipped, so the UI keeps its last shown status.
        megaphoneVM.megaphonePlayState.observe(viewLifecycleOwner) { playStateInfos ->
            if (playStateInfos != null) {
                updateMegaphonePlayState(playStateInfos)
            }
        }

        megaphoneVM.loadValue.observe(viewLifecycleOwner) {
            // Values 0 to 100 are shown as a percentage, -1 as load failure, and any other value,
            // for example 101, as load success.
            if (it in 0..100) {
                mViewBind.tvLoad.text = "加载：$it %"
            } else {
                if (it == -1) {
                    mViewBind.tvLoad.text = "加载失败"
                } else {
                    mViewBind.tvLoad.text = "加载成功"
                }
            }
        }

        megaphoneVM.fileNameValue.observe(viewLifecycleOwner) {
            mViewBind.tvPlayAt.text = it
            // For file names containing "F9喊话", waits 100 ms and starts playback only if the
            // latest reported status is IDLE, so a busy device is not restarted; the coroutine is
            // tied to the fragment's lifecycle.
            if (it.contains("F9喊话")){
                lifecycleScope.launch {
                    delay(100)
                    val status = megaphoneVM.megaphonePlayState.value?.status
                    if (status == MegaphoneStatus.IDLE) {
                        megaphoneVM.setVolume(callback = null)
                        megaphoneVM.startPlay(commonCallbacks)
                    }
                }
            }

        }
    }

    /**
     * Stops any current playback first, then reapplies volume and starts again, so the newly
     * uploaded audio plays from the start; setVolume gets only a null callback, so its volume
     * value comes from the VM's default argument.
     */
    private fun updateUploadState() {
        if (UploadState.UPLOAD_SUCCESS == megaphoneVM.curRealTimeUploadedState.value) {
            megaphoneVM.stopPlay(null)
            megaphoneVM.setVolume(callback = null)
            megaphoneVM.startPlay(commonCallbacks)
        }
    }

    /**
     * Maps each known status to its label; every other value, UNKNOWN included, falls to the else
     * label.
     */
    private fun setStatus(status: MegaphoneStatus): String {
        val statusStr = when (status) {
            MegaphoneStatus.IDLE -> "空闲"
            MegaphoneStatus.IN_TRANSMISSION -> "传输中"
            MegaphoneStatus.PLAYING -> "播放中"
            MegaphoneStatus.IN_EXCEPTION -> "异常"
            MegaphoneStatus.TTS_IN_CONVERSION -> "转换中"
            else -> "未连接"
        }
        return "状态:$statusStr"
    }

    /**
     * While playing, sends stop; otherwise applies the work mode first and starts playback only in
     * that call's success callback, so play never begins before the mode is set.
     */
    private fun setPlayControl() {
        if (isPlaying) {
            megaphoneVM.stopPlay(object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    isPlaying = false
                    mViewBind.startPlay.setImageResource(R.drawable.ic_play_megaphone)
                    LogUtils.warnInfo(TAG, "stop play success")
                }

                override fun onFailure(error: IDJIError) {
                    LogUtils.warnInfo(TAG, "stop play failed: $error")
                }
            })
        } else {
            if (workMode != WorkMode.TTS) {
                megaphoneVM.setWorkMode(workMode, object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        LogUtils.warnInfo(TAG, "setPlayControl--set work mode to $workMode success")
                        megaphoneVM.startPlay(commonCallbacks)
                    }

                    override fun onFailure(error: IDJIError) {
                        LogUtils.warnInfo("模式：", "set work mode to failed: $error")
                    }
                })
            }
        }
    }

    /**
     * Shared by every startPlay call in this fragment: success sets isPlaying and the pause icon,
     * failure resets both to the stopped state.
     */
    val commonCallbacks = object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() {
            isPlaying = true
            mViewBind.startPlay.setImageResource(R.drawable.ic_pause_megaphone)
            LogUtils.warnInfo(TAG, "start play success")
        }

        override fun onFailure(error: IDJIError) {
            isPlaying = false
            mViewBind.startPlay.setImageResource(R.drawable.ic_play_megaphone)
            LogUtils.warnInfo(TAG, "start play failed: $error")
        }
    }

    /**
     * 更新喊话器播放状态
     */
    private fun updateMegaphonePlayState(stateMsg: MegaphoneInfo) {
        // Reads the VM's current value rather than stateMsg; since the observer passes that value
        // in, both normally describe the same update.
        curPlayMode = megaphoneVM?.megaphonePlayState?.value?.playMode ?: PlayMode.UNKNOWN
        if (curPlayMode == PlayMode.SINGLE) {
            mViewBind.playModel.setImageResource(R.drawable.ic_loop_microphone1)
        } else {
            mViewBind.playModel.setImageResource(R.drawable.ic_loop_microphone2)
        }
        var status = stateMsg.status
        // The status text comes from stateMsg, while the button state below comes from the VM
        // value.
        mViewBind.tvStatus.text = setStatus(status);
        var status1= megaphoneVM?.megaphonePlayState?.value?.status?: MegaphoneStatus.UNKNOWN
        // The device-reported status overrides isPlaying, so a later state update can undo what a
        // start or stop callback set.
        if (status1 == MegaphoneStatus.PLAYING) {
            mViewBind.startPlay.setImageResource(R.drawable.ic_pause_megaphone)
            isPlaying = true;
        } else {
            mViewBind.startPlay.setImageResource(R.drawable.ic_play_megaphone)
            isPlaying = false;
        }
    }

    /**
     * Clearing first keeps repeated calls from adding duplicate pages; the voice page is always at
     * index 0, matching the first tab title.
     */
    private fun createMasterFragments() {
        mFragments.clear()
        mFragments.add(VoiceFragment())
        if (mProductTypeName == "M300_RTK" || mProductTypeName == "M30_SERIES") {
            mFragments.add(MegaphoneTxFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
