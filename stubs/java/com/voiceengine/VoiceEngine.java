// Stand-in for the real-time voice engine behind utils.RtcVoiceUtil (a voice-call service reached through a
// native SDK that cannot be had): one call's state, the channel joined, the user id and the playback volume.
// No audio goes anywhere.
package com.voiceengine;

public final class VoiceEngine {

    private String channel;
    private int uid;
    private int volume = 100;
    private boolean destroyed;

    /** 0 when joined; -2 for a missing channel, -7 after destroy. */
    public synchronized int joinChannel(String token, String channel, int uid) {
        if (destroyed) return -7;
        if (channel == null || channel.isEmpty()) return -2;
        this.channel = channel;
        this.uid = uid;
        return 0;
    }

    public synchronized int leaveChannel() {
        channel = null;
        return 0;
    }

    /** volume in percent; -2 when negative. */
    public synchronized int setPlaybackVolume(int volume) {
        if (volume < 0) return -2;
        this.volume = volume;
        return 0;
    }

    /** The channel joined now, or null. */
    public synchronized String channel() {
        return channel;
    }

    public synchronized void destroy() {
        channel = null;
        destroyed = true;
    }
}
