/*
 * Shows a coordinate in two text fields and moves it by a fixed step when one of four arrow views
 * is clicked, then passes the new coordinate to a registered callback. setLatLng must run before
 * any arrow click, because onClick reads the stored coordinate with non-null assertions. Each
 * arrow click goes back through setLatLng, so the stored value and the displayed text always
 * change together.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.amap.api.maps.model.LatLng
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.WidgetUpdateLatlngBinding

import dji.v5.ux.core.base.DividerConstraintLayout

class UpdateLatLngWidget @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : DividerConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var latLng: LatLng? = null
    private lateinit var mBinding: WidgetUpdateLatlngBinding

    private var onCall: ((LatLng) -> Unit)? = null
    fun setOnCall(onCall: ((LatLng) -> Unit)? = null) {
        this.onCall = onCall
    }

    init {
        mBinding = WidgetUpdateLatlngBinding.inflate(LayoutInflater.from(context), this, true)
        // Hands this listener to the binding so that clicks wired in the layout arrive at onClick
        // below.
        mBinding.onClick = this
    }

    // Step applied to latitude/longitude per arrow click
    private val sum = 0.00001

    fun setLatLng(latLng: LatLng): LatLng {
        this.latLng = latLng
        // Seven decimals are enough to show the step: one click moves 30.1234500 to 30.1234600.
        mBinding.edtLatitude.setText("%.7f".format(latLng.latitude))
        mBinding.edtLongitude.setText("%.7f".format(latLng.longitude))
        return latLng
    }

    override fun onClick(v: View) {
        // Left and right change only the longitude, and up and down change only the latitude; the
        // value returned by setLatLng becomes the argument for the callback.
        val latLng = when (v.id) {
            R.id.iv_arrow_left -> {
                setLatLng(
                    LatLng(
                        this.latLng?.latitude!!,
                        this.latLng?.longitude!!.minus(sum)
                    )
                )
            }

            R.id.iv_arrow_right -> {
                setLatLng(
                    LatLng(
                        this.latLng?.latitude!!, this.latLng?.longitude!!.plus(sum)
                    )
                )
            }

            R.id.iv_arrow_up -> {
                setLatLng(
                    LatLng(
                        this.latLng?.latitude!!.plus(sum), this.latLng?.longitude!!
                    )
                )
            }

            R.id.iv_arrow_down -> {
                setLatLng(
                    LatLng(
                        this.latLng?.latitude!!.minus(sum), this.latLng?.longitude!!
                    )
                )
            }

            else -> {
                null
            }
        }
        onCall?.invoke(latLng!!)

    }

}
