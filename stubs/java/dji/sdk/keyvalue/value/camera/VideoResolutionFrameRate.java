// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

public class VideoResolutionFrameRate {
    /**
     * With the no-argument constructor, both getters return UNKNOWN rather than null.
     */
    private VideoResolution resolution = VideoResolution.UNKNOWN;
    private VideoFrameRate frameRate = VideoFrameRate.UNKNOWN;

    public VideoResolutionFrameRate() {
    }

    public VideoResolutionFrameRate(VideoResolution resolution, VideoFrameRate frameRate) {
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    public VideoResolution getResolution() { return resolution; }
    public void setResolution(VideoResolution resolution) { this.resolution = resolution; }
    public VideoFrameRate getFrameRate() { return frameRate; }
    public void setFrameRate(VideoFrameRate frameRate) { this.frameRate = frameRate; }
}
