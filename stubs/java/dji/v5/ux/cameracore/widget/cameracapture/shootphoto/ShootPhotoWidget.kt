// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the shutter button, a plain widget
// whose call (and tap) takes a photo on its camera over the SDK's shoot action.
package dji.v5.ux.cameracore.widget.cameracapture.shootphoto

import android.content.Context
import android.util.AttributeSet
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.widget.CameraSourceWidget
import dji.v5.ux.core.util.UxErrorHandle

class ShootPhotoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraSourceWidget(context, attrs, defStyleAttr) {

    init {
        setOnClickListener { actionOnShootingPhoto() }
    }

    fun actionOnShootingPhoto() {
        DJISDKModel.getInstance().performActionWithOutResult(KeyTools.createKey(CameraKey.KeyStartShootPhoto, cameraIndex))
            .subscribe({}, UxErrorHandle.logErrorConsumer("ShootPhotoWidget", "shoot photo: "))
    }
}
