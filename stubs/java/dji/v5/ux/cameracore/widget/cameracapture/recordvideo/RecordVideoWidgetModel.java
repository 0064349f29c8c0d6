// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the members this project calls.
package dji.v5.ux.cameracore.widget.cameracapture.recordvideo;

public class RecordVideoWidgetModel {
    public enum RecordingState { UNKNOWN }
}
