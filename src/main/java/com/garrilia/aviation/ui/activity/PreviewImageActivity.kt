/*
 * Shows one media file full-screen. The companion start method packs the MediaFile, a formatted
 * capture time and an upload flag into the intent. initView reads them back and shows a
 * placeholder bitmap. createObserver then hands whatever the download callback returns to Glide.
 */
package com.garrilia.aviation.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityPreviewImageBinding
import com.garrilia.aviation.vm.PreviewViewModel
import dji.v5.manager.datacenter.media.MediaFile
import java.io.Serializable

class PreviewImageActivity : BaseBindingActivity<PreviewViewModel, ActivityPreviewImageBinding>() {

    companion object {
        fun start(context: Context, mediaFile: MediaFile,isupload:Int) {
            val intent = Intent(context, PreviewImageActivity::class.java)
            // The cast selects the Serializable overload of putExtra, which initView relies on
            // when it casts getSerializableExtra back to MediaFile.
            intent.putExtra("image", mediaFile as Serializable)
            // Builds the title time; only minutes and seconds get zero padding, so 14:5:3 becomes
            // 14:05:03 and 14:30:7 becomes 14:30:07, while month, day and hour stay unpadded.
            var str = "${mediaFile.date.year}年${mediaFile.date.month}月${mediaFile.date.day}日 ${mediaFile.date.hour}:${mediaFile.date.minute}:${mediaFile.date.second}"
            if (mediaFile.date.second < 10 && mediaFile.date.minute < 10) {
                str =  "${mediaFile.date.year}年${mediaFile.date.month}月${mediaFile.date.day}日 ${mediaFile.date.hour}:0${mediaFile.date.minute}:0${mediaFile.date.second}"
            }else if (mediaFile.date.second < 10) {
                str =  "${mediaFile.date.year}年${mediaFile.date.month}月${mediaFile.date.day}日 ${mediaFile.date.hour}:${mediaFile.date.minute}:0${mediaFile.date.second}"
            }else if (mediaFile.date.minute < 10) {
                str =  "${mediaFile.date.year}年${mediaFile.date.month}月${mediaFile.date.day}日 ${mediaFile.date.hour}:0${mediaFile.date.minute}:${mediaFile.date.second}"
            }
            intent.putExtra("time", str)
            intent.putExtra("isupload",isupload)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBind.tbvTitle.setBackgroundColor(ContextCompat.getColor(mViewBind.tbvTitle.context,R.color.color_174277))
        mViewBind.ivImage.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_media_bg))
        val media = intent.getSerializableExtra("image") as MediaFile
        mViewModel.mMediaFile = media
        val time = intent.getStringExtra("time")
        // A missing extra defaults to 1; only the value 2 makes the cloud upload icon visible, and
        // INVISIBLE keeps its layout space.
        val upload = intent.getIntExtra("isupload",1)
        mViewBind.ivUploadCloudy.visibility =  if (upload == 2) View.VISIBLE else View.INVISIBLE
        mViewBind.tbvTitle.setTvTitleText(time.toString())
    }
    override fun createObserver() {
        super.createObserver()
        // Whatever the view model passes to this callback is loaded by Glide into ivImage,
        // replacing the placeholder set in initView.
        mViewModel.downloadFile {
            Glide.with(this).load(it).into(mViewBind.ivImage)
        }
    }
}
