/*
 * Extends Player with bookkeeping for one video pane: the current URL, room and source labels, two
 * stream addresses and a remembered volume. load is overridden so mUrl always holds the last URL
 * passed, with null stored as an empty string. The live level is volume and mVolume is the level
 * to restore, so closeVolume mutes without losing the setting and openVolume brings it back.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.fenrelor.Player

class PrePlayView : Player {

    var roomId: Int
    var mUrl: String //播放原始地址
    var sourceName: String //标记名称
    var index: Int //标记下标
    var originalAddress //网络拉流原始地址
            : String
        private set
    var transcodingAddress //网络拉流原始地址(中转后)
            : String
        private set
    var mVolume: Int //记录开始开始声音
    var mTimestamp: Long

    var isVolume = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setStorageAddress(originalAddress: String, transcodingAddress: String) {
        this.originalAddress = originalAddress
        this.transcodingAddress = transcodingAddress
    }

    init {
        // -1 marks no room, index or timestamp yet. setEmpty then clears the player through load.
        roomId = -1
        mUrl = ""
        sourceName = ""
        index = -1
        originalAddress = ""
        transcodingAddress = ""
        mVolume = 100
        mTimestamp = -1L
        setEmpty()
        volume = 100
    }

    fun setEmpty() {
        load(url = null)
        mUrl = ""
    }

    override fun load(url: String?): Boolean {
        mUrl = if (url == null) {
            ""
        } else url
        return super.load(url)
    }

    fun setVolume(_volume: Int) {
        volume = _volume
        mVolume = _volume
        // isVolume is true only for a level above 0, so setVolume(0) counts as muted.
        isVolume = _volume > 0
    }

    fun openVolume() {
        volume = mVolume
        isVolume = true
    }

    fun closeVolume() {
        volume = 0
        isVolume = false
    }

    fun setRotateAngle(angle: Int) {
        // The reset is checked before adding the angle: 350 plus 90 gives 440, and only the next
        // call resets it to 0 and then adds.
        if (preview_rotate > 360) {
            preview_rotate = 0
        }
        preview_rotate += angle
    }

    fun getMaxZoom(): Int {
        // Returns 1 when no camera is attached.
        return if (camera == null) 1 else camera.maxZoom
    }

    fun zoom(zoom: Int) {
        if (camera != null) {
            camera.zoom(zoom)
        }
    }

    override fun setListener(listener: Listener?) {
        super.setListener(listener)
    }


}
