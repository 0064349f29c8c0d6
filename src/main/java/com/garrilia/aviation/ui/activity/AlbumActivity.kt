/*
 * Shows a drone's media files in two five-column grids, one for photos and one for videos, with
 * the rows grouped under day headers, and lets the user select, delete, download and upload them.
 * The view model's media list reaches the observer in createObserver, which splits it by file
 * type, builds header and item rows and hands them to the two adapters. A later cloud name list
 * marks the photos that match it. The label text of each action button holds that grid's selection
 * mode, and the item click listeners read it back. Upload first checks the saved task type, then
 * fetches uncached files into the external cache, counts finished files in mSelectDownCount and
 * opens UploadFileDialog once every selected file is counted.
 */
package com.garrilia.aviation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityAlbumBinding
import com.garrilia.aviation.model.CustomDJDATA
import com.garrilia.aviation.ui.adapter.PhotoAdapter
import com.garrilia.aviation.ui.adapter.VideoAdapter
import com.garrilia.aviation.ui.dialog.UploadFileDialog
import com.garrilia.aviation.utils.ExecutorUtil
import com.garrilia.aviation.utils.dismissLoadingExt
import com.garrilia.aviation.utils.showLoadingExt
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.vm.AlbumViewModel
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.utils.common.DiskUtil
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * Binds ActivityAlbumBinding and AlbumViewModel through BaseBindingActivity; the overridden
 * initView and createObserver hooks call super first and then add this screen's setup.
 */
