/*
 * Shows a camera media file's cover image and plays the video in an Android screen. start() packs
 * the MediaFile and a formatted timestamp into an Intent, and initView reads both back. initView
 * then observes play state from the view model, enables the media manager's playback mode and
 * loads a preview bitmap. Taps toggle pause and resume, or start playback through play(), which
 * only proceeds once playback mode has been enabled. The view model holds the shared state
 * (videoPlayState, enterPlaybackSuccess, mMediaFile, videoDecoder), and the SurfaceHolder
 * callbacks create, pause and resume the decoder that renders into the surface.
 */
package com.garrilia.aviation.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseBindingActivity
import com.garrilia.aviation.databinding.ActivityPreviewVideoBinding
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.vm.PreviewViewModel

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.common.video.channel.VideoChannelType
import dji.v5.common.video.decoder.DecoderOutputMode
import dji.v5.common.video.decoder.DecoderState
import dji.v5.common.video.decoder.VideoDecoder
import dji.v5.common.video.interfaces.IVideoDecoder
import dji.v5.common.video.interfaces.IVideoFrame
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.manager.datacenter.media.VideoPlayState

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.io.Serializable

import me.hgj.jetpackmvvm.util.LogUtils

class PreviewVideoActivity:BaseBindingActivity<PreviewViewModel, ActivityPreviewVideoBinding>(), SurfaceHolder.Callback {
    companion object {
        fun start(context: Context, mediaFile: MediaFile) {
            val intent = Intent(context, PreviewVideoActivity::class.java)
            // Stored under the key "video"; initView reads it back with getSerializableExtra and
            // casts it to MediaFile.
            intent.putExtra("video", mediaFile as Serializable)
            //分、秒不足两位时补零
            val unpadded = mediaFile.date.year.toString() +
                    "年" +
                    mediaFile.date.month.toString() +
                    "月" +
                    mediaFile.date.day.toString() +
                    "日 " +
                    mediaFile.date.hour.toString() +
                    ":" +
                    mediaFile.date.minute.toString() +
                    ":" +
                    mediaFile.date.second.toString()

            // Same text as unpadded, but with a zero inserted before the second only; hour, month
            // and day are never padded in any variant.
            val secondPadded = mediaFile.date.year.toString() +
                    "年" +
                    mediaFile.date.month.toString() +
                    "月" +
                    mediaFile.date.day.toString() +
                    "日 " +
                    mediaFile.date.hour.toString() +
                    ":" +
                    mediaFile.date.minute.toString() +
                    ":0" +
                    mediaFile.date.second.toString()
            val minutePadded = mediaFile.date.year.toString() +
                    "年" +
                    mediaFile.date.month.toString() +
                    "月" +
                    mediaFile.date.day.toString() +
                    "日 " +
                    mediaFile.date.hour.toString() +
                    ":0" +
                    mediaFile.date.minute.toString() +
                    ":" +
                    mediaFile.date.second.toString()
            // Pads both fields; for minute 5 and second 7 at 14 o'clock the time reads 14:05:07.
            val bothPadded = mediaFile.date.year.toString() +
                    "年" +
                    mediaFile.date.month.toString() +
                    "月" +
                    mediaFile.date.day.toString() +
                    "日 " +
                    mediaFile.date.hour.toString() +
                    ":0" +
                    mediaFile.date.minute.toString() +
                    ":0" +
                    mediaFile.date.second.toString()
            val time:String
            // Chooses among the four strings by which of minute and second is below 10; minute 30
            // with second 4 takes secondPadded, giving :30:04.
            time =  if (mediaFile.date.second<10 && mediaFile.date.minute<10)
                bothPadded
            else if (mediaFile.date.second<10)
                secondPadded
            else if(mediaFile.date.minute<10)
                minutePadded
            else
                unpadded
            intent.putExtra("time",time)
            context.startActivity(intent)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBind.surfaceView.holder.addCallback(this)
        mViewModel.addVideoPlayStateListener()

        //监听播放状态
        mViewModel.videoPlayStatus.observe(this, Observer {
            // Kept in the view model so onClick can decide between pause, resume and play.
            mViewModel.videoPlayState = it.state //更新状态
            if (it.state == VideoPlayState.PLAYING){
                // The position is clamped to the range 0 to the file's duration; a position of -3
                // becomes 0. The !! on the next line throws if mMediaFile has not been set yet.
                val sliderIndex: Int = it.playingPosition.toInt()
                val duration:Int =mViewModel.mMediaFile?.duration!!.toInt()
                val value = if (sliderIndex <= 0)
                    0
                else if (sliderIndex >= duration)
                    duration
                else
                    sliderIndex
                mViewBind.seekBar.progress = value
                mViewBind.playingtime.text=mViewModel.showTime(value)
                // The play button is hidden while playing and shown with the play icon in every
                // other state.
                mViewBind.operate.visibility=View.GONE
            }else{
                mViewBind.operate.visibility=View.VISIBLE
                mViewBind.operate.setImageResource(R.drawable.icon_play)
            }


        })
        // 进入回放

        MediaDataCenter.getInstance().mediaManager.enable(object :
            CommonCallbacks.CompletionCallback {
            // play() checks this flag, and the play button only becomes visible once playback mode
            // is enabled.
            override fun onSuccess() {
                mViewModel.enterPlaybackSuccess = true
                mViewBind.operate.visibility=View.VISIBLE
            }

            override fun onFailure(error: IDJIError) {

                mViewModel.enterPlaybackSuccess = false
                // INVISIBLE hides the button but keeps its space in the layout.
                mViewBind.operate.visibility=View.INVISIBLE
            }
        })

        //获取传入的视频文件 设置在mMediaFile
        val mMediaFile:MediaFile=intent.getSerializableExtra("video") as MediaFile
        // This must be set before operateSeekBar runs, because that method dereferences mMediaFile
        // with !!.
        mViewModel.mMediaFile = mMediaFile

        val time:String? =intent.getStringExtra("time")
        // If the extra is absent, toString on the null string makes the title read "null".
        mViewBind.tbvTitle.setTvTitleText(time.toString())

        //操作进度条初始化
        operateSeekBar()

        mViewModel.mMediaFile?.pullPreviewFromCamera(object : CommonCallbacks.CompletionCallbackWithParam<Bitmap> {
            override fun onSuccess(t: Bitmap) {
                // Posts the Glide load to the main thread, so the ImageView is updated there
                // whichever thread delivers the bitmap.
                AndroidSchedulers.mainThread().scheduleDirect {
                    Glide.with(this@PreviewVideoActivity).load(t).into(mViewBind.preview)
                }
            }
            // 获取预览图失败时
            override fun onFailure(error: IDJIError) {
                LogUtils.warnInfo("MediaFile", "fetch preview failed$error")
            }
        })



        //设置监听
        mViewBind.listener=this


    }

    /**
     * All four views share the same toggle: pause if playing, resume if paused, otherwise start
     * playback.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.operate ->{
                when(mViewModel.videoPlayState){
                    VideoPlayState.PLAYING -> mViewModel.pause() // 播放状态下：暂停
                    VideoPlayState.PAUSED -> mViewModel.resume() // 暂停状态下：恢复
                    else -> play() // 其它状态下：开始播放
                }
            }
            R.id.preview ->{
                when(mViewModel.videoPlayState){
                    VideoPlayState.PLAYING -> mViewModel.pause() // 播放状态下：暂停
                    VideoPlayState.PAUSED -> mViewModel.resume() // 暂停状态下：恢复
                    else -> play() // 其它状态下：开始播放
                }
            }

            R.id.surfaceView ->{
                when(mViewModel.videoPlayState){
                    VideoPlayState.PLAYING -> mViewModel.pause() // 播放状态下：暂停
                    VideoPlayState.PAUSED -> mViewModel.resume() // 暂停状态下：恢复
                    else -> play() // 其它状态下：开始播放
                }
            }

            R.id.stop ->{

                when(mViewModel.videoPlayState){
                    VideoPlayState.PLAYING -> mViewModel.pause() // 播放状态下：暂停
                    VideoPlayState.PAUSED -> mViewModel.resume() // 暂停状态下：恢复
                    else -> play() // 其它状态下：开始播放
                }
            }
        }
    }

    /**
     * Pauses playback whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The decoder is destroyed and nulled first, so a later surface callback builds a new one
        // instead of reusing a destroyed instance. Playback is then stopped, listeners are removed
        // and the playback flag is reset.
        mViewModel.videoDecoder?.destroy()
        mViewModel.videoDecoder = null
        mViewModel.stop()
        mViewModel.removeAllListener()
        mViewModel.enterPlaybackSuccess = false
    }
    private fun play(){
        // 检查回放模块是否已开启
        if (!mViewModel.enterPlaybackSuccess) {
            // Playback is refused while the media manager's enable call has not succeeded or has
            // failed.
            ToastUtils.showToast("Please retry")
            return
        }

        // 开始播放文件
        MediaDataCenter.getInstance().mediaManager.playVideo(
            mViewModel.mMediaFile,
            object : CommonCallbacks.CompletionCallbackWithParam<IVideoFrame> {
                override fun onSuccess(data: IVideoFrame) {

                    // Hiding the cover image exposes the SurfaceView that the decoder draws frames
                    // into. On failure, the image is shown again.
                    mViewBind.preview.visibility=View.INVISIBLE
                }
                override fun onFailure(error: IDJIError) {
                    ToastUtils.showToast("play failed:" + error.description())
                    mViewBind.preview.visibility=View.VISIBLE
                }
            })
    }
    private fun operateSeekBar(){
        // Duration is divided by 1000 for the label and the bar's maximum; a duration of 65000
        // gives a maximum of 65.
        mViewBind.duration.text= mViewModel.showTime(mViewModel.mMediaFile?.duration!!.toInt() / 1000)
        mViewBind.seekBar.max=mViewModel.mMediaFile?.duration!!.toInt()/1000
        //设置拖动监听
        mViewBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            //拖动中调用
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
              }
              //停止拖动调用
              override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The bar's current progress is passed to the view model's seek only when the drag
                // ends, so intermediate positions trigger no seeks.
                val sliderIndex = (seekBar.progress).toInt()
                mViewModel.seek(sliderIndex)
              }
              // 开始拖动调用
              override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
        })
    }
    /**
     * The decoder is created lazily, once, and kept in the view model across surface re-creation;
     * a decoder paused by surfaceDestroyed is resumed here.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (mViewModel.videoDecoder == null) {
            mViewModel.videoDecoder = createVideoDecoder()
        }

        if (mViewModel.videoDecoder?.decoderStatus == DecoderState.PAUSED) {mViewModel.videoDecoder?.onResume()}
    }

    /**
     * Repeats the create-or-resume check, so a decoder exists even if this callback is the first
     * to observe the surface.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (mViewModel.videoDecoder == null) {
            mViewModel.videoDecoder = createVideoDecoder()
        }

        if (mViewModel.videoDecoder?.decoderStatus == DecoderState.PAUSED) {mViewModel.videoDecoder?.onResume()}
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Pausing rather than destroying lets surfaceCreated resume the same decoder when the
        // surface returns.
        mViewModel.videoDecoder?.onPause()
    }

    private fun createVideoDecoder(): IVideoDecoder {
        // The decoder renders into the SurfaceView's holder and takes the view's width and height
        // as measured at the moment it is created.
        return VideoDecoder(
            this,
            VideoChannelType.EXTENDED_STREAM_CHANNEL,
            DecoderOutputMode.SURFACE_MODE,
            mViewBind.surfaceView.holder,
            mViewBind.surfaceView.width,
            mViewBind.surfaceView.height)
    }
}
