/*
 * A configurable row widget for a mission action editor: it inflates its own layout, and XML
 * attributes decide which parts show, such as a title, a min/max progress bar with an editor, a
 * file name and lens check boxes. The host hooks in through two callbacks: one fires when the
 * preview image is pressed, the other receives the list of chosen camera lenses after each
 * check-box change. The widget keeps that lens list itself, starting with WIDE only, and refuses
 * to let it become empty.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.ItemActionLayoutBinding
import com.garrilia.aviation.utils.ToastUtils
import dji.sdk.wpmz.value.mission.CameraLensType
import dji.v5.ux.core.base.DividerConstraintLayout

class ActionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : DividerConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set before initialize runs, because every attribute branch there writes to a bound
     * view.
     */
    private lateinit var mBinding: ItemActionLayoutBinding

    private var onClickMove: (() -> Unit)? = null
    private var storeLens: ((ArrayList<CameraLensType>) -> Unit)? = null

    /**
     * Holds the max attribute text, or "1" if it is absent.
     */
    private var max = "1"
    /**
     * This exact list object is passed to storeLens on every change, so a receiver holding onto it
     * sees later edits.
     */
    private val cameraTypeValue = arrayListOf<CameraLensType>(CameraLensType.WIDE)

    init {
        val from = LayoutInflater.from(context)
        // Inflation comes first so that initialize and initView find their views; the layout is
        // attached to this widget as its parent.
        mBinding = ItemActionLayoutBinding.inflate(from, this, true)
        initialize(context, attrs, defStyleAttr)
        initView()
    }

    fun setStoreLens(storeLens: ((ArrayList<CameraLensType>) -> Unit)? = null) {
        this.storeLens = storeLens
    }

    fun setOnClickMove(onClickMove: (() -> Unit)? = null) {
        this.onClickMove = onClickMove
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.AirRouteActionWidget, defStyleAttr, 0
            )
        // Only the attribute's presence counts, not its value; without it, three lens boxes are
        // shown and rbAirRoute is hidden.
        if (array.hasValue(R.styleable.AirRouteActionWidget_isItem)) {
            mBinding.groupTitle.visibility = View.VISIBLE
        } else {
            mBinding.rbZoom.visibility = View.VISIBLE
            mBinding.rbInfrared.visibility = View.VISIBLE
            mBinding.rbWideAngle.visibility = View.VISIBLE
            mBinding.rbAirRoute.visibility = View.GONE
        }

        if (array.hasValue(R.styleable.AirRouteActionWidget_title)) {
            mBinding.tvTitle.text = array.getString(R.styleable.AirRouteActionWidget_title)
        }
        if (array.hasValue(R.styleable.AirRouteActionWidget_uxsdk_min)) {
            val string = array.getString(R.styleable.AirRouteActionWidget_uxsdk_min)
            mBinding.progressMin.text = string
            // The min attribute must be integer text, or this conversion throws during
            // construction.
            mBinding.progress.min = string?.toInt()!!
            mBinding.groupProgress.visibility = View.VISIBLE
        } else {
            mBinding.progressMin.text = "0"
        }
        if (array.hasValue(R.styleable.AirRouteActionWidget_uxsdk_max)) {
            max = array.getString(R.styleable.AirRouteActionWidget_uxsdk_max).toString()
            mBinding.progressMax.text = max
            mBinding.progress.max = max.toInt()
        } else {
            mBinding.progressMax.text = "0"
        }
        if (array.hasValue(R.styleable.AirRouteActionWidget_press)) {
            val string = array.getString(R.styleable.AirRouteActionWidget_press)
            mBinding.editor.setText(string)
            mBinding.progress.progress = string?.toInt()!!
        }
        if (array.hasValue(R.styleable.AirRouteActionWidget_isFile)) {
            mBinding.filePathName.visibility = View.VISIBLE
        } else {
            // Without isFile, the file name keeps its layout visibility but loses its compound
            // drawables.
            mBinding.filePathName.setCompoundDrawables(null, null, null, null)
        }
        // This check runs after isItem, so isStore wins and shows rbAirRoute even when the else
        // branch above hid it.
        if (array.hasValue(R.styleable.AirRouteActionWidget_isStore)) {
            mBinding.rbZoom.visibility = View.VISIBLE
            mBinding.rbInfrared.visibility = View.VISIBLE
            mBinding.rbWideAngle.visibility = View.VISIBLE
            mBinding.rbAirRoute.visibility = View.VISIBLE
        }
        // The styled array is released only after every attribute has been read.
        array.recycle()
    }

    private fun initView() {
        //点击移动 动作预览
        mBinding.img.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                onClickMove?.invoke()
            }
            // Returning true consumes every touch event; the callback runs once per press, on
            // ACTION_DOWN only.
            true
        }
        mBinding.rbAirRoute.setOnCheckedChangeListener { _, _ ->
        }

        mBinding.rbInfrared.setOnCheckedChangeListener { _, b ->
            if (b) {
                if (!cameraTypeValue.contains(CameraLensType.IR)) cameraTypeValue.add(CameraLensType.IR)
            } else {
                // The size check stops the list from becoming empty: the box is re-checked, which
                // calls this listener again with true, and contains() prevents a duplicate. For
                // example, with the list [IR], unchecking IR keeps [IR], and storeLens gets it
                // twice.
                if (cameraTypeValue.size == 1) {
                    ToastUtils.showToast("至少选择一种照片存储方式")
                    mBinding.rbInfrared.isChecked = true
                } else {
                    cameraTypeValue.remove(CameraLensType.IR)
                }
            }
            storeLens?.invoke(cameraTypeValue)
        }
        mBinding.rbZoom.setOnCheckedChangeListener { _, b ->
            if (b) {
                if (!cameraTypeValue.contains(CameraLensType.ZOOM)) cameraTypeValue.add(CameraLensType.ZOOM)
            } else {
                // Same rule as for infrared: the last remaining lens cannot be unchecked.
                if (cameraTypeValue.size == 1) {
                    ToastUtils.showToast("至少选择一种照片存储方式")
                    mBinding.rbZoom.isChecked = true
                } else {
                    cameraTypeValue.remove(CameraLensType.ZOOM)
                }
            }
            storeLens?.invoke(cameraTypeValue)
        }
        mBinding.rbWideAngle.setOnCheckedChangeListener { _, b ->
            if (b) {
                if (!cameraTypeValue.contains(CameraLensType.WIDE)) cameraTypeValue.add(CameraLensType.WIDE)
            } else {
                // WIDE is the starting entry, so unchecking it first, with nothing else chosen, is
                // refused and the box is re-checked.
                if (cameraTypeValue.size == 1) {
                    ToastUtils.showToast("至少选择一种照片存储方式")
                    mBinding.rbWideAngle.isChecked = true
                } else {
                    cameraTypeValue.remove(CameraLensType.WIDE)
                }
            }
            // The callback runs even when a refused uncheck leaves the list unchanged.
            storeLens?.invoke(cameraTypeValue)
        }
    }
}
