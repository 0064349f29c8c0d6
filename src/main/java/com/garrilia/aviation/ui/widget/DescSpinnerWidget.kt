/*
 * Builds a settings row that pairs a dropdown spinner with an optional "follow" checkbox and a
 * seek bar mirrored by a numeric text editor. The init block runs three steps in a fixed order:
 * initView inflates the binding and creates the adapter, initListener attaches that adapter and
 * the listeners, and initAttrs reads the XML attributes, whose entries and press_value then flow
 * through those listeners. Callbacks are only registered later through addOnItemSelectedListener,
 * so changes made while the attributes are applied reach no caller. mSelectedPosition is shared by
 * the selection listener, select() and the dropdown row colouring.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garrilia.aviation.databinding.WidgetDescSpinnerBinding

import dji.v5.ux.R
import dji.v5.ux.core.base.DividerConstraintLayout
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.show

import me.hgj.jetpackmvvm.util.LogUtils

class DescSpinnerWidget @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : DividerConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "DescSpinnerWidget"
    }

    /**
     * Assigned only in initView, which must run before any other step touches the views.
     */
    private lateinit var mBinding: WidgetDescSpinnerBinding

    /**
     * Created in initView; it is nullable, but it is always set once construction finishes.
     */
    private var mAdapter: ArrayAdapter<String>? = null
    private var mSelectedListener: ((position: Int) -> Unit)? = null
    private var onCheckListener: ((isChecked: Boolean) -> Unit)? = null
    private var onChangeListener: ((value: String) -> Unit)? = null

    /**
     * Starts at 0, matching the spinner's default first item, so the spinner's initial selection
     * event is ignored rather than reported.
     */
    private var mSelectedPosition: Int = 0
    /**
     * Holds the uxsdk_max attribute as text; it is written only in initAttrs.
     */
    private var max = "1"

    init {
        initView()
        initListener()
        initAttrs()
    }

    /**
     * 旋转监听回调，回调的是spinner 位置选择
     * @param listener (position: Int) -> Unit 旋转监听
     * @param checkListener (isChecked: Boolean) -> Unit 复选框监听监听
     * @param changeListener ((value: String) -> Unit) 进度条监听
     */
    fun addOnItemSelectedListener(
        listener: ((position: Int) -> Unit)? = null,
        checkListener: ((isChecked: Boolean) -> Unit)? = null,
        changeListener: ((value: String) -> Unit)? = null
    ) {
        // Each call replaces all three callbacks, so an omitted argument clears the callback
        // registered before it.
        mSelectedListener = listener
        onCheckListener = checkListener
        onChangeListener = changeListener
    }

    private fun initView() {
        mBinding = WidgetDescSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
        mAdapter = object: ArrayAdapter<String>(context, R.layout.uxsdk_spinner_item_bord) {

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
                val view = super.getDropDownView(position, convertView, parent)
                if (view != null) {
                    val tv = view as TextView
                    // Rows are recycled, so a row that got alpha 0 at a later position can come
                    // back as position 0; setting 255 here restores its drawable.
                    if (position != 0) {
                        // Hide the right drawable on every item except the first
                        if (checkRightCompoundDrawable(tv)) {
                            // mutate() gives this view its own drawable state, so changing the
                            // alpha does not fade the drawable in other rows loaded from the same
                            // resource.
                            val drawableRight = tv.compoundDrawables[2].mutate()
                            drawableRight.alpha = 0
                            tv.setCompoundDrawables(null, null, drawableRight, null)
                        }
                    } else if (checkRightCompoundDrawable(tv)) {
                        tv.compoundDrawables[2].mutate().alpha = 255
                    }
                    // The highlight follows mSelectedPosition, the last accepted choice, rather
                    // than whatever row is under the finger.
                    if (mSelectedPosition == position) {
                        tv.setTextColor(ContextCompat.getColor(context, R.color.uxsdk_white))
                    } else {
                        tv.setTextColor(ContextCompat.getColor(context, R.color.uxsdk_white_75_percent))
                    }
                }
                return view
            }

            // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right
            // drawable.
            private fun checkRightCompoundDrawable(view: TextView?): Boolean {
                return view != null && view.compoundDrawables.size == 4 && view.compoundDrawables[2] != null
            }
        }
        mAdapter!!.setDropDownViewResource(R.layout.uxsdk_spinner_item_drop)
    }

    private fun initListener() {
        // With saving off, the spinner does not restore an old selection on its own, which would
        // leave it out of step with mSelectedPosition after a restore.
        mBinding.spinner.isSaveEnabled = false
        mBinding.spinner.adapter = mAdapter
        mBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                LogUtils.warnInfo(TAG, "onItemSelected , mSelectedPosition=$mSelectedPosition,position=$position")
                // select() updates mSelectedPosition before the spinner's asynchronous callback
                // arrives, so programmatic selections also stop here and never reach
                // mSelectedListener.
                if(mSelectedPosition == position) {
                    return
                }
                mBinding.spinner.setSelection(position, true)
                // The listener runs before mSelectedPosition is updated, so a getSelectPosition()
                // call inside it still returns the previous position.
                mSelectedListener?.invoke(position)
                mSelectedPosition = position
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                LogUtils.warnInfo(TAG, "onNothingSelected")
            }
        }

        // Checking the box disables the widget (and therefore the spinner, through setEnabled),
        // and unchecking it enables it again.
        mBinding.checkboxFollowRouter.setOnCheckedChangeListener { _, isChecked ->
            this.isEnabled = !isChecked
            onCheckListener?.invoke(isChecked)
        }

        mBinding.editor.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Clamps typed input into the bar's range. For example, with max 100, typing "150"
            // resets the text to "100" and sets progress to 100. The setText calls re-enter this
            // watcher, and the nested call alone notifies onChangeListener.
            override fun afterTextChanged(p0: Editable?) {
                val minProgress: Int = mBinding.statusWidgetProgress.min
                val maxProgress: Int = mBinding.statusWidgetProgress.max
                var currPrssure: Int
                if (p0.isNullOrBlank() ) {
                    //  输入为空时进度回到最小值
                    reasonableRange(minProgress)
                }
                // Empty, non-numeric or overflowing text all parse to 0. With min 0, clearing the
                // field leaves the text empty, sets the bar to 0 and reports "0"; with min 10, the
                // text is rewritten to "10".
                currPrssure = (p0?.toString()?.toIntOrNull()) ?: 0
                if (currPrssure > maxProgress) {
                    mBinding.editor.setText(maxProgress.toString())
                    return
                }
                if (currPrssure < minProgress) {
                    mBinding.editor.setText(minProgress.toString())
                    return
                }
                // Setting the progress calls onProgressChanged, which finds the editor already
                // holding the same number and returns, so the two listeners do not loop.
                reasonableRange(currPrssure)
                mBinding.editor.setSelection(mBinding.editor.text.length)

                onChangeListener?.invoke(currPrssure.toString())

            }
        })

        mBinding.statusWidgetProgress.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Text that cannot be parsed becomes -1, so it fails the match and the editor is
                // rewritten with the bar's value.
                val currPrssure = mBinding.editor.text.toString().toIntOrNull() ?: -1
                if (p1 == currPrssure) {
                    return
                }
                // This setText goes through afterTextChanged, which is how a drag reaches
                // onChangeListener: dragging from 40 to 41 writes "41", the progress is already
                // 41, and "41" is reported.
                mBinding.editor.setText(p1.toString())
                mBinding.editor.setSelection(mBinding.editor.text.length)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
    }

    private fun initAttrs() {
        // Resolves the attributes against the theme, using defStyleAttr as the default style.
        val typedArray = context.theme.obtainStyledAttributes(attrs, com.garrilia.aviation.R.styleable.DescSpinnerWidget, defStyleAttr, 0)
        if (typedArray.hasValue(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_summary)) {
            mBinding.summary.show()
            mBinding.summary.text = typedArray.getString(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_summary)
        } else {
            mBinding.summary.hide()
        }

        if (typedArray.hasValue(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_desc)) {
            mBinding.desc.show()
            mBinding.desc.text = typedArray.getString(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_desc)
        } else {
            mBinding.desc.hide()
        }

        // Only whether the attribute is present matters here; its value is never read.
        if (typedArray.hasValue(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_follow_show)) {
            mBinding.checkboxFollowRouter.show()

        } else {
            mBinding.checkboxFollowRouter.hide()
        }


        // The bar's range is set before press_value is applied below, so the watcher clamps that
        // initial text against the final min and max.
        if (typedArray.hasValue(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_min)) {
            val min = typedArray.getString(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_min)
            mBinding.progressMin.text  = min
            mBinding.statusWidgetProgress.min = min!!.toInt()
        } else {
            mBinding.progressMin.text  = "0"
        }

        if (typedArray.hasValue(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_max)) {
            val max = typedArray.getString(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_max)
            this@DescSpinnerWidget.max = max.toString()
            mBinding.progressMax.text = this@DescSpinnerWidget.max
            mBinding.statusWidgetProgress.max = this@DescSpinnerWidget.max.toInt()
        } else {
            // Without uxsdk_max, the label shows the bar's existing max.
            mBinding.progressMax.text = mBinding.statusWidgetProgress.max.toString()
        }

        // The text array is copied to plain strings; a missing or empty array leaves the adapter's
        // list unchanged.
        if (typedArray.hasValue(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_entries)) {
            val entries = typedArray.getTextArray(com.garrilia.aviation.R.styleable.DescSpinnerWidget_uxsdk_entries)
            if (entries != null && entries.isNotEmpty()) {
                val newEntries = ArrayList<String>(entries.size)
                for (item in entries) {
                    newEntries.add(item.toString())
                }
                setEntries(newEntries)
            }
        }

        // setText runs the text watcher, which clamps the value and moves the bar before the
        // progress is assigned directly.
        if (typedArray.hasValue(com.garrilia.aviation.R.styleable.DescSpinnerWidget_press_value)) {
            val pressValue = typedArray.getString(com.garrilia.aviation.R.styleable.DescSpinnerWidget_press_value)
            mBinding.editor.setText(pressValue)
            mBinding.statusWidgetProgress.progress = pressValue!!.toInt()
            mBinding.editor.visibility = View.VISIBLE
            mBinding.statusWidgetProgress.visibility = VISIBLE
        }
        // Every attribute read has to come before the recycle call.
        typedArray.recycle()
    }

    fun setSummaryText(summaryText: String) {
        // Returns early when the label already shows the same text, which skips both the show and
        // the reassignment.
        if (mBinding.summary.text != null && mBinding.summary.text == summaryText) {
            return
        }
        mBinding.summary.show()
        mBinding.summary.text = summaryText
    }

    /**
     * The resource-id overload always shows the label and sets the text, with no check for equal
     * text.
     */
    fun setSummaryText(summaryTextId: Int) {
        mBinding.summary.show()
        mBinding.summary.setText(summaryTextId)
    }

    fun setSDescText (descText: String) {
        if (mBinding.desc.text != null && mBinding.desc.text == descText) {
            return
        }
        mBinding.desc.show()
        mBinding.desc.text = descText
    }

    /**
     * Returns the TextView itself, so callers can change its styling as well as its text.
     */
    fun getDescText(): TextView {
        return mBinding.desc;
    }

    fun getSelectPosition(): Int {
        return mSelectedPosition
    }

    /**
     * ArrayAdapter notifies the spinner after clear and addAll; mSelectedPosition is left as it
     * was.
     */
    fun setEntries(entries: List<String>) {
        mAdapter?.clear()
        mAdapter?.addAll(entries)
    }

    /**
     * Only the spinner follows the enabled state; the editor, seek bar and checkbox keep their
     * own.
     */
    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        mBinding.spinner.isEnabled = enable
    }


    /**
     * Positions outside 0 until count are ignored: with 3 entries, select(3) changes nothing
     * except triggering a redraw.
     */
    fun select(position: Int) {
        if (position in 0 until (mAdapter?.count ?: -1)) {
            mBinding.spinner.setSelection(position, true)
            mSelectedPosition = position
        }
        invalidate()
    }

    /**
     * Changing the checked state fires the checkbox listener, so this toggles the widget's enabled
     * state and calls onCheckListener just as a tap would.
     */
    fun isCheckbox(isCheckbox: Boolean) {
        mBinding.checkboxFollowRouter.isChecked = isCheckbox;
    }

    /**
     * The bar, the editor and both range labels always share one visibility; calling with no
     * argument shows them all.
     */
    fun isShowProgress(vis: Int  = View.VISIBLE) {
        mBinding.progressMax.visibility = vis
        mBinding.progressMin.visibility = vis
        mBinding.statusWidgetProgress.visibility = vis
        mBinding.editor.visibility = vis
    }

    /**
     * ProgressBar clamps the value into its min..max range, and the resulting progress change is
     * copied into the editor by onProgressChanged.
     */
    fun reasonableRange(range: Int) {
        mBinding.statusWidgetProgress.progress = range
    }
}
