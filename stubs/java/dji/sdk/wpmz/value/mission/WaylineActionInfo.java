// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

import com.dji.wpmzsdk.common.utils.kml.model.WaypointActionType;

import java.util.ArrayList;
import java.util.List;

/** One action at a waypoint: its type decides which one of the params below it uses. */
public class WaylineActionInfo {
    private int actionId;
    private WaypointActionType actionType;
    private ShootParam takePhotoParam;
    private ShootParam startRecordParam;
    private TimeLapseParam startTimeLapseParam;
    private GimbalRotateParam gimbalRotateParam;
    private ZoomParam zoomParam;
    private RotateYawParam aircraftRotateYawParam;
    private HoverParam aircraftHoverParam;
    private DirNameParam customDirNameParam;

    public int getActionId() { return actionId; }
    public void setActionId(int actionId) { this.actionId = actionId; }
    public WaypointActionType getActionType() { return actionType; }
    public void setActionType(WaypointActionType actionType) { this.actionType = actionType; }
    public ShootParam getTakePhotoParam() { return takePhotoParam; }
    public void setTakePhotoParam(ShootParam param) { takePhotoParam = param; }
    public ShootParam getStartRecordParam() { return startRecordParam; }
    public void setStartRecordParam(ShootParam param) { startRecordParam = param; }
    public TimeLapseParam getStartTimeLapseParam() { return startTimeLapseParam; }
    public void setStartTimeLapseParam(TimeLapseParam param) { startTimeLapseParam = param; }
    public GimbalRotateParam getGimbalRotateParam() { return gimbalRotateParam; }
    public void setGimbalRotateParam(GimbalRotateParam param) { gimbalRotateParam = param; }
    public ZoomParam getZoomParam() { return zoomParam; }
    public void setZoomParam(ZoomParam param) { zoomParam = param; }
    public RotateYawParam getAircraftRotateYawParam() { return aircraftRotateYawParam; }
    public void setAircraftRotateYawParam(RotateYawParam param) { aircraftRotateYawParam = param; }
    public HoverParam getAircraftHoverParam() { return aircraftHoverParam; }
    public void setAircraftHoverParam(HoverParam param) { aircraftHoverParam = param; }
    public DirNameParam getCustomDirNameParam() { return customDirNameParam; }
    public void setCustomDirNameParam(DirNameParam param) { customDirNameParam = param; }

    /** Photo or recording: file name suffix and the lenses that shoot (or the route's lenses). */
    public static class ShootParam {
        private String fileSuffix = "";
        private List<CameraLensType> payloadLensIndex = new ArrayList<>();
        private boolean useGlobalPayloadLensIndex;

        public String getFileSuffix() { return fileSuffix; }
        public void setFileSuffix(String fileSuffix) { this.fileSuffix = fileSuffix; }
        public List<CameraLensType> getPayloadLensIndex() { return payloadLensIndex; }
        public void setPayloadLensIndex(List<CameraLensType> lenses) { payloadLensIndex = lenses; }
        public boolean getUseGlobalPayloadLensIndex() { return useGlobalPayloadLensIndex; }
        public void setUseGlobalPayloadLensIndex(boolean value) { useGlobalPayloadLensIndex = value; }
    }

    /** Interval shooting: a photo every interval seconds. */
    public static class TimeLapseParam extends ShootParam {
        private double interval;

        public double getInterval() { return interval; }
        public void setInterval(double interval) { this.interval = interval; }
    }

    public static class GimbalRotateParam {
        private double pitch;
        private double yaw;

        public double getPitch() { return pitch; }
        public void setPitch(double pitch) { this.pitch = pitch; }
        public double getYaw() { return yaw; }
        public void setYaw(double yaw) { this.yaw = yaw; }
    }

    public static class ZoomParam {
        private double focalLength;

        public double getFocalLength() { return focalLength; }
        public void setFocalLength(double focalLength) { this.focalLength = focalLength; }
    }

    public static class RotateYawParam {
        private double heading;

        public double getHeading() { return heading; }
        public void setHeading(double heading) { this.heading = heading; }
    }

    public static class HoverParam {
        private double hoverTime;

        public double getHoverTime() { return hoverTime; }
        public void setHoverTime(double hoverTime) { this.hoverTime = hoverTime; }
    }

    public static class DirNameParam {
        private String directoryName = "";

        public String getDirectoryName() { return directoryName; }
        public void setDirectoryName(String directoryName) { this.directoryName = directoryName; }
    }
}