class AlbumActivity : BaseBindingActivity<AlbumViewModel, ActivityAlbumBinding>() {
    companion object {
        /**
         * Opens the album with a plain explicit intent that carries no extras; all content is
         * loaded through the view model after start.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AlbumActivity::class.java))
        }
    }

    /**
     * Each adapter is created on first access in initView. Its data list is then the row list that
     * the click handlers, the cloud observer and the uploads read, header rows included.
     */
    private val mPhotoAdapter by lazy { PhotoAdapter() }
    private val mVideoAdapter by lazy { VideoAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBind.tbvTitle.setBackgroundColor(
            ContextCompat.getColor(
                mViewBind.tbvTitle.context,
                R.color.color_174277
            )
        )
        // Five cells per row; the video grid below uses the same layout manager setup.
        mViewBind.rvPhoto.layoutManager = GridLayoutManager(this, 5)
        mPhotoAdapter.setHasStableIds(true)
        mViewBind.rvPhoto.adapter = mPhotoAdapter

        mViewBind.rvVideo.layoutManager = GridLayoutManager(this, 5)
        mVideoAdapter.setHasStableIds(true)
        mViewBind.rvVideo.adapter = mVideoAdapter

        mViewBind.ivUploadHandlePhoto.addClickStretchEffect()
        mViewBind.ivDeleteHandlePhoto.addClickStretchEffect()
        // Routes the layout's click bindings to this activity's onClick.
        mViewBind.listener = this
    }

    override fun createObserver() {
        super.createObserver()

        // Flips the row's selection flag in place and rebinds only that position with a selected
        // or unselected payload, so the other rows are not redrawn.
        mPhotoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val djData = adapter.getItem(position) as CustomDJDATA
            when (view.id) {
                R.id.cb_select_delete_photo -> {
                    djData.mIsSelected = !djData.mIsSelected
                    adapter.notifyItemChanged(position, if (djData.mIsSelected) PhotoAdapter.TYPE_PHOTO_SELECTED else PhotoAdapter.TYPE_PHOTO_UNSELECTED)
                }
            }
        }
        mPhotoAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as CustomDJDATA
            // Header rows (mType 1) never open a preview. A photo with mIsUpload 1 is also skipped
            // while the photo action button reads cancel_query.
            if (data.mType == 1 || (mViewBind.tvHandlePhoto.text.toString() == getString(
                    R.string.cancel_query
                ) && data.mIsUpload == 1)
            ) {
                return@setOnItemClickListener
            } else {
                // Passes the row's mIsUpload value on with the file; the !! throws if a non-header
                // row holds no media file.
                PreviewImageActivity.start(
                    this@AlbumActivity,
                    data.mMediaFile!!,
                    data.mIsUpload
                )
            }
        }
        mVideoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val djData = adapter.getItem(position) as CustomDJDATA
            when (view.id) {
                R.id.cb_select_delete_video -> {
                    djData.mIsSelected = !djData.mIsSelected
                    adapter.notifyItemChanged(position, if (djData.mIsSelected) VideoAdapter.TYPE_PHOTO_SELECTED else VideoAdapter.TYPE_PHOTO_UNSELECTED)
                }
            }
        }
        mVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as CustomDJDATA
            // Unlike the photo grid, any video click is ignored while the video button reads
            // cancel_query, whatever the row's upload mark.
            if (data.mType == 1 || (mViewBind.tvHandleVideo.text.toString() == getString(
                    R.string.cancel_query
                ))
            ) {
                return@setOnItemClickListener
            } else {
                PreviewVideoActivity.start(this@AlbumActivity, data.mMediaFile!!)
            }
        }

        // A local photo counts as uploaded when its file name occurs anywhere inside a cloud name
        // entry (substring match, not equality). Matches are marked mIsUpload = 2 and rebound with
        // the payload that shows the cloud. Nothing changes for a null or empty list.
        mViewModel.mCloudPhotoList.observe(this) {
            if (!it.isNullOrEmpty()) {
                for (index in it.indices) {
                    val item = it[index]
                    // Every cloud entry scans every photo row, so 3 entries against 10 rows make
                    // 30 checks. Header rows hold the same file as the first item of their day, so
                    // a matching header is marked too.
                    for (i in 0 until mPhotoAdapter.data.size) {
                        val djData = mPhotoAdapter.getItem(i)
                        // toString() turns a null file name into the text "null", so a row without
                        // a name only matches entries that contain that text.
                        if (item.contains(djData.mMediaFile?.fileName.toString())) {
                            djData.mIsUpload = 2
                            // mIsSelect is a separate field from the mIsSelected flag that the
                            // checkbox toggles, and this class does not read it.
                            djData.mIsSelect = 1
                            mPhotoAdapter.notifyItemChanged(i, PhotoAdapter.TYPE_REMOVE)
                        }
                    }
                }
            }
        }

        // Each emission rebuilds both grids from the whole media list as new CustomDJDATA rows,
        // which then replace the adapters' contents.
        mViewModel.mediaFileListData.observe(this@AlbumActivity) {
            // 区分出大疆照片数据和视频数据
            val list = ArrayList<MediaFile>()
            val listVideo = ArrayList<MediaFile>()
            // Files keep their source order. Types other than MP4, MOV and JPEG go into neither
            // list, so they never appear.
            for (index in it.data.indices) {
                val mediaFile = it.data[index]

                // 区分视频数据类型
                if (mediaFile.fileType == MediaFileType.MP4 || mediaFile.fileType == MediaFileType.MOV) {
                    listVideo.add(mediaFile)
                }
                // 区分照片文件类型
                if (mediaFile.fileType == MediaFileType.JPEG) {
                    list.add(mediaFile)
                }
            }
            val customData = ArrayList<CustomDJDATA>()
            // The first file, and each file whose date differs from the latest header, adds a
            // header row (type 1) followed by its item row (type 2); a same-day file adds only an
            // item row. Days A, A, B, A give header, item, item, header, item, header, item, which
            // is 7 rows, so only consecutive same-day files share a header.
            for (index in list.indices) {
                if (index == 0) {
                    val file = list[0]
                    // The label joins year, month and day with hyphens, unpadded, exactly as the
                    // date fields hold them.
                    customData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            1
                        )
                    )
                    // Index 0 always adds a header and resets this reference, so a date left over
                    // from an earlier emission never affects this pass.
                    mViewModel.photomediaFile = file
                    customData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            2
                        )
                    )
                    continue
                }
                val file = list[index]
                // Compares year, month and day one by one against the file of the latest header;
                // from index 1 on, the reference is already set.
                if (file.date.year == mViewModel.photomediaFile?.date?.year &&
                    file.date.month == mViewModel.photomediaFile?.date?.month &&
                    file.date.day == mViewModel.photomediaFile?.date?.day
                ) {
                    customData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            2
                        )
                    )
                } else {
                    customData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            1
                        )
                    )
                    mViewModel.photomediaFile = file
                    customData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            2
                        )
                    )
                }
            }

            val customVideoData = ArrayList<CustomDJDATA>()
            // Same grouping for videos, with videomediaFile tracking the latest video header.
            for (index in listVideo.indices) {
                if (index == 0) {
                    val file = listVideo[0]
                    customVideoData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            1
                        )
                    )
                    mViewModel.videomediaFile = file
                    customVideoData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            2
                        )
                    )
                    continue
                }
                val file = listVideo[index]
                if (file.date.year == mViewModel.videomediaFile?.date?.year &&
                    file.date.month == mViewModel.videomediaFile?.date?.month &&
                    file.date.day == mViewModel.videomediaFile?.date?.day
                ) {
                    customVideoData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            2
                        )
                    )
                } else {
                    customVideoData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            1
                        )
                    )
                    mViewModel.videomediaFile = file
                    customVideoData.add(
                        CustomDJDATA(
                            file,
                            "${file.date.year}-${file.date.month}-${file.date.day}",
                            2
                        )
                    )
                }
            }

            // setList replaces each adapter's whole list with the rows built above.
            mPhotoAdapter.setList(customData)
            mVideoAdapter.setList(customVideoData)

            // After 500 ms the empty-data placeholder is shown when both lists are empty and
            // hidden otherwise.
            ExecutorUtil.mainThread(500) {
                mViewBind.flNotData.visibility =
                    if (customData.isEmpty() && customVideoData.isEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
        // Queued once, 2000 ms after the observers are registered. The upload success callbacks
        // can request the name list again later.
        ExecutorUtil.mainThread(2000) {
            mViewModel.getMediaNameList()
        }
    }

    /**
     * Back runs the resource release in disable(), which finishes the activity afterwards.
     */
    override fun onBackPressed() {
        // super is not called, so the system back action does not close the screen by itself.
        disable()
    }

    /**
     * Runs on lifecycleScope, in order: the loading dialog appears, the view model releases its
     * resources, the dialog closes, and only after mViewModel.disable() returns does the activity
     * finish. Both back paths come here.
     */
    private fun disable() {
        lifecycleScope.launch {
            showLoadingExt("释放资源中..")
            mViewModel.disable()
            dismissLoadingExt()
            finish()
        }
    }

    override fun onClick(v: View?) {
        // Clicks on ids that are not listed here do nothing.
        when (v?.id) {
            // 返回
            R.id.img_back -> {
                disable()
            }
            // 照片
            R.id.fl_photo -> {
                // Photo tab: highlights the photo label and underline in color_FFC163, clears the
                // video ones, and shows the photo grid and its action button. INVISIBLE keeps the
                // hidden views' space in the layout.
                mViewBind.tvPhoto.setTextColor(ContextCompat.getColor(this, R.color.color_FFC163))
                mViewBind.viewPhoto.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFC163
                    )
                )
                mViewBind.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.white))
                mViewBind.viewVideo.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        dji.v5.ux.R.color.uxsdk_transparent
                    )
                )

                mViewBind.viewPhotoLayout.visibility = View.VISIBLE
                mViewBind.viewVideoLayout.visibility = View.INVISIBLE

                mViewBind.tvHandlePhoto.visibility = View.VISIBLE
                mViewBind.tvHandleVideo.visibility = View.INVISIBLE
            }
            // 视频
            R.id.fl_video -> {
                // Video tab: the mirror image of the photo branch.
                mViewBind.tvPhoto.setTextColor(ContextCompat.getColor(this, R.color.white))
                mViewBind.viewPhoto.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        dji.v5.ux.R.color.uxsdk_transparent
                    )
                )
                mViewBind.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.color_FFC163))
                mViewBind.viewVideo.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFC163
                    )
                )

                mViewBind.viewPhotoLayout.visibility = View.INVISIBLE
                mViewBind.viewVideoLayout.visibility = View.VISIBLE

                mViewBind.tvHandlePhoto.visibility = View.INVISIBLE
                mViewBind.tvHandleVideo.visibility = View.VISIBLE
            }
            // 照片操作按钮
            R.id.tv_handle_photo -> {
                // The label is the mode state. cancel_query means selection mode is on, so this
                // click turns it off, hides the action bar and flips the adapter mode. The three
                // stay in step only while every change goes through here.
                if (mViewBind.tvHandlePhoto.text.toString() == getString(R.string.cancel_query)) {
                    mViewBind.clHandleViewPhoto.visibility = View.GONE
                    mViewBind.tvHandlePhoto.text = getString(R.string.select_title)
                } else {
                    mViewBind.clHandleViewPhoto.visibility = View.VISIBLE
                    mViewBind.tvHandlePhoto.text = getString(R.string.cancel_query)
                }
                mPhotoAdapter.switchSelectionMode()
            }
            // 视频操作按钮
            R.id.tv_handle_video -> {
                // Same three-way toggle for the video grid.
                if (mViewBind.tvHandleVideo.text.toString() == getString(R.string.cancel_query)) {
                    mViewBind.clHandleViewVideo.visibility = View.GONE
                    mViewBind.tvHandleVideo.text = getString(R.string.select_title)
                } else {
                    mViewBind.clHandleViewVideo.visibility = View.VISIBLE
                    mViewBind.tvHandleVideo.text = getString(R.string.cancel_query)
                }
                mVideoAdapter.switchSelectionMode()
            }
            // 下载并上传照片
            R.id.iv_upload_handle_photo -> {
                // upload runs handleDownload only when the task precondition holds.
                upload {
                    handleDownload()
                }
            }
            // 下载并上传视频
            R.id.iv_upload_handle_video -> {
                upload {
                    handleDownloadVideo()
                }
            }
            // 删除选中的照片
            R.id.iv_delete_handle_photo -> {
                // Collects the media files of the selected rows. An empty selection shows a toast
                // and returns from onClick without calling the view model.
                val list = mPhotoAdapter.data.filter { it.mIsSelected }.map { it -> it.mMediaFile }
                if (list.isEmpty()) {
                    ToastUtils.showToast("亲，没有选择删除的图片")
                    return
                }
                mViewModel.deleteMediaFiles(list)
            }
            // 删除选中的视频
            R.id.iv_delete_handle_video -> {
                // Same collection for videos; deleteMediaFiles receives the files, which may be
                // null.
                val list = mVideoAdapter.data.filter { it.mIsSelected }.map { it -> it.mMediaFile }
                if (list.isEmpty()) {
                    ToastUtils.showToast("亲，没有可删除的视频")
                    return
                }
                mViewModel.deleteMediaFiles(list)
            }
        }
    }

    /**
     * With 3 photos selected and 1 already cached, the cached one adds an entry at once, giving a
     * count of 1, and upload opens when a download callback sees a count of 3. With all 3 cached,
     * the third pass of the loop reaches 3 and opens upload directly.
     */
    private fun handleDownload() {
        val list = mPhotoAdapter.data.filter { it.mIsSelected }.map { it.mMediaFile }
        if (list.isEmpty()) {
            ToastUtils.showToast("未选择需要上传的文件")
            return
        }
        // Entries left from an earlier run would reach list.size too soon, so the count is emptied
        // before counting starts.
        mViewModel.mSelectDownCount.value?.clear()
        mViewBind.tvDownFileTitle.text = "文件正在下载中"
        mViewBind.clDownloadFile.visibility = View.VISIBLE
        for (item in list) {
            // 判断文件在本地是否存在
            val file =
                File(DiskUtil.getExternalCacheDirPath(this, "/mediafile/" + "${item?.fileName}"))

            // A whole file already under the external cache "/mediafile/<name>" is not downloaded
            // again. It still adds one entry to mSelectDownCount, so it counts as finished.
            if (file.length() != item?.fileSize) {
                // File.length() is 0 for a missing file, so a missing or partly written file takes
                // this branch. The callback checks the count after each download finishes.
                mViewModel.downloadFile(item!!) {
                    if (mViewModel.mSelectDownCount.value != null && mViewModel.mSelectDownCount.value!!.size == list.size) {
                        uploadImage()
                    }
                }
            } else {
                mViewModel.mSelectDownCount.value?.add(1)
                if (mViewModel.mSelectDownCount.value != null && mViewModel.mSelectDownCount.value!!.size == list.size) {
                    uploadImage()
                }
            }
        }
    }

    /**
     * Reads TASK_TYPE from MMKV and compares it with two literal values. The first asks
     * getUpdateCount and runs handle only on a non-null result. The second needs both taskId and
     * flightRecordId of App.localUserInfo to be non-empty. Any other value, including a missing
     * one, only shows a toast.
     */
    private fun upload(handle: () -> Unit) {
        val task = MMKVUtil.decodeString("TASK_TYPE")

        if (task == "智能巡检") {
            mViewModel.getUpdateCount {
                it?.let {
                    handle.invoke()
                } ?: ToastUtils.showToast("请先执行一次飞行任务")
            }
        } else if (task == "联合指挥") {
            val userInfo = App.localUserInfo
            if (userInfo.taskId.isEmpty() || userInfo.flightRecordId.isEmpty()) {
                ToastUtils.showToast("请先执行一次飞行任务")
            } else {
                handle.invoke()
            }
        } else {
            ToastUtils.showToast("没有选择任务无法上传")
        }
    }

    /**
     * Same cache check and counting as handleDownload, for the selected videos, ending in
     * uploadVideo.
     */
    private fun handleDownloadVideo() {
        val list = mVideoAdapter.data.filter { it.mIsSelected }.map { it.mMediaFile }
        if (list.isEmpty()) {
            ToastUtils.showToast("未选择需要上传的文件")
            return
        }
        mViewModel.mSelectDownCount.value?.clear()
        mViewBind.tvDownFileTitle.text = "文件正在下载中"
        mViewBind.clDownloadFile.visibility = View.VISIBLE
        for (item in list) {
            // 判断文件在本地是否存在
            val file =
                File(DiskUtil.getExternalCacheDirPath(this, "/mediafile/" + "${item?.fileName}"))
            if (file.length() != item?.fileSize) {
                mViewModel.downloadFile(item!!) {
                    if (mViewModel.mSelectDownCount.value != null && mViewModel.mSelectDownCount.value!!.size == list.size) {
                        uploadVideo()
                    }
                }
            } else {
                mViewModel.mSelectDownCount.value?.add(1)
                if (mViewModel.mSelectDownCount.value != null && mViewModel.mSelectDownCount.value!!.size == list.size) {
                    uploadVideo()
                }
            }
        }
    }

    /**
     * Hides the download panel and opens UploadFileDialog with the whole photo row list, header
     * and unselected rows included. The callback shows the success toast.
     */
    private fun uploadImage() {
        mViewBind.clDownloadFile.visibility = View.INVISIBLE
        UploadFileDialog(mPhotoAdapter.data) {
            ToastUtils.showToast("上传成功")
            // The finished count is emptied here, after a successful upload, and before each new download.
            mViewModel.mSelectDownCount.value?.clear()

            // The name list is requested again only when App.platformAppVer is exactly the string
            // "1".
            if (App.platformAppVer == "1") {
                mViewModel.getMediaNameList()
            }
        }.show(supportFragmentManager, "UploadFileDialog")
    }

    /**
     * Video counterpart of uploadImage: passes the whole video row list and applies the same reset
     * and version check in its callback.
     */
    private fun uploadVideo() {
        mViewBind.clDownloadFile.visibility = View.INVISIBLE
        UploadFileDialog(mVideoAdapter.data) {
            ToastUtils.showToast("上传成功")
            mViewModel.mSelectDownCount.value?.clear()

            if (App.platformAppVer == "1") {
                mViewModel.getMediaNameList()
            }
        }.show(supportFragmentManager, "UploadFileDialog")
    }
}
