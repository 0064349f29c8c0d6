package com.garrilia.aviation.utils

import android.util.Log

import com.voiceengine.VoiceEngine

/**
 * Voice channel of the two-way talk with the control centre: joins and leaves the channel the
 * server names and sets the playback volume. After destroy every call does nothing.
 */
class RtcVoiceUtil {
    private val TAG = "RtcVoiceUtil"
    private var engine: VoiceEngine? = VoiceEngine()

    fun joinChannel(token: String?, channel: String?, uid: Int) {
        val code = engine?.joinChannel(token, channel, uid) ?: return
        if (code != 0) Log.e(TAG, "joinChannel $channel failed: $code")
    }

    fun settingVolume(volume: Int) {
        val code = engine?.setPlaybackVolume(volume) ?: return
        if (code != 0) Log.e(TAG, "settingVolume $volume failed: $code")
    }

    fun leaveChannel() {
        engine?.leaveChannel()
    }

    fun destroy() {
        engine?.leaveChannel()
        engine?.destroy()
        engine = null
    }
}
