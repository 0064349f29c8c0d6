// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the return-home button, a plain
// widget; a tap sends the aircraft home over the SDK's go-home action.
package dji.v5.ux.flight.returnhome

import android.content.Context
import android.util.AttributeSet
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.util.UxErrorHandle

class ReturnHomeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr) {

    init {
        setOnClickListener {
            DJISDKModel.getInstance()
                .performActionWithOutResult(KeyTools.createKey(FlightControllerKey.KeyStartGoHome, ComponentIndexType.LEFT_OR_MAIN))
                .subscribe({}, UxErrorHandle.logErrorConsumer("ReturnHomeWidget", "go home: "))
        }
    }
}
