/*
 * Shows a fixed menu of waypoint action types as a list, with each row labelled by a localized
 * string and reporting taps to one callback. The list is loaded once at construction, convert
 * binds the title and tap handler for each row, and setOnClickCall registers the callback; until
 * it is called, taps do nothing.
 */
package com.garrilia.aviation.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dji.wpmzsdk.common.utils.kml.model.WaypointActionType
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.ItemActionMenuLayoutBinding

class ActionMenuAdapter:
    BaseQuickAdapter<WaypointActionType, BaseDataBindingHolder<ItemActionMenuLayoutBinding>>(R.layout.item_action_menu_layout){
    private var onClickCall:((WaypointActionType)->Unit)?=null
    /**
     * Eleven action types in display order. START_DISTANCE_INTERVAL_SHOT has a title in
     * setItemTitle but is not in this list, so it never appears in the menu.
     */
    private val dataList = arrayListOf(WaypointActionType.START_TAKE_PHOTO,
        WaypointActionType.START_RECORD, WaypointActionType.STOP_RECORD,
        WaypointActionType.GIMBAL_PITCH, WaypointActionType.GIMBAL_YAW,
        WaypointActionType.CAMERA_ZOOM, WaypointActionType.START_TIME_INTERVAL_SHOT, WaypointActionType.STOP_INTERVAL_SHOT,
        WaypointActionType.CAMERA_MKDIR, WaypointActionType.STAY, WaypointActionType.ROTATE_AIRCRAFT)
    init {
        // Hands the list to the base adapter at construction, so the menu is filled before any
        // caller supplies data.
        setList(dataList)
    }

    /**
     * Calling with null, or with no argument, clears the callback, so later taps are ignored.
     */
    fun setOnClickCall(onClickCall:((WaypointActionType)->Unit)?=null){
        this.onClickCall=onClickCall
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemActionMenuLayoutBinding>,
        item: WaypointActionType
    ) {
        holder.dataBinding?.apply {
            tvTitle.text = setItemTitle(item)
        }
        // The listener captures this row's item and is replaced on every rebind, so a recycled
        // view reports the action it currently shows.
        holder.itemView.setOnClickListener {
            onClickCall?.invoke(item)
        }
    }

    /**
     * The photo title comes from this app's resources and the rest come from the DJI core
     * resources. Any type not matched here yields an empty title.
     */
    private fun setItemTitle(type: WaypointActionType): String = when (type) {
        WaypointActionType.START_TAKE_PHOTO -> context.getString(R.string.take_photo)
        WaypointActionType.START_RECORD -> context.getString(dji.v5.core.R.string.waypoint_action_start_recording)
        WaypointActionType.STOP_RECORD -> context.getString(dji.v5.core.R.string.waypoint_action_stop_recording)
        WaypointActionType.START_TIME_INTERVAL_SHOT -> context.getString(dji.v5.core.R.string.waypoint_action_time_interval_shot)
        WaypointActionType.START_DISTANCE_INTERVAL_SHOT -> context.getString(dji.v5.core.R.string.waypoint_action_distance_interval_shot)
        WaypointActionType.STOP_INTERVAL_SHOT -> context.getString(dji.v5.core.R.string.waypoint_action_stop_interval_shot)
        WaypointActionType.CAMERA_MKDIR -> context.getString(dji.v5.core.R.string.waypoint_action_media_dir_title)
        WaypointActionType.GIMBAL_PITCH -> context.getString(dji.v5.core.R.string.waypoint_action_gimbal_pitch_rotation)
        WaypointActionType.GIMBAL_YAW -> context.getString(dji.v5.core.R.string.waypoint_action_gimbal_yaw_rotation)
        WaypointActionType.CAMERA_ZOOM -> context.getString(dji.v5.core.R.string.waypoint_action_camera_zoom)
        WaypointActionType.STAY -> context.getString(dji.v5.core.R.string.waypoint_action_hover)
        WaypointActionType.ROTATE_AIRCRAFT -> context.getString(dji.v5.core.R.string.waypoint_action_aircraft_rotation)
        else -> ""
    }
}
