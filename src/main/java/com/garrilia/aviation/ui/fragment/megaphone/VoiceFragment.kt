/*
 * Records voice clips, lists the saved recordings from the app's external RecordFile folder and
 * sends a chosen clip to the aircraft megaphone. The record button flips recordStarted, so taps
 * alternate between starting and stopping a recording in MegaphoneVM, and each stop reloads the
 * list from disk. Remote file URLs arriving through FlightControlViewModel are downloaded by
 * MegaphoneVM, and the local path it posts back is fed into upOpus. upOpus runs setVolume, then
 * setWorkMode, then pushFileToMegaphone, each step only after the previous one succeeds, and uses
 * loadValue both as progress and as a gate.
 */
package com.garrilia.aviation.ui.fragment.megaphone

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentVoiceBinding
import com.garrilia.aviation.ui.adapter.MegAudioRecordAdapter
import com.garrilia.aviation.utils.DATE_FORMAT_PATTERN_4
import com.garrilia.aviation.utils.DateUtil
import com.garrilia.aviation.utils.FileUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.vm.FlightControlViewModel
import com.garrilia.aviation.vm.MegaphoneVM
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.megaphone.FileInfo
import dji.v5.manager.aircraft.megaphone.UploadState
import dji.v5.manager.aircraft.megaphone.UploadType
import dji.v5.manager.aircraft.megaphone.WorkMode
import java.io.File
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.LogUtils

class VoiceFragment : BaseFragment<BaseViewModel, FragmentVoiceBinding>() {
    /**
     * Activity-scoped, so loadValue and the other upload state are shared with any other fragment
     * of the same activity and outlive this fragment's view.
     */
    internal val megaphoneVM by activityViewModels<MegaphoneVM>()
    private val mFlightControlVM: FlightControlViewModel by activityViewModels()
    /**
     * False means the next tap starts a recording. The flag lives only in this fragment instance,
     * so a new instance starts at false whatever MegaphoneVM is doing.
     */
    private var recordStarted = false

    override fun initView(savedInstanceState: Bundle?) {

        // Sets normal audio mode and unmutes the microphone before any recording starts; the
        // parameter string is passed through to the device audio layer unchanged.
        val am: AudioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.mode = AudioManager.MODE_NORMAL
        am.isMicrophoneMute = false
        am.setParameters("mic_ch=1")

        mViewBind.btnRecord.addClickStretchEffect()
        mViewBind.readRecycler.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.readRecycler.adapter = adapter

        // Uploads started from the list pass fromF9 = false, so a finished upload also sets
        // curRealTimeUploadedState.
        adapter.setItemOnClicks { file ->
            upOpus(file, false)
        }
        adapter.setItemDelOnClicks { file, position ->
            adapter.removeAt(position)
            if (file.exists()) {
                file.delete()
            }
        }
        // After a successful rename the whole list is reloaded from disk instead of patching one
        // row, so row order follows FileUtil.listFiles.
        adapter.setItemEditUps{ name,position ->
            val path = megaphoneVM.getSavedPath(name)
            if (adapter.data[position].renameTo(path)){
                val list = FileUtil.listFiles("${requireContext().getExternalFilesDir(null)?.path}/RecordFile/")
                adapter.setList(list)
            }else{
                ToastUtils.showToast("重命名失败")
            }
        }
        mViewBind.read.start()

        mViewBind.btnRecord.setOnClickListener {
            if (!recordStarted) {
                mViewBind.read.visibility = View.VISIBLE
                // Today's date, formatted with DATE_FORMAT_PATTERN_4, is passed to startRecord.
                megaphoneVM.startRecord(DateUtil.getTodayString(DATE_FORMAT_PATTERN_4))
                val colorStateList: ColorStateList? = ContextCompat.getColorStateList(requireContext(), R.color.red)
                mViewBind.btnRecord.imageTintMode = PorterDuff.Mode.SRC_ATOP
                mViewBind.btnRecord.imageTintList = colorStateList
                recordStarted = true
            } else {
                mViewBind.read.visibility = View.GONE
                megaphoneVM.stopRecord()
                // Reloads after stopping so files now under RecordFile show up in the list.
                val list = FileUtil.listFiles("${requireContext().getExternalFilesDir(null)?.path}/RecordFile/")
                adapter.setList(list)
                val colorStateList: ColorStateList? = ContextCompat.getColorStateList(requireContext(), R.color.blue)
                mViewBind.btnRecord.imageTintMode = PorterDuff.Mode.SRC_ATOP
                mViewBind.btnRecord.imageTintList = colorStateList
                recordStarted = false
            }
        }

        // If getExternalFilesDir returns null, the template yields the literal path
        // "null/RecordFile/".
        val list = FileUtil.listFiles("${requireContext().getExternalFilesDir(null)?.path}/RecordFile/")
        adapter.setList(list)
    }

