// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): told when an FPV widget's video
// source changes.
package dji.v5.ux.core.widget.fpv;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;

public interface FPVStreamSourceListener {
    void onStreamSourceUpdated(ComponentIndexType devicePosition, CameraLensType lensType);
}
