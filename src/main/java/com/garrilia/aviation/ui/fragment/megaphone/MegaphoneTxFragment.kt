/*
 * Lets the user type a text and play it through the aircraft megaphone as text-to-speech, then
 * adds the text to a stored history list. A click on the play button runs a chain of callbacks in
 * a fixed order: switch the megaphone to TTS mode, push the text bytes as a TTS upload, and after
 * the upload succeeds, save the text to history and start playback. MegaphoneVM is scoped to the
 * activity, so it carries the megaphone calls and also the ttsInfoValue text that another screen
 * can set to fill the input box.
 */
package com.garrilia.aviation.ui.fragment.megaphone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentMegaphoneTxBinding
import com.garrilia.aviation.model.TtsArray
import com.garrilia.aviation.utils.GsonUtil
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.vm.MegaphoneVM
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.megaphone.FileInfo
import dji.v5.manager.aircraft.megaphone.UploadType
import dji.v5.manager.aircraft.megaphone.WorkMode
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.LogUtils

class MegaphoneTxFragment : BaseFragment<BaseViewModel, FragmentMegaphoneTxBinding>(),
    View.OnClickListener {
    val TAG = "MegaphoneTxFragment"
    internal val megaphoneVM: MegaphoneVM by activityViewModels()
    /**
     * Starts as UNKNOWN and is updated when getWorkMode answers or setWorkMode succeeds; here it
     * is only used in a log message.
     */
    private var workMode: WorkMode = WorkMode.UNKNOWN

    /**
     * Shared by startPlay; both outcomes are only logged.
     */
    val commonCallbacks: CommonCallbacks.CompletionCallback = object :
        CommonCallbacks.CompletionCallback {
        override fun onSuccess() {
            LogUtils.warnInfo(TAG, "start play success")
        }

        override fun onFailure(error: IDJIError) {
            LogUtils.warnInfo(TAG, "start play failed: $error")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.onClick = this
        mViewBind.playTalk.addClickStretchEffect()
    }

    override fun initData() {
        super.initData()
        // When another screen sets ttsInfoValue, that text replaces whatever is in the input box;
        // the observer is tied to the view's lifecycle.
        megaphoneVM.ttsInfoValue.observe(viewLifecycleOwner) {
            mViewBind.editInfo.setText(it)
        }
        megaphoneVM.getWorkMode(object :
            CommonCallbacks.CompletionCallbackWithParam<WorkMode> {
            override fun onSuccess(w: WorkMode?) {
                workMode = w!!
            }

            override fun onFailure(error: IDJIError) {
            }
        })
    }

    /**
     * Appends tx to the JSON history stored under "tts" unless the exact string is already there,
     * so entries stay unique and in first-use order. For example, with ["a","b"] stored, tx "b"
     * writes nothing and tx "c" writes ["a","b","c"]. When nothing is stored, it starts from an
     * empty list.
     */
    fun ttsData(tx: String) {
        val string = MMKVUtil.decodeString("tts")
        val data = if (!string.isNullOrEmpty()) {
            GsonUtil.fromJson(string, TtsArray::class.java)?.data
        } else {
            mutableListOf()
        }
        // If parsing yields a null list, the comparison gives null rather than false, so nothing
        // is saved.
        if (data?.contains(tx) == false) {
            data.add(tx)
            val json = GsonUtil.toJson(TtsArray(data), TtsArray::class.java)
            MMKVUtil.encode("tts", json)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.play_talk ->
                if (mViewBind.editInfo.text.toString().length == 0) {
                    ToastUtils.showToast("内容不能为空")
                } else {
                    val tx = mViewBind.editInfo.text.toString()

                    // Each step starts inside the previous step's onSuccess, so the upload happens
                    // only after the mode is TTS and playback only after the upload completes; a
                    // failure at any step just logs and ends the chain.
                    megaphoneVM.setWorkMode(WorkMode.TTS, object : CommonCallbacks.CompletionCallback {
                        override fun onSuccess() {
                            workMode = WorkMode.TTS
                            LogUtils.warnInfo(TAG, "set work mode to $workMode success")
                            // The text taken from the box at click time is sent here, and
                            // toByteArray() encodes it as UTF-8.
                            var fileInfo = FileInfo(
                                UploadType.TTS_DATA,
                                null,
                                tx.toByteArray()
                            )
                            megaphoneVM.pushFileToMegaphone(
                                fileInfo,
                                object : CommonCallbacks.CompletionCallbackWithProgress<Int> {
                                    override fun onProgressUpdate(progress: Int) {
                                        LogUtils.warnInfo(TAG, "progress: $progress")
                                    }

                                    override fun onSuccess() {
                                        // The text is saved to history once the upload succeeds
                                        // and before playback starts, so it is recorded even if
                                        // playback then fails.
                                        ttsData(tx)
                                        megaphoneVM.startPlay(
                                            commonCallbacks
                                        )
                                    }

                                    override fun onFailure(error: IDJIError) {
                                        LogUtils.warnInfo(TAG, "set push file to failed: $error")
                                    }
                                })

                        }

                        override fun onFailure(error: IDJIError) {
                            LogUtils.warnInfo(error.description())
                            LogUtils.warnInfo(TAG, "set work mode to failed: $error")
                        }
                    })

                }
        }
    }
}
