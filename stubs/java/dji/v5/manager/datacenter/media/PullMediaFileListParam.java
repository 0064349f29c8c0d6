// Stand-in for the drone SDK (a device): the members this project calls.
// mediaFileIndex: the first file's index (-1: from the first file); count: how many (-1: all).
package dji.v5.manager.datacenter.media;

public class PullMediaFileListParam {
    private final int mediaFileIndex;
    private final int count;

    private PullMediaFileListParam(int mediaFileIndex, int count) {
        this.mediaFileIndex = mediaFileIndex;
        this.count = count;
    }

    public int getMediaFileIndex() { return mediaFileIndex; }
    public int getCount() { return count; }

    public static class Builder {
        private int mediaFileIndex = -1;
        private int count = -1;

        public Builder mediaFileIndex(int index) {
            mediaFileIndex = index;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public PullMediaFileListParam build() {
            return new PullMediaFileListParam(mediaFileIndex, count);
        }
    }
}
