/*
 * An abstract GL renderer that, in onCreate, registers itself as a sound record listener and
 * builds a snapshot, a publisher and a canvas bitmap, then sets up the publisher with audio and
 * video descriptors. Recorded audio reaches the publisher through onRecord only while mPublisher
 * is non-null, which is between onCreate and onDestroy. onDestroy unregisters the listener and
 * then releases and clears the publisher and canvas.
 */
package com.garrilia.aviation.base

import com.fenrelor.GL
import com.fenrelor.GL_Bitmap
import com.fenrelor.GL_Renderer
import com.fenrelor.LiveSdk
import com.fenrelor.Publisher
import com.fenrelor.Snapshot
import com.fenrelor.Sound
import java.nio.ByteBuffer

abstract class ComposeControBase : GL_Renderer(), Sound.RecordListener {
    var mCanvas: GL_Bitmap? = null
    var mPublisher: Publisher? = null
    var snapshot: Snapshot? = null
    private val TAG = javaClass.name

    fun getPublisher(): Publisher? {
        return mPublisher
    }

    override fun onCreate(gl: GL) {
        LiveSdk.instance.get_sound().addListener(this)
        snapshot = Snapshot()
        mPublisher = Publisher()
        //画布
        mCanvas = GL_Bitmap(CANVAS_WIDTH, CANVAS_HEIGHT)
        val ad = LiveSdk.AudioDesc()
        val vd = LiveSdk.VideoDesc()
        ad.sampleRate = 48000 //声音
        ad.channels = 2 // 通道
        // 64 * 1000 gives 64000.
        ad.bps = 64 * 1000 //码率
        vd.width = 640 //视频大小
        vd.height = 360
        // Derived from the frame size: 640 * 360 = 230400.
        vd.bps = vd.width * vd.height//编码bps 质量
        vd.fmt = 8193 //视频格式
        mPublisher?.setup(LiveSdk.KEY.KEY_AV_LD, ad)
        mPublisher?.setup(LiveSdk.KEY.KEY_AV_LD, vd)
    }

    override fun onDestroy(gl: GL) {
        // The listener is removed before the publisher is released, so this object stops receiving
        // recordings before that release.
        LiveSdk.instance.get_sound().removeListener(this)
        if (mPublisher != null) {
            mPublisher!!.release()
        }
        mPublisher = null
        if (mCanvas != null) {
            mCanvas!!.release()
        }
        mCanvas = null
    }

    override fun onRecord(ch: Int, data: ByteBuffer?, timestamp: Long) {
        // Recordings that arrive before onCreate or after onDestroy are dropped here, because the
        // publisher is null then.
        if (mPublisher != null) mPublisher!!.input(ch, data, timestamp)
    }

    override fun onRecordDeviceChanged() {}

    companion object {
        /**
         * These are vars, not consts, so other code can change the canvas size before onCreate
         * runs.
         */
        var CANVAS_WIDTH = 1920
        var CANVAS_HEIGHT = 1080
    }
}
