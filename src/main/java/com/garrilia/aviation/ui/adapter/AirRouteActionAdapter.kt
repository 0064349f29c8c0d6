/*
 * Binds waypoint actions to list rows, with controls that change each action's parameters. A row
 * can show a title, a file path, a seek bar paired with a number editor, and three lens checkboxes
 * plus a route-wide lens toggle. `convert` hides all groups and detaches the row's old listeners.
 * It then fills the views through `transItemViewDate` and attaches new listeners that write edits
 * back into the item's `actionInfo`. The shared `isExecute` flag silences the three lens listeners
 * while code sets their checked state. `editorWatchers` tracks each holder's current text watcher
 * so the watcher can be removed when the holder is reused.
 */
package com.garrilia.aviation.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dji.wpmzsdk.common.utils.kml.model.WaypointActionType
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.ItemAirRouteActionLayoutBinding
import com.garrilia.aviation.model.AirRouteActionBean
import com.garrilia.aviation.utils.ToastUtils
import com.garrilia.aviation.utils.map.KMZUtil
import com.garrilia.aviation.vm.AddAirRouteVM
import dji.sdk.wpmz.value.mission.CameraLensType

/**
 * `mAddRouteVM` supplies `cameraTypeValue`, the route-wide lens list shown when a row's
 * `rbAirRoute` box is checked.
 */
