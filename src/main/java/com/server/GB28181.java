package com.server;

/**
 * GB/T 28181 push of the HD video frames, used by Publisher on F8/F9 builds. The app registers no
 * GB28181 platform, so there is nowhere to send a frame and push() leaves it.
 */
public class GB28181 {

    public static final GB28181 instance = new GB28181();

    /**
     * frame is a media-engine frame handle that stays owned by the caller.
     */
    public void push(long frame) {
    }
}
