// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the take-off button, a plain
// widget; a tap lands the aircraft when it flies, otherwise takes off, over the SDK's flight actions.
package dji.v5.ux.flight.takeoff

import android.content.Context
import android.util.AttributeSet
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.util.UxErrorHandle

class TakeOffWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr) {

    init {
        setOnClickListener {
            val sdk = DJISDKModel.getInstance()
            val main = ComponentIndexType.LEFT_OR_MAIN
            val action = if (sdk.getValue(KeyTools.createKey(FlightControllerKey.KeyIsFlying)) == true)
                KeyTools.createKey(FlightControllerKey.KeyStartAutoLanding, main)
            else KeyTools.createKey(FlightControllerKey.KeyStartTakeoff, main)
            sdk.performActionWithOutResult(action).subscribe({}, UxErrorHandle.logErrorConsumer("TakeOffWidget", "take off / land: "))
        }
    }
}