class AirRouteActionAdapter(
    var mAddRouteVM: AddAirRouteVM
) :
    BaseQuickAdapter<AirRouteActionBean, BaseDataBindingHolder<ItemAirRouteActionLayoutBinding>>(
        R.layout.item_air_route_action_layout
    ) {

    /**
     * Called with the row's holder when its `img` view receives `ACTION_DOWN`.
     */
    var onClickDrag: ((RecyclerView.ViewHolder) -> Unit)? = null
    /**
     * Called with the item and the holder's `layoutPosition` when the row's file path text is
     * tapped.
     */
    var onFileClick: ((AirRouteActionBean, Int) -> Unit)? = null
    /**
     * One flag for all rows. While it is false, the wide, zoom and infrared listeners return
     * without touching any lens list. `transItemViewDate`, `transItemCheckView` and the lens
     * listeners clear it around their own `isChecked` writes.
     */
    var isExecute = true
    /**
     * Keyed by holder, so each holder has at most one entry. `convert` removes the stored watcher
     * from the editor before adding a new one. Without that, a reused holder would keep a watcher
     * that writes into the item it showed before.
     */
    private val editorWatchers =
        mutableMapOf<BaseDataBindingHolder<ItemAirRouteActionLayoutBinding>, TextWatcher>()
    /**
     * Assigns `onClickDrag`; calling it with no argument clears the callback.
     */
    fun setOnClickDrags(onItemLongOnClicks: ((RecyclerView.ViewHolder) -> Unit)? = null) {
        onClickDrag = onItemLongOnClicks
    }

    fun setOnFileClicks(onFileClick: ((AirRouteActionBean, Int) -> Unit)? = null) {
        this.onFileClick = onFileClick
    }

    /**
     * Order matters here. Visibility is reset, old listeners are detached, views are filled, and
     * only then are new listeners attached. This keeps the programmatic `setText`, `progress` and
     * `isChecked` writes during filling from reaching listeners bound to a previous item.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemAirRouteActionLayoutBinding>,
        item: AirRouteActionBean
    ) {
        // Captured once; the seek bar listener and the text watcher below write through this
        // reference.
        val actionInfo = item.actionInfo
        //默认设置都不可见
        holder.dataBinding?.groupTitle?.visibility = View.GONE
        holder.dataBinding?.groupProgress?.visibility = View.GONE
        holder.dataBinding?.filePathName?.visibility = View.GONE
        holder.dataBinding?.groupCheck?.visibility = View.GONE
        // For example, `STAY` shows the title and seek bar, `CAMERA_MKDIR` shows the title and
        // file path, and `START_TAKE_PHOTO` shows the title, file path and lens boxes. Types not
        // listed keep everything hidden.
        when (item.actionType) {
            WaypointActionType.START_TAKE_PHOTO, WaypointActionType.START_RECORD -> {
                holder.dataBinding?.groupTitle?.visibility = View.VISIBLE
                holder.dataBinding?.filePathName?.visibility = View.VISIBLE
                holder.dataBinding?.groupCheck?.visibility = View.VISIBLE
            }

            WaypointActionType.STOP_RECORD, WaypointActionType.STOP_INTERVAL_SHOT -> {
                holder.dataBinding?.groupTitle?.visibility = View.VISIBLE
            }

            WaypointActionType.CAMERA_MKDIR -> {
                holder.dataBinding?.groupTitle?.visibility = View.VISIBLE
                holder.dataBinding?.filePathName?.visibility = View.VISIBLE
            }

            WaypointActionType.GIMBAL_PITCH, WaypointActionType.GIMBAL_YAW, WaypointActionType.CAMERA_ZOOM, WaypointActionType.ROTATE_AIRCRAFT, WaypointActionType.STAY -> {
                holder.dataBinding?.groupTitle?.visibility = View.VISIBLE
                holder.dataBinding?.groupProgress?.visibility = View.VISIBLE
            }

            WaypointActionType.START_TIME_INTERVAL_SHOT, WaypointActionType.START_DISTANCE_INTERVAL_SHOT -> {
                holder.dataBinding?.groupTitle?.visibility = View.VISIBLE
                holder.dataBinding?.groupProgress?.visibility = View.VISIBLE
                holder.dataBinding?.groupCheck?.visibility = View.VISIBLE
            }

            else -> {

            }
        }
        // The `rbAirRoute` and seek bar listeners are not guarded by `isExecute`. Clearing them
        // here stops the fill step from writing into the previously bound item.
        holder.dataBinding?.rbAirRoute?.setOnCheckedChangeListener(null)
        holder.dataBinding?.rbWideAngle?.setOnCheckedChangeListener(null)
        holder.dataBinding?.rbZoom?.setOnCheckedChangeListener(null)
        holder.dataBinding?.rbInfrared?.setOnCheckedChangeListener(null)
        holder.dataBinding?.progress?.setOnSeekBarChangeListener(null)
        editorWatchers.remove(holder)?.let { holder.dataBinding?.editor?.removeTextChangedListener(it) }
        transItemViewDate(holder, item)
        holder.dataBinding?.filePathName?.setOnClickListener {
            onFileClick?.invoke(item, holder.layoutPosition)
        }
        // Returning true consumes every touch on `img`, so only the press reaches `onClickDrag`.
        holder.dataBinding?.img?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onClickDrag?.invoke(holder)
            }
            true
        }
        // Returning false leaves the drag to the `SeekBar`, while the parent is told not to
        // intercept it.
        holder.dataBinding?.progress?.setOnTouchListener { v, event ->
            //阻止父布局拦截Touch事件
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // The lens boxes are locked or unlocked to match the `rbAirRoute` state just set by
        // `transItemViewDate`. The `!!` throws if the binding is null.
        setLensBoxLocked(
            holder.dataBinding?.rbAirRoute?.isChecked!!,
            holder.dataBinding?.rbZoom!!
        )
        setLensBoxLocked(
            holder.dataBinding?.rbAirRoute?.isChecked!!,
            holder.dataBinding?.rbInfrared!!
        )
        setLensBoxLocked(
            holder.dataBinding?.rbAirRoute?.isChecked!!,
            holder.dataBinding?.rbWideAngle!!
        )
        // Redraws the three boxes from the route-wide list (checked) or the item's own list
        // (unchecked). For photo, record and time-lapse actions it stores the choice in
        // `useGlobalPayloadLensIndex`. It then locks the boxes when checked and unlocks them when
        // not.
        holder.dataBinding?.rbAirRoute?.setOnCheckedChangeListener { buttonView, isChecked ->
            transItemCheckView(isChecked, holder, item)
            when (item.actionType) {
                WaypointActionType.START_TAKE_PHOTO -> {
                    item.actionInfo?.takePhotoParam?.useGlobalPayloadLensIndex = isChecked
                }

                WaypointActionType.START_RECORD -> {
                    item.actionInfo?.startRecordParam?.useGlobalPayloadLensIndex = isChecked
                }

                WaypointActionType.START_TIME_INTERVAL_SHOT -> {
                    item.actionInfo?.startTimeLapseParam?.useGlobalPayloadLensIndex = isChecked
                }

                else -> {

                }
            }
            setLensBoxLocked(isChecked, holder.dataBinding?.rbZoom!!)
            setLensBoxLocked(isChecked, holder.dataBinding?.rbInfrared!!)
            setLensBoxLocked(isChecked, holder.dataBinding?.rbWideAngle!!)
        }
        // The list is taken from the photo or time-lapse parameters for those types, and from
        // `startRecordParam` for all others. Checking the box adds `WIDE`. Unchecking removes it
        // unless the list has one entry. In that case the box is set checked again with
        // `isExecute` false, so this listener skips the nested callback and the list stays as it
        // was.
        holder.dataBinding?.rbWideAngle?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isExecute) {
                var list: MutableList<CameraLensType>? = null
                when (item.actionType) {
                    WaypointActionType.START_TAKE_PHOTO -> {
                        list = item.actionInfo?.takePhotoParam?.payloadLensIndex
                    }

                    WaypointActionType.START_TIME_INTERVAL_SHOT -> {
                        list = item.actionInfo?.startTimeLapseParam?.payloadLensIndex
                    }

                    else -> {
                        list = item.actionInfo?.startRecordParam?.payloadLensIndex
                    }
                }
                if (isChecked) {
                    list?.add(CameraLensType.WIDE)
                } else {
                    if (list != null && list.size == 1) {
                        isExecute = false
                        holder.dataBinding?.rbWideAngle?.isChecked = true
                        isExecute = true
                    } else {
                        list?.remove(CameraLensType.WIDE)
                    }
                }
            }
        }
        // Same add, remove and keep-one rule as the wide box, applied to `ZOOM`.
        holder.dataBinding?.rbZoom?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isExecute) {
                var list: MutableList<CameraLensType>? = null
                when (item.actionType) {
                    WaypointActionType.START_TAKE_PHOTO -> {
                        list = item.actionInfo?.takePhotoParam?.payloadLensIndex
                    }

                    WaypointActionType.START_TIME_INTERVAL_SHOT -> {
                        list = item.actionInfo?.startTimeLapseParam?.payloadLensIndex
                    }

                    else -> {
                        list = item.actionInfo?.startRecordParam?.payloadLensIndex
                    }
                }
                if (isChecked) {
                    list?.add(CameraLensType.ZOOM)
                } else {
                    if (list != null && list.size == 1) {
                        isExecute = false
                        holder.dataBinding?.rbZoom?.isChecked = true
                        isExecute = true
                    } else {
                        list?.remove(CameraLensType.ZOOM)
                    }
                }
            }

        }
        // Same add, remove and keep-one rule as the wide box, applied to `IR`; an unparseable
        // editor value does not matter here.
        holder.dataBinding?.rbInfrared?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isExecute) {
                var list: MutableList<CameraLensType>? = null
                when (item.actionType) {
                    WaypointActionType.START_TAKE_PHOTO -> {
                        list = item.actionInfo?.takePhotoParam?.payloadLensIndex
                    }

                    WaypointActionType.START_TIME_INTERVAL_SHOT -> {
                        list = item.actionInfo?.startTimeLapseParam?.payloadLensIndex
                    }

                    else -> {
                        list = item.actionInfo?.startRecordParam?.payloadLensIndex
                    }
                }
                if (isChecked) {
                    list?.add(CameraLensType.IR)
                } else {
                    if (list != null && list.size == 1) {
                        isExecute = false
                        holder.dataBinding?.rbInfrared?.isChecked = true
                        isExecute = true
                    } else {
                        list?.remove(CameraLensType.IR)
                    }
                }
            }
        }
        holder.dataBinding?.progress?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // The editor text is parsed, with `-1` used when it is not a number. Nothing happens
            // when it already equals `progress`. That check stops a loop: the watcher sets
            // `progress`, this callback sees the matching text and does not call `setText` again.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (holder.dataBinding?.editor?.text.toString().toIntOrNull() ?: -1 != progress
                ) {
                    holder.dataBinding?.editor?.setText(progress.toString())
                    // Keeps the caret at the end after the text is replaced.
                    holder.dataBinding?.editor?.setSelection(holder.dataBinding?.editor?.text?.length!!)
                    // The bar value is stored as a double in the parameter that matches the action
                    // type. Types without a branch change the editor only.
                    when (item.actionType) {
                        WaypointActionType.GIMBAL_PITCH -> {
                            actionInfo?.gimbalRotateParam?.setPitch(progress.toDouble())
                        }

                        WaypointActionType.GIMBAL_YAW -> {
                            actionInfo?.gimbalRotateParam?.setYaw(progress.toDouble())
                        }

                        WaypointActionType.CAMERA_ZOOM -> {
                            actionInfo?.zoomParam?.setFocalLength(progress.toDouble())
                        }

                        WaypointActionType.START_TIME_INTERVAL_SHOT -> {
                            actionInfo?.startTimeLapseParam?.setInterval(progress.toDouble())
                        }

                        WaypointActionType.STAY -> {
                            actionInfo?.aircraftHoverParam?.setHoverTime(progress.toDouble())
                        }

                        WaypointActionType.ROTATE_AIRCRAFT -> {
                            actionInfo?.aircraftRotateYawParam?.setHeading(progress.toDouble())
                        }

                        else -> {

                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        }
        )
        val editorWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads the bar's current range, parses the text (non-numbers become 0) and clamps it.
            // If a value was clamped, the editor is rewritten, which re-enters this watcher with
            // an in-range value. For example, typing 250 on a yaw row (range -180..180) rewrites
            // the text to 180. A blank field first moves the bar to its minimum.
            override fun afterTextChanged(s: Editable?) {
                val min = holder.dataBinding?.progress?.min
                val max = holder.dataBinding?.progress?.max
                if (s.isNullOrBlank()) {
                    min?.let { holder.dataBinding?.progress?.progress = it.toInt() }
                }
                var intValue = s.toString().toIntOrNull() ?: 0
                if (intValue > max!!.toInt()) {
                    intValue = max.toInt()
                    holder.dataBinding?.editor?.setText(intValue.toString())
                }
                if (intValue < min!!.toInt()) {
                    intValue = min.toInt()
                    holder.dataBinding?.editor?.setText(intValue.toString())
                }
                // Setting `progress` fires `onProgressChanged`. Once the editor holds the same
                // number, that callback does nothing, so the value is not written twice through
                // the bar.
                holder.dataBinding?.progress?.progress = intValue
                holder.dataBinding?.editor?.setSelection(holder.dataBinding?.editor?.text?.length!!)
                when (item.actionType) {
                    WaypointActionType.GIMBAL_PITCH -> {
                        actionInfo?.gimbalRotateParam?.setPitch(intValue.toDouble())
                    }

                    WaypointActionType.GIMBAL_YAW -> {
                        actionInfo?.gimbalRotateParam?.setYaw(intValue.toDouble())
                    }

                    WaypointActionType.CAMERA_ZOOM -> {
                        actionInfo?.zoomParam?.setFocalLength(intValue.toDouble())
                    }

                    WaypointActionType.START_TIME_INTERVAL_SHOT -> {
                        actionInfo?.startTimeLapseParam?.setInterval(intValue.toDouble())
                    }

                    WaypointActionType.STAY -> {
                        actionInfo?.aircraftHoverParam?.setHoverTime(intValue.toDouble())
                    }

                    WaypointActionType.ROTATE_AIRCRAFT -> {
                        actionInfo?.aircraftRotateYawParam?.setHeading(intValue.toDouble())
                    }

                    else -> {

                    }
                }
            }

        }
        // Stored so that the next `convert` for this holder can detach this watcher.
        editorWatchers[holder] = editorWatcher
        holder.dataBinding?.editor?.addTextChangedListener(editorWatcher)
        // Removes the item from the adapter's data and animates the removal at the holder's
        // current position.
        holder.dataBinding?.delete?.setOnClickListener {
            this.data.remove(item)
            notifyItemRemoved(holder.layoutPosition)
        }

    }

    /**
     * Fills a row from its action. It sets the title and file path, the bar range, the editor text
     * and the `min`/`max` labels, then `rbAirRoute` and the lens boxes. `isExecute` is held false
     * throughout so the lens listeners ignore these writes. The seek bar and editor listeners are
     * already detached by `convert`.
     */
    private fun transItemViewDate(
        holder: BaseDataBindingHolder<ItemAirRouteActionLayoutBinding>,
        item: AirRouteActionBean
    ) {
        isExecute = false
        val actionInfo = item.actionInfo
        actionInfo?.let {
            holder.dataBinding?.let { dataBinding ->
                when (item.actionType) {
                    WaypointActionType.START_TAKE_PHOTO -> {
                        dataBinding.tvTitle.text = context.getString(R.string.take_photo)
                        dataBinding.filePathName.text =
                            KMZUtil.filePrefix + actionInfo.takePhotoParam?.fileSuffix
                        // The `!!` throws when `takePhotoParam` or its flag is null; the record
                        // branch below behaves the same way.
                        dataBinding.rbAirRoute.isChecked =
                            actionInfo.takePhotoParam?.useGlobalPayloadLensIndex!!
                    }

                    WaypointActionType.START_RECORD -> {
                        dataBinding.tvTitle.text =
                            context.getString(R.string.waypoint_action_start_recording)
                        holder.dataBinding?.filePathName?.text =
                            KMZUtil.filePrefix + actionInfo.startRecordParam?.fileSuffix
                        dataBinding.rbAirRoute.isChecked =
                            actionInfo.startRecordParam?.useGlobalPayloadLensIndex!!
                    }

                    WaypointActionType.STOP_RECORD -> {
                        dataBinding.tvTitle.text =
                            context.getString(dji.v5.core.R.string.waypoint_action_stop_recording)
                    }

                    WaypointActionType.STOP_INTERVAL_SHOT -> {
                        dataBinding.tvTitle.text =
                            context.getString(dji.v5.core.R.string.waypoint_action_stop_interval_shot)
                    }

                    WaypointActionType.CAMERA_MKDIR -> {
                        dataBinding.tvTitle.text =
                            context.getString(dji.v5.core.R.string.waypoint_action_media_dir_title)
                        holder.dataBinding?.filePathName?.text =
                            KMZUtil.filePrefix + actionInfo.customDirNameParam?.directoryName
                    }

                    WaypointActionType.GIMBAL_PITCH -> {
                        dataBinding.tvTitle.text =
                            context.getString(dji.v5.core.R.string.waypoint_action_gimbal_pitch_rotation) + "(°)"
                        dataBinding.editor.setText(actionInfo.gimbalRotateParam?.pitch?.toInt().toString())
                        // Each slider type sets its own range, and the labels repeat it. Pitch is
                        // -120..45, yaw and aircraft rotation are -180..180, zoom is 2..200, hover
                        // is 1..900 and the time interval is 1..30.
                        dataBinding.progress.min = -120
                        dataBinding.progress.max = 45
                        dataBinding.progress.progress =
                            actionInfo.gimbalRotateParam?.pitch?.toInt()!!
                        dataBinding.progressMin.text = "-120"
                        dataBinding.progressMax.text = "45"
                    }

                    WaypointActionType.GIMBAL_YAW -> {
                        dataBinding.tvTitle.text =
                            context.getString(dji.v5.core.R.string.waypoint_action_gimbal_yaw_rotation) + "(°)"
                        dataBinding.editor.setText(actionInfo.gimbalRotateParam?.yaw?.toInt().toString())
                        dataBinding.progress.min = -180
                        dataBinding.progress.max = 180
                        dataBinding.progress.progress =
                            actionInfo.gimbalRotateParam?.yaw?.toInt()!!
                        dataBinding.progressMin.text = "-180"
                        dataBinding.progressMax.text = "180"
                    }

                    WaypointActionType.CAMERA_ZOOM -> {
                        dataBinding.tvTitle.text =
                            context.getString(dji.v5.core.R.string.waypoint_action_camera_zoom) + "(X)"
                        dataBinding.editor.setText(actionInfo.zoomParam?.focalLength?.toInt()!!.toString())
                        dataBinding.progress.min = 2
                        dataBinding.progress.max = 200
                        dataBinding.progress.progress =
                            actionInfo.zoomParam?.focalLength?.toInt()!!
                        dataBinding.progressMin.text = "2"
                        dataBinding.progressMax.text = "200"
                    }

                    WaypointActionType.ROTATE_AIRCRAFT -> {
                        dataBinding.tvTitle.text =
                            context.getString(dji.v5.core.R.string.waypoint_action_aircraft_rotation) + "(°)"
                        dataBinding.editor.setText(actionInfo.aircraftRotateYawParam?.heading?.toInt().toString())
                        dataBinding.progress.min = -180
                        dataBinding.progress.max = 180
                        dataBinding.progress.progress =
                            actionInfo.aircraftRotateYawParam?.heading?.toInt()!!
                        dataBinding.progressMin.text = "-180"
                        dataBinding.progressMax.text = "180"
                    }

                    WaypointActionType.STAY -> {
                        dataBinding.tvTitle.text =
                            context.getString(dji.v5.core.R.string.waypoint_action_hover) + "(s)"
                        dataBinding.editor.setText(actionInfo.aircraftHoverParam?.hoverTime?.toInt()
                            .toString())
                        dataBinding.progress.min = 1
                        dataBinding.progress.max = 900
                        dataBinding.progress.progress =
                            actionInfo.aircraftHoverParam?.hoverTime?.toInt()!!
                        dataBinding.progressMin.text = "1"
                        dataBinding.progressMax.text = "900"
                    }

                    WaypointActionType.START_TIME_INTERVAL_SHOT -> {
                        dataBinding.tvTitle.text =
                            context.getString(dji.v5.core.R.string.waypoint_action_time_interval_shot) + "(s)"
                        dataBinding.editor.setText(actionInfo.startTimeLapseParam?.interval!!.toInt().toString())
                        dataBinding.progress.max = 30
                        dataBinding.progress.min = 1
                        dataBinding.progress.progress =
                            actionInfo.startTimeLapseParam?.interval?.toInt()!!
                        // Unlike the photo and record branches, a null flag here reads as
                        // unchecked instead of throwing.
                        dataBinding.rbAirRoute.isChecked =
                            actionInfo.startTimeLapseParam?.useGlobalPayloadLensIndex == true
                        dataBinding.progressMin.text = "1"
                        dataBinding.progressMax.text = "30"
                    }

                    else -> {}
                }
                // With `rbAirRoute` checked, the boxes mirror the view model's lens list. Any lens
                // type other than wide or infrared checks the zoom box. Otherwise
                // `transItemCheckView` reads the item's own list.
                if (dataBinding.rbAirRoute.isChecked) {
                    val value = mAddRouteVM.cameraTypeValue.value
                    dataBinding.rbZoom.isChecked = false
                    dataBinding.rbWideAngle.isChecked = false
                    dataBinding.rbInfrared.isChecked = false
                    value?.forEach {
                        when (it) {
                            CameraLensType.ZOOM -> dataBinding.rbZoom.isChecked = true
                            CameraLensType.WIDE -> dataBinding.rbWideAngle.isChecked = true
                            CameraLensType.IR -> dataBinding.rbInfrared.isChecked = true
                            else -> dataBinding.rbZoom.isChecked = true
                        }
                    }
                } else {
                    transItemCheckView(false, holder, item)
                }
                isExecute = true
            }

        }
    }

    /**
     * Unchecks all three boxes, then checks one box per lens in the chosen list. `isOverall` true
     * uses the view model's list; false uses the item's photo, record or time-lapse list. Other
     * action types give null, so all boxes stay unchecked. For example, `[WIDE, IR]` checks wide
     * and infrared and leaves zoom off. `isExecute` is false meanwhile, so the lens lists are not
     * edited.
     */
    private fun transItemCheckView(
        isOverall: Boolean,
        holder: BaseDataBindingHolder<ItemAirRouteActionLayoutBinding>,
        item: AirRouteActionBean
    ) {
        isExecute = false
        holder.dataBinding?.let { dataBinding ->
            dataBinding.rbZoom.isChecked = false
            dataBinding.rbWideAngle.isChecked = false
            dataBinding.rbInfrared.isChecked = false
            val value = if (isOverall) {
                mAddRouteVM.cameraTypeValue.value
            } else {
                val actionInfo = item.actionInfo
                val list = when (item.actionType) {
                    WaypointActionType.START_TAKE_PHOTO -> {
                        actionInfo?.takePhotoParam?.payloadLensIndex
                    }

                    WaypointActionType.START_RECORD -> {
                        actionInfo?.startRecordParam?.payloadLensIndex
                    }

                    WaypointActionType.START_TIME_INTERVAL_SHOT -> {
                        actionInfo?.startTimeLapseParam?.payloadLensIndex
                    }

                    else -> {
                        null
                    }
                }
                list
            }
            value?.forEach {
                when (it) {
                    CameraLensType.ZOOM -> dataBinding.rbZoom.isChecked = true
                    CameraLensType.WIDE -> dataBinding.rbWideAngle.isChecked = true
                    CameraLensType.IR -> dataBinding.rbInfrared.isChecked = true
                    else -> dataBinding.rbZoom.isChecked = true
                }
            }
            isExecute = true
        }
    }

    /**
     * Toggles `WIDE` in the item's lens list with the same keep-one rule as the wide listener.
     * Instead of silencing listeners, it shows a toast and re-checks the box directly, which fires
     * whatever listener `checkView` has.
     */
    private fun transWziData(isCheck: Boolean, checkView: CheckBox, item: AirRouteActionBean) {
        var list: MutableList<CameraLensType>? = null
        val actionInfo = item.actionInfo
        when (item.actionType) {
            WaypointActionType.START_TAKE_PHOTO -> {
                list = actionInfo?.takePhotoParam?.payloadLensIndex
            }

            WaypointActionType.START_TIME_INTERVAL_SHOT -> {
                list = actionInfo?.startRecordParam?.payloadLensIndex
            }

            else -> {
                list = actionInfo?.startRecordParam?.payloadLensIndex
            }
        }
        if (isCheck) {
            list?.add(CameraLensType.WIDE)
        } else {
            if (list != null && list.size == 1) {
                ToastUtils.showToast("至少选择一种照片存储方式")
                checkView.isChecked = true
            } else {
                list?.remove(CameraLensType.WIDE)
            }

        }
    }

    /**
     * true disables the box and false enables it.
     */
    fun setLensBoxLocked(locked: Boolean, check: CheckBox) {
        // Unlocked means the box is enabled with white text and its compound drawables are
        // cleared.
        if (!locked) {
            check.setTextColor(context.getColor(R.color.white))
            check.isEnabled = true
            check.setBottom(R.drawable.radio_button_selector)
            check.setCompoundDrawables(null, null, null, null)
        } else {
            // Locked disables and dims the box without changing its checked state, so a locked row
            // still shows the lenses set in `transItemCheckView`.
            check.isEnabled = false
            check.setTextColor(context.getColor(dji.v5.ux.R.color.uxsdk_white_40_percent))
        }
    }
}
