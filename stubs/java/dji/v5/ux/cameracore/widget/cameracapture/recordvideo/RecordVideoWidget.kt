// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the record button, a plain widget
// whose calls (and taps) start and stop recording on its camera over the SDK's record actions.
package dji.v5.ux.cameracore.widget.cameracapture.recordvideo

import android.content.Context
import android.util.AttributeSet
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.widget.CameraSourceWidget
import dji.v5.ux.core.util.UxErrorHandle

class RecordVideoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraSourceWidget(context, attrs, defStyleAttr) {
    private val sdk = DJISDKModel.getInstance()

    init {
        setOnClickListener {
            if (sdk.getValue(KeyTools.createKey(CameraKey.KeyIsRecording, cameraIndex)) == true) stopRecording()
            else startRecording()
        }
    }

    fun startRecording() {
        sdk.performActionWithOutResult(KeyTools.createKey(CameraKey.KeyStartRecord, cameraIndex))
            .subscribe({}, UxErrorHandle.logErrorConsumer("RecordVideoWidget", "start recording: "))
    }

    fun stopRecording() {
        sdk.performActionWithOutResult(KeyTools.createKey(CameraKey.KeyStopRecord, cameraIndex))
            .subscribe({}, UxErrorHandle.logErrorConsumer("RecordVideoWidget", "stop recording: "))
    }
}
