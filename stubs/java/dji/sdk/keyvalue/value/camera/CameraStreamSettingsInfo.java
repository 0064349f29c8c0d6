// Stand-in for the drone SDK (a device): the members this project calls.
package dji.sdk.keyvalue.value.camera;

import java.util.ArrayList;
import java.util.List;

public class CameraStreamSettingsInfo {
    private List<CameraVideoStreamSourceType> cameraVideoStreamSources = new ArrayList<>();

    public List<CameraVideoStreamSourceType> getCameraVideoStreamSources() {
        return cameraVideoStreamSources;
    }

    public void setCameraVideoStreamSources(List<CameraVideoStreamSourceType> sources) {
        cameraVideoStreamSources = new ArrayList<>(sources);
    }

    /**
     * Sources [WIDE_CAMERA, ZOOM_CAMERA] give
     * {"cameraVideoStreamSources":["WIDE_CAMERA","ZOOM_CAMERA"]}.
     */
    public String toJson() {
        StringBuilder s = new StringBuilder("{\"cameraVideoStreamSources\":[");
        for (int i = 0; i < cameraVideoStreamSources.size(); i++) {
            s.append(i == 0 ? "" : ",").append('"').append(cameraVideoStreamSources.get(i)).append('"');
        }
        return s.append("]}").toString();
    }
}
