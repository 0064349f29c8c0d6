// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.datacenter.media;

import java.util.Collections;
import java.util.List;

public class MediaFileListData {
    private final List<MediaFile> data;

    public MediaFileListData(List<MediaFile> data) {
        this.data = Collections.unmodifiableList(data);
    }

    public List<MediaFile> getData() {
        return data;
    }
}
