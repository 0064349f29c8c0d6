/*
 * Offers an app update that back press and outside taps cannot dismiss, downloads the new APK in
 * the background with OkDownload, and starts installation when the download finishes. On Android O
 * and later the update button first checks the install-unknown-apps permission and asks for it if
 * it is missing. The permission and activity result callbacks restart the download. Progress
 * reaches UpdateNotifyUtils through AppDownloadListener, which outlives the dismissed dialog. A
 * tip row that leads to settings appears while notifications are disabled.
 */
package com.garrilia.aviation.ui.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.garrilia.aviation.BuildConfig
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingDialog
import com.garrilia.aviation.databinding.DialogAppUpdateBinding
import com.garrilia.aviation.utils.FileUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.UpdateNotifyUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.gotoSet
import com.garrilia.aviation.utils.installApk
import com.garrilia.aviation.utils.isNotificationEnabled
import com.garrilia.aviation.utils.requestInstallPermission
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File

class AppUpdateDialog() :
    BaseBindingDialog<DialogAppUpdateBinding>() {

    /**
     * The values travel in the arguments, so a dialog the system recreates through the empty
     * constructor offers the same update.
     */
    constructor(versionName: String, path: String, remarks: String) : this() {
        arguments = bundleOf("versionName" to versionName, "path" to path, "remarks" to remarks)
    }

    /**
     * Read from the arguments on each access. The !! assumes the secondary constructor supplied
     * all three keys, so a dialog created only through the empty constructor fails here.
     */
    private val mVersionName get() = requireArguments().getString("versionName")!!
    private val mPath get() = requireArguments().getString("path")!!
    private val mRemarks get() = requireArguments().getString("remarks")!!
    override fun getLayoutId(): Int = R.layout.dialog_app_update

    override fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme1)
    }

    override fun initWindow(animation: Int) {
        dialog!!.run {
            val window = window!!

            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.windowAnimations = animation
            window.attributes = attributes

            isCancelable = false
        }
    }

    override fun initView() {
        mBinding.ivClose.addClickStretchEffect()
        mBinding.tvUpdate.addClickStretchEffect()
        mBinding.tvTip.addClickStretchEffect()
    }

    override fun initListener() {
        mBinding.listener = this
    }

    override fun initData() {
        mBinding.tvCurrentVersion.text = "当前版本: V${BuildConfig.VERSION_NAME}"
        mBinding.tvNewVersion.text = "更新版本: V$mVersionName"
        mBinding.tvDesc.text = mRemarks
    }

    /**
     * Checked in onResume rather than initView, so the tip disappears once the user returns from
     * settings with notifications turned on.
     */
    override fun onResume() {
        super.onResume()
        if (!isNotificationEnabled()) {
            mBinding.tvTip.visibility = View.VISIBLE
        } else {
            mBinding.tvTip.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.iv_close) {
            dismiss()
        } else if (id == R.id.tv_update) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Without install permission the dialog stays open and no download starts. After
                // granting it, the user can tap update again.
                if (requireContext().packageManager.canRequestPackageInstalls()) {
                    downloadNewVersionApp()
                    dismiss()
                } else {
                    //无安装权限
                    requireActivity().requestInstallPermission()
                }
            } else {
                downloadNewVersionApp()
                dismiss()
            }
        } else if (id == R.id.tv_tip) {
            gotoSet()
        }
    }

    private fun downloadNewVersionApp() {
        FileUtil.deleteFile(FileUtil.getLatestAppDirectory(), null)
        // 使用一个task，根据tag去区分
        val task =
            DownloadTask.Builder(mPath, FileUtil.getLatestAppDirectory())
                .setFilename("飞观App_v$mVersionName.apk")
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(1000)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .build()
        // Tagging the task with the URL lets tasks be told apart. taskEnd clears the tag once the
        // file is complete.
        task.tag = mPath
        // OkDownload compares this task with those already queued or running, so a second tap
        // during a download does not start another copy. The toast below still shows in either
        // case.
        if (!StatusUtil.isSameTaskPendingOrRunning(task)) {
            task.enqueue(AppDownloadListener())
        }
        ToastUtils.showToast("升级包后台下载中，请稍后...")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 10 with a granted first result starts the download. Any other result
        // asks for install permission again.
        if (requestCode == 10 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadNewVersionApp()
        } else {
            requireActivity().requestInstallPermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Starts the download for request code 10 whatever resultCode says. Unlike the button
        // path, it leaves the dialog open.
        if (requestCode == 10) {
            downloadNewVersionApp()
        }
    }

    /**
     * Declared without inner, so it holds no reference to the dialog and keeps receiving callbacks
     * after dismiss. Callback order sets its state: infoReady fills in the total length before
     * progress reads it.
     */
    class AppDownloadListener : DownloadListener4WithSpeed() {

        private val mUpdateUtils: UpdateNotifyUtils by lazy {
            UpdateNotifyUtils()
        }
        private var mReadableTotalLength = ""
        private var mTotalLength = 0L
        override fun taskStart(task: DownloadTask) {
            mUpdateUtils.sendNotification()
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {

        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {

        }

        override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
            mTotalLength = info.totalLength
            // With SI units the size is scaled in powers of 1000, so 10485760 bytes becomes "10.5
            // MB".
            mReadableTotalLength = Util.humanReadableBytes(mTotalLength, true)
            mUpdateUtils.updateUI(info.totalOffset, mReadableTotalLength, mTotalLength, "0KB/s", null)
        }

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {

        }

        /**
         * Called at most about once a second, matching the 1000 ms minimum callback interval set
         * on the task.
         */
        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
            mUpdateUtils.updateUI(currentOffset, mReadableTotalLength, mTotalLength, taskSpeed.speed(), null)
        }

        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {

        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
            // Only a completed download is installed. On error or cancel this listener sends no
            // further update.
            if (cause == EndCause.COMPLETED) {
                task.tag = null
                installApk("${task.parentFile.toString()}/${task.filename}")
                // Unlike the other updateUI calls, this one passes offset 0 and the finished file
                // instead of null.
                mUpdateUtils.updateUI(0, mReadableTotalLength, mTotalLength, "0KB/s", File("${task.parentFile.toString()}/${task.filename}"))
            }
        }

    }


}