    override fun initData() {
        super.initData()
        mFlightControlVM.opusFileUrl.observe(viewLifecycleOwner) {
            // Matches ".opus" anywhere in the URL, not only at the end; any other URL goes to
            // downPcm.
            if (it.contains(".opus")){
                megaphoneVM.downOpus(it)
            }else{
                megaphoneVM.downPcm(it)
            }
        }
        megaphoneVM.opusLocalUrl.observe(viewLifecycleOwner){
            // Uploads started by a download keep the default fromF9 = true, so
            // curRealTimeUploadedState is left alone.
            upOpus(File(it))
        }
    }

    /**
     * Lazy and held by the fragment, so initView gets the same adapter each time the view is
     * rebuilt while this instance lives.
     */
    private val adapter: MegAudioRecordAdapter by lazy {
        MegAudioRecordAdapter()
    }

    fun upOpus(file: File, fromF9: Boolean = true) {
        val loadValue = megaphoneVM.loadValue.value
        // 101 is the value posted after a finished upload, so a call made while progress values or
        // -1 are stored does nothing at all.
        if (loadValue == 101) {
            megaphoneVM.setVolume(megaphoneVM.volumeMg, object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    megaphoneVM.setWorkMode(WorkMode.VOICE, object : CommonCallbacks.CompletionCallback {
                        override fun onSuccess() {
                            // A missing file ends the chain quietly with volume and work mode
                            // already set, and loadValue unchanged.
                            if (file.exists()) {
                                val fileInfo = FileInfo(UploadType.VOICE_FILE, file, null)
                                // Local to this one upload. Trace: starts at 1, first onSuccess
                                // makes it 2, second makes it 3 and runs the block.
                                var x = 1
                                megaphoneVM.pushFileToMegaphone(fileInfo, object :
                                    CommonCallbacks.CompletionCallbackWithProgress<Int> {
                                    override fun onProgressUpdate(progress: Int) {
                                        // Posting progress replaces 101, which blocks further
                                        // uploads until this one completes.
                                        megaphoneVM.loadValue.postValue(progress)
                                    }

                                    override fun onSuccess() {
                                        // only the second success callback marks the upload as finished
                                        x += 1
                                        if (x == 3) {
                                            LogUtils.warnInfo("MegaphoneVM","pushFileToMegaphone---${file.absolutePath}--${x}")
                                            megaphoneVM.fileNameValue.value = file.name
                                            megaphoneVM.loadValue.postValue(101)
                                            if (!fromF9){
                                                megaphoneVM.curRealTimeUploadedState.value = UploadState.UPLOAD_SUCCESS
                                            }
                                        }

                                    }

                                    override fun onFailure(djiError: IDJIError) {
                                        LogUtils.warnInfo("megaphone_pushFileToMegaphone:" + djiError.description())
                                        // With -1 stored, later upOpus calls return at once until
                                        // loadValue is 101 again.
                                        megaphoneVM.loadValue.postValue(-1)
                                    }
                                })
                            }

                        }

                        // Only logged; loadValue stays at 101, so the clip can be sent again right
                        // away.
                        override fun onFailure(djiError: IDJIError) {
                            LogUtils.warnInfo("megaphone_setWorkMode:" + djiError.description())
                        }
                    })
                }

                override fun onFailure(djiError: IDJIError) {
                    LogUtils.warnInfo("set volume failed: $djiError")
                }
            })
        }
    }

}
