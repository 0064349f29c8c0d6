// Stand-in for the drone SDK (a device): the members this project calls.
package dji.v5.manager.interfaces;

import dji.sdk.keyvalue.value.common.ComponentIndexType;
import java.util.List;
import java.util.Map;

public interface ICameraStreamManager {
    enum FrameFormat { NV21, YUV420_888, RGBA_8888 }

    interface AvailableCameraUpdatedListener {
        void onAvailableCameraUpdated(List<ComponentIndexType> availableCameraList);

        void onCameraStreamEnableUpdate(Map<ComponentIndexType, Boolean> cameraStreamEnableMap);
    }

    interface CameraFrameListener {
        void onFrame(byte[] frameData, int offset, int length, int width, int height, FrameFormat format);
    }

    void addFrameListener(ComponentIndexType index, FrameFormat format, CameraFrameListener listener);

    void removeFrameListener(CameraFrameListener listener);

    void addAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener);

    void removeAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener);
}
