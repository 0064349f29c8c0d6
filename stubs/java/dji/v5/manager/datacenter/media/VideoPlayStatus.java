// Stand-in for the drone SDK (a device): the members this project calls.
// playingPosition is in seconds.
package dji.v5.manager.datacenter.media;

public class VideoPlayStatus {
    private final VideoPlayState state;
    private final double playingPosition;

    private VideoPlayStatus(VideoPlayState state, double playingPosition) {
        this.state = state;
        this.playingPosition = playingPosition;
    }

    public VideoPlayState getState() { return state; }
    public double getPlayingPosition() { return playingPosition; }

    public static class Builder {
        private VideoPlayState state = VideoPlayState.IDLE;
        private double playingPosition;

        public Builder state(VideoPlayState state) {
            this.state = state;
            return this;
        }

        public Builder playingPosition(double seconds) {
            playingPosition = seconds;
            return this;
        }

        public VideoPlayStatus build() {
            return new VideoPlayStatus(state, playingPosition);
        }
    }
}
