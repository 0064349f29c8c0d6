/*
 * Keeps a waypoint route drawn on the map as parallel lists: one coordinate and one numbered
 * waypoint marker per point, plus one polyline and one distance-labelled plus-sign marker per
 * segment between neighbouring points. Map taps append a point, marker taps move the selection or
 * turn a plus sign into a new waypoint, and drag callbacks move a point and then re-derive the
 * neighbours' headings, the plus-sign positions and labels, and the line geometry. Each waypoint
 * marker carries its 1-based index in period, its heading to the next point as text in snippet,
 * and its kind in `object`. The code reads these back instead of keeping separate indexes, so any
 * insert or delete has to renumber the markers that follow it. Many icon rewrites are handed to
 * ExecutorUtil.mainThread, so they may take effect later than the code around them, and onDestroy
 * removes every overlay and empties the lists.
 */
package com.garrilia.aviation.utils.map

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.garrilia.aviation.App
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.DroneMiddlePointMarkerBinding
import com.garrilia.aviation.databinding.DronePointMarkerBinding
import com.garrilia.aviation.utils.ExecutorUtil
import dji.v5.ux.core.extension.imageDrawable
import dji.v5.ux.core.extension.textColor
import java.text.DecimalFormat
import me.hgj.jetpackmvvm.util.LogUtils

object WayPointLineMapUtil {
    /**
     * Route coordinates in flight order. Its size is the totalSize compared against a marker's
     * 1-based period to decide whether that marker is the end point.
     */
    private var latLngDataWaypoints: MutableList<LatLng> = mutableListOf()
    /**
     * Waypoint markers in the same order as latLngDataWaypoints; the methods here treat
     * markerWaypoints[i].period as i + 1.
     */
    private var markerWaypoints: MutableList<Marker> = mutableListOf()
    /**
     * Plus-sign markers, one per segment. Entry i sits at the midpoint between points i and i + 1
     * and gets period i + 1, the 1-based index of the segment's first point.
     */
    private var markerMiddleWaypoints: MutableList<Marker> = mutableListOf()
    /**
     * Segment lines; entry i is read as the line from point i to point i + 1, and the delete and
     * insert code removes or adds entries at the same index as the plus-sign list.
     */
    private var polylineWaypoints: MutableList<Polyline> = mutableListOf()
    /**
     * Last line added by onMapClick; it is also in polylineWaypoints, and onDestroy removes both.
     */
    private var currentPolyline: Polyline? = null
    /**
     * Last tapped coordinate; this object only writes it.
     */
    private var currentLatLng: LatLng? = null
    /**
     * The selected waypoint marker. Its period decides which unselected icon (start, middle or
     * end) it gets back when the selection moves elsewhere.
     */
    private var currentMarker: Marker? = null
    /**
     * Last plus-sign marker added by onMapClick; onDestroy removes it together with the list.
     */
    private var currentMiddleMarker: Marker? = null


    /**
     * These getters hand out the live backing lists typed as read-only, so a caller sees every
     * later change made here.
     */
    fun getLatLngWaypoints(): List<LatLng> = latLngDataWaypoints
    fun getMarkerWaypoints(): List<Marker> = markerWaypoints
    fun getCurrentMarker(): Marker? = currentMarker

    /**
     * Application-level context from App.instance, used to inflate every marker layout below.
     */
    fun getContext(): Context = App.instance

    /**
     * Swaps in new empty lists instead of clearing the old ones. Unlike onDestroy, it does not
     * remove the map overlays the old lists referenced.
     */
    private fun initData() {
        markerWaypoints = mutableListOf()
        markerMiddleWaypoints = mutableListOf()
        latLngDataWaypoints = mutableListOf()
        polylineWaypoints = mutableListOf()
    }


    /**
     *  反转数据
     */
    fun reversalData() {
        latLngDataWaypoints.reverse()
        markerWaypoints.reverse()
        polylineWaypoints.reverse()
        markerMiddleWaypoints.reverse()
        // Must run after the list reversals: it reads currentMarker.period before overwriting it,
        // treats that value as the old index, and rebuilds numbers, headings and icons in the new
        // order.
        reversalWayPointMarker()
        // Plus signs keep their positions and distance labels, since a segment's midpoint and
        // length do not change when it is reversed; only their period numbers need rewriting.
        reversalPlusSignWayPointMarker()
    }

    /**
     * 删除当前点
     */
    fun deleteCurrentData(): Int {
        // Deletes the selected waypoint and returns its 0-based index, or 0 when there is no
        // selection or no waypoints. The caller cannot tell "nothing deleted" from "first point
        // deleted" by the result alone. The method branches on the selection's period: tail, head
        // or middle point.
        if (markerWaypoints.isEmpty() || currentMarker == null) {
            return 0
        }
        // currentMarker is non-null past the guard above, so the -1 default does not come into
        // play here.
        val currentPeriod = currentMarker?.period ?: -1
        // Tail case. A single remaining point also lands here, because its period 1 equals size 1;
        // the segment lists are then empty, so the guards below skip the index -1.
        if (currentPeriod == markerWaypoints.size) {
            //尾部点
            val clickPosition = currentPeriod - 1
            val beforeClickPosition = currentPeriod - 2
            LogUtils.warnInfo(
                "Marker",
                "@@@@@@位置：$currentPeriod 数量：${markerWaypoints.size}"
            )
            currentMarker?.remove()
            markerWaypoints.removeAt(clickPosition)
            latLngDataWaypoints.removeAt(clickPosition)
            if (markerMiddleWaypoints.size > 0) {
                markerMiddleWaypoints[beforeClickPosition].remove()
                markerMiddleWaypoints.removeAt(beforeClickPosition)
            }
            if (polylineWaypoints.size > 0) {
                polylineWaypoints[beforeClickPosition].remove()
                polylineWaypoints.removeAt(beforeClickPosition)
            }
            // The new last point becomes the selection. Its period now equals the shrunken count,
            // so changeCheckWaypointCurrentMarkerStatusColor gives it the end-point icon.
            if (markerWaypoints.size > 0) {
                val endPosition = markerWaypoints.size - 1
                currentMarker = markerWaypoints[endPosition]
                val period = currentMarker!!.period
                changeCheckWaypointCurrentMarkerStatusColor(
                    getContext(),
                    markerWaypoints.size,
                    currentMarker,
                    period
                )
            }
            return clickPosition
        } else if (currentPeriod == 1) {
            //首部
            val clickPosition = currentPeriod - 1
            val beforeClickPosition = currentPeriod - 1
            LogUtils.warnInfo(
                "Marker",
                "######位置：$currentPeriod 数量：${markerWaypoints.size}"
            )
            currentMarker?.remove()
            markerWaypoints.removeAt(clickPosition)
            latLngDataWaypoints.removeAt(clickPosition)
            if (markerMiddleWaypoints.size > 0) {
                markerMiddleWaypoints[beforeClickPosition].remove()
                markerMiddleWaypoints.removeAt(beforeClickPosition)
            }
            if (polylineWaypoints.size > 0) {
                polylineWaypoints[beforeClickPosition].remove()
                polylineWaypoints.removeAt(beforeClickPosition)
            }
            if (markerWaypoints.size > 0) {
                // currentPeriod - 2 is -1, so the loop in sortWayPointMarkerByClickPosition starts
                // at index 0 and every remaining marker is renumbered i + 1 and redrawn
                // unselected, with the end icon on the last one.
                sortWayPointMarkerByClickPosition(
                    getContext(),
                    currentPeriod - 2,
                    markerWaypoints
                )
            }
            if (markerMiddleWaypoints.size > 0) {
                // currentPeriod is 1, so this loop also starts at index 0 and renumbers every plus
                // sign.
                sortAddSignWayPointMarkerByClickPosition(currentPeriod, markerMiddleWaypoints)
            }
            if (markerWaypoints.size > 0) {
                // The new head is selected. The start-icon branch parses its snippet, which still
                // holds its heading to the next point.
                currentMarker = markerWaypoints[0]
                val totalSize = markerWaypoints.size
                // Handed to ExecutorUtil.mainThread like the unselected icons queued by the
                // renumbering above. The selected icon has to land after those, or the sort's
                // unselected icon would replace it.
                ExecutorUtil.mainThread {
                    changeCheckWaypointCurrentMarkerStatusColor(
                        getContext(),
                        totalSize,
                        currentMarker,
                        1
                    )
                }
            }
            return 0
        } else {
            //中间点
            val clickPosition = currentPeriod - 1
            val beforeClickPosition = currentPeriod - 2
            LogUtils.warnInfo("Marker", "位置：$currentPeriod 数量：${markerWaypoints.size}")
            currentMarker?.remove()
            markerWaypoints.removeAt(clickPosition)
            latLngDataWaypoints.removeAt(clickPosition)
            val beforeLatLng = latLngDataWaypoints[beforeClickPosition]
            val behindLatLng = latLngDataWaypoints[clickPosition]
            // The predecessor now points at a different next point, so its heading is recomputed
            // and stored as snippet text. Its icon is redrawn later by the sort call, which reads
            // this snippet.
            markerWaypoints[beforeClickPosition].snippet =
                MapCalculationLogLatDistance.getAzimuthAngle(
                    beforeLatLng.latitude,
                    beforeLatLng.longitude,
                    behindLatLng.latitude,
                    behindLatLng.longitude
                ).toString() + ""
            //加号
            markerMiddleWaypoints[clickPosition].remove()
            markerMiddleWaypoints.removeAt(clickPosition)
            //前一个加号
            markerMiddleWaypoints[beforeClickPosition].remove()
            markerMiddleWaypoints.removeAt(beforeClickPosition)
            // Created with period beforeClickPosition. The sortAddSign call below starts at that
            // index and corrects the period to beforeClickPosition + 1.
            val newMiddleMarker = addMiddleMarker(
                getContext(),
                beforeLatLng,
                behindLatLng, beforeClickPosition
            )
            markerMiddleWaypoints.add(beforeClickPosition, newMiddleMarker)
            // Same pattern for the lines: remove index clickPosition, then beforeClickPosition,
            // and insert one line joining the new neighbours at beforeClickPosition. The `!!`
            // requires drawTwoPointBlueLine to return a line.
            polylineWaypoints[clickPosition].remove()
            polylineWaypoints.removeAt(clickPosition)
            polylineWaypoints[beforeClickPosition].remove()
            polylineWaypoints.removeAt(beforeClickPosition)
            val polyline = MapCreateManager.getMapManager()
                .drawTwoPointBlueLine(beforeLatLng, behindLatLng)
            polylineWaypoints.add(beforeClickPosition, polyline!!)
            // currentPeriod - 3 makes the loop start at beforeClickPosition, so the predecessor
            // whose snippet just changed is redrawn along with every marker after it. For period 2
            // this is -1, and the loop starts at 0.
            sortWayPointMarkerByClickPosition(
                getContext(),
                currentPeriod - 3,
                markerWaypoints
            )
            sortAddSignWayPointMarkerByClickPosition(currentPeriod - 1, markerMiddleWaypoints)
            if (markerWaypoints.size > 0) {
                // The point that followed the deleted one, now at index currentPeriod - 1, becomes
                // the selection and keeps the number currentPeriod. Example with 3 points,
                // deleting period 2: the old third point is selected as number 2, which equals the
                // new size, so it gets the end icon.
                currentMarker = markerWaypoints[currentPeriod - 1]
                val totalSize = markerWaypoints.size
                ExecutorUtil.mainThread {
                    changeCheckWaypointCurrentMarkerStatusColor(
                        getContext(),
                        totalSize,
                        currentMarker,
                        currentPeriod
                    )
                }
            }
            return clickPosition
        }
    }

    /**
     * 反转航点
     */
    fun reversalWayPointMarker() {
        // Needs at least two markers, since the start branch reads index + 1.
        if (markerWaypoints.size < 2) {
            return
        }
        // Still the pre-reversal period here, because reversalData reverses the lists before this
        // runs.
        val currentPeriod = currentMarker?.period ?: 0
        // The selection's new 0-based index: old 1-based p maps to new 1-based size - p + 1, which
        // is 0-based size - p. Example with 4 points and the old head selected: startNumber is 3,
        // so the end marker at index 3 compares 4 with startNumber + 1 = 4 and is drawn selected.
        // With no selection, startNumber equals size and matches no marker.
        val startNumber = markerWaypoints.size - currentPeriod
        markerWaypoints.forEachIndexed { index, marker ->
            when (index) {
                0 -> {
                    //起点
                    val beforeLocation = markerWaypoints[index].position
                    val behindLocation = markerWaypoints[index + 1].position
                    val angle = MapCalculationLogLatDistance.getAzimuthAngle(
                        beforeLocation.latitude,
                        beforeLocation.longitude,
                        behindLocation.latitude,
                        behindLocation.longitude
                    )
                    marker.period = index + 1
                    marker.snippet = angle.toString() + ""
                    // Passing startNumber as clickPosition gives the selected look only when it is
                    // 0, meaning the selection is now the first point.
                    getCheckStartMarkerView(getContext(), marker, startNumber, angle)
                }

                // New end point: there is no next point to aim at, so its heading is 0 and its
                // snippet is "0".
                markerWaypoints.size - 1 -> {
                    //终点
                    getUnCheckEndWaypointMarkerView(
                        getContext(),
                        marker,
                        index + 1,
                        startNumber + 1,
                        0.0
                    )
                    // Written directly as well as inside the posted icon update, so code running
                    // before the post sees the new number.
                    marker.period = index + 1
                    marker.snippet = "0"
                }

                else -> {
                    //中间点
                    val beforeLocation = markerWaypoints[index].position
                    val behindLocation = markerWaypoints[index + 1].position
                    val angle = MapCalculationLogLatDistance.getAzimuthAngle(
                        beforeLocation.latitude,
                        beforeLocation.longitude,
                        behindLocation.latitude,
                        behindLocation.longitude
                    )
                    marker.period = index + 1
                    marker.snippet = angle.toString() + ""
                    // startNumber + 1 is compared with index + 1 inside the call to choose the
                    // selected or unselected colours.
                    getUnCheckWaypointMarkerView(
                        getContext(),
                        marker, index + 1, startNumber + 1, angle
                    )
                }
            }
        }
    }

    fun reversalPlusSignWayPointMarker() {
        // Plus sign i spans points i and i + 1 in the new order, so it gets period i + 1, as
        // onMapClick and the insert code assign it.
        markerMiddleWaypoints.forEachIndexed { index, marker ->
            marker.period = (index + 1)
        }
    }


    /**
     * 开始拖动航点
     * @param marker
     */
    fun dragWaypointMarkerStart(marker: Marker) {
        // Runs when a drag begins on a waypoint. It puts the marker back on the stored coordinate
        // for its index, so the drag updates start from the list's value.
        val clickPosition = marker.period
        val totalSize = latLngDataWaypoints.size
        val chekcPeriod = currentMarker?.period
        //当前点移动
        marker.position =
            latLngDataWaypoints[clickPosition - 1]
        // When the dragged marker is not the selected one, the dragged marker takes the selected
        // icon and the previous selection gets its unselected icon back, chosen from its own
        // period. currentMarker itself is reassigned later by differentMarkerTypeDrag.
        if (chekcPeriod == null || clickPosition != chekcPeriod) {
            //针对不相同的marker，更新点选状态
            changeCheckWaypointCurrentMarkerStatusColor(getContext(), totalSize, marker, clickPosition)
            changeUnCheckWaypointBeforeMarkerStatusColor(
                getContext(),
                totalSize,
                currentMarker,
                chekcPeriod!!
            )
        }
    }

    /**
     * 地图点击
     *
     * @param latLng
     */
    fun onMapClick(latLng: LatLng) {
        // Appends a waypoint at the tapped coordinate. The coordinate goes in first, so
        // latLngDataWaypoints.size is already the new count n when addWayPointMarker and
        // addMiddleMarker run.
        currentLatLng = latLng
        latLngDataWaypoints.add(latLng)
        // A non-null `object` marks a marker created by this object, since every waypoint and
        // plus-sign marker built here sets it.
        if (currentMarker?.`object` != null) {
            //针对前一个将marker选中状态变更为未查看状态
            val beforeClickPosition = currentMarker?.period
            val totalSize = markerWaypoints.size
            // markerWaypoints still holds the old count here. A selected old tail (period equal to
            // the old count) passes the check and gets the unselected end icon, which
            // addWayPointMarker then replaces with a start or middle icon.
            if (beforeClickPosition != null && beforeClickPosition <= markerWaypoints.size) {
                changeUnCheckWaypointBeforeMarkerStatusColor(
                    getContext(),
                    totalSize,
                    currentMarker,
                    beforeClickPosition
                )
            }
        }
        //添加航点marker
        val phoneBitmap =
            addWayPointMarker(getContext(), latLngDataWaypoints, latLng, latLngDataWaypoints.size)
        // The new end point becomes the selection and is appended last, keeping markers in step
        // with coordinates.
        currentMarker = phoneBitmap
        markerWaypoints.add(phoneBitmap)
        //连线
        val polyline = MapCreateManager.getMapManager().drawTwoPointLine(latLngDataWaypoints)
        if (polyline != null) {
            currentPolyline = polyline
            polylineWaypoints.add(polyline)
        }
        //==============加号
        val middleMarker = addMiddleMarker(
            getContext(),
            latLngDataWaypoints,
            latLngDataWaypoints.size - 1
        )
        if (middleMarker != null) {
            currentMiddleMarker = middleMarker
            markerMiddleWaypoints.add(middleMarker)
        }
    }


    /**
     * 点击标记
     * @param marker
     */
    fun onMarkerClick(marker: Marker, objType: Int) {
        // Tapping the marker that is already selected changes nothing.
        if (currentMarker != null && currentMarker === marker) {
            return
        }
        //航点
        if (objType == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT) {
            // Waypoint tap: the tapped marker is drawn selected and the previous one unselected.
            // The count of coordinates decides whether position 1, the last position or a middle
            // icon is used.
            val clickClickPosition = marker.period
            val beforeClickPosition = currentMarker?.period
            if (beforeClickPosition == null || clickClickPosition != beforeClickPosition) {
                val totalSize = latLngDataWaypoints.size
                changeCheckWaypointCurrentMarkerStatusColor(
                    getContext(),
                    totalSize,
                    marker,
                    clickClickPosition
                )
                changeUnCheckWaypointBeforeMarkerStatusColor(
                    getContext(),
                    totalSize,
                    currentMarker,
                    beforeClickPosition!!
                )
                currentMarker = marker
            } else {
                LogUtils.warnInfo("Marker", "航点--------------$beforeClickPosition")
            }
        } else if (objType == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT_ADD_MIDDLE) {
            //加号点
            val clickClickPosition = marker.period
            // Plus-sign tap: its period p is the list index at which the new waypoint is inserted,
            // between points p - 1 and p. The returned new marker becomes the selection.
            currentMarker = clickMiddleAddMarkerWaypoint(
                getContext(),
                latLngDataWaypoints,
                markerWaypoints,
                polylineWaypoints,
                markerMiddleWaypoints,
                currentMarker,
                marker, clickClickPosition
            )
        }
    }


    /**
     * 更新当前点
     * @param latLng
     */
    fun upCurrentMarkerLocation(latLng: LatLng, position: Int, currentMarker: Marker?) {
        // The currentMarker parameter shadows the field. The coordinate at 0-based position is
        // written first; differentMarkerTypeDrag then recomputes neighbours from the marker's own
        // position and period, and may overwrite that slot with it.
        if (currentMarker == null) return
        latLngDataWaypoints[position] = latLng
        differentMarkerTypeDrag(currentMarker)
    }

    /**
     * 添加航点图标
     * @param context Context
     * @param size Int 数量
     */
    fun addWayPointMarker(
        context: Context,
        latLngs: MutableList<LatLng>,
        currentLatLng: LatLng,
        size: Int
    ): Marker {
        // size is the count including the new point; the icons of the previous tail are rewritten
        // before the new end marker is made.
        when (size) {
            // The first point becomes a selected start marker with heading 0 and is returned
            // directly, so no end marker is created for it.
            1 -> {
                //第一个操作起点
                return getCheckStartMarkerView(context, currentLatLng, 0.0)
            }

            // Second point: the existing start marker gains a heading toward the new point and its
            // unselected start icon.
            2 -> {
                //原来的起点变更为未选中状态
                val beforeMarker = markerWaypoints[0]
                val angle = MapCalculationLogLatDistance.getAzimuthAngle(
                    beforeMarker.position.latitude,
                    beforeMarker.position.longitude,
                    currentLatLng.latitude,
                    currentLatLng.longitude
                )
                //更新上一个点
                beforeMarker.snippet = angle.toString() + ""
                beforeMarker.icon = getUnCheckStartMarkerView(context, angle)
                // Selected icons in this object use anchor (0.5, 0.2) and unselected ones (0.5,
                // 0.5), so the anchor is reset along with each icon swap.
                beforeMarker.setAnchor(0.5f, 0.5f)
            }

            else -> {
                // Third point onward: the previous tail at index size - 2 becomes a middle point.
                // Example with size 3: marker 1 is relabelled 2 and points toward the new point,
                // and the new end marker is labelled 3.
                val lastPosition = size - 2
                //新终点之前的点距离和角度更新
                val beforeMarker = latLngs[lastPosition]
                val angle = MapCalculationLogLatDistance.getAzimuthAngle(
                    beforeMarker.latitude,
                    beforeMarker.longitude,
                    currentLatLng.latitude,
                    currentLatLng.longitude
                )
                val beforeMarkerView = markerWaypoints[lastPosition]
                beforeMarkerView.snippet = angle.toString() + ""
                beforeMarkerView.icon = getUnCheckWaypointMarkerView(context, size - 1, angle)
            }
        }
        // Every point after the first gets a selected end marker with snippet "0", since it has no
        // next point yet.
        return getEndWaypointMarkerView(context, currentLatLng, size)

    }


    /**
     * 航点中点加点
     * @param context Context
     * @param wayPointLatLngs MutableList<LatLng>
     * @param markerWayPointLatLng MutableList<Marker>
     * @param polylineWaypoints MutableList<Polyline>
     * @param markerMiddleWaypoints MutableList<Marker>
     * @param currentMarker Marker?
     * @param middleMarker Marker
     * @param clickPosition Int
     * @return Marker
     */
    @Synchronized
    fun clickMiddleAddMarkerWaypoint(
        context: Context,
        wayPointLatLngs: MutableList<LatLng>,
        markerWayPointLatLng: MutableList<Marker>,
        polylineWaypoints: MutableList<Polyline>,
        markerMiddleWaypoints: MutableList<Marker>,
        currentMarker: Marker?,
        middleMarker: Marker, clickPosition: Int
    ): Marker {
        // Counted before the insert, so the previous selection's start, middle or end icon is
        // chosen against the old count. The method expects a selection, because it reads
        // currentMarker!!.period.
        val totalSize = wayPointLatLngs.size
        changeUnCheckWaypointBeforeMarkerStatusColor(
            getContext(),
            totalSize,
            currentMarker,
            currentMarker!!.period
        )
        // Example with 4 points and a plus sign of period 2 (between indexes 1 and 2): the new
        // coordinate goes in at index 2, and the old index-2 point moves to index 3, which
        // nextClickPosition now names.
        wayPointLatLngs.add(clickPosition, middleMarker.position)
        val nextClickPosition = clickPosition + 1
        val nextLatLng = wayPointLatLngs[nextClickPosition]
        // The new marker is labelled nextClickPosition, its 1-based index, drawn selected, and
        // aimed at the point that now follows it.
        val newWayPointMarker =
            clickMiddleMarkerAddWaypointMarker(
                getContext(),
                middleMarker.position,
                nextLatLng, nextClickPosition
            )
        markerWayPointLatLng.add(clickPosition, newWayPointMarker)
        // The tapped plus sign is removed from the map and from its own slot, clickPosition - 1.
        // Two new plus signs take its place below.
        middleMarker.remove()
        val beforeClickPosition = clickPosition - 1
        markerMiddleWaypoints.removeAt(beforeClickPosition)
        val beforeLatLng = wayPointLatLngs[beforeClickPosition]
        val centerLatLng = wayPointLatLngs[clickPosition]
        val behindLatlng = wayPointLatLngs[nextClickPosition]
        // clickPosition 1 means the insert is right after the start, so the predecessor keeps the
        // start-style icon; otherwise it gets a middle icon labelled clickPosition.
        if (clickPosition == 1) {
            //第一个操作起点
            val beforeMarker = markerWaypoints[beforeClickPosition]
            val startAngle = MapCalculationLogLatDistance.getAzimuthAngle(
                beforeLatLng.latitude,
                beforeLatLng.longitude,
                centerLatLng.latitude,
                centerLatLng.longitude
            )
            beforeMarker.icon = getUnCheckStartMarkerView(context, startAngle)
            beforeMarker.snippet = startAngle.toString() + ""
            beforeMarker.setAnchor(0.5f, 0.5f)
        } else {
            val beforeMarker = markerWaypoints[beforeClickPosition]
            val beforeAngle = MapCalculationLogLatDistance.getAzimuthAngle(
                beforeLatLng.latitude,
                beforeLatLng.longitude,
                centerLatLng.latitude,
                centerLatLng.longitude
            )
            beforeMarker.icon =
                getUnCheckWaypointMarkerView(context, clickPosition, beforeAngle)
            beforeMarker.snippet = beforeAngle.toString() + ""
        }
        // The plus signs are created with periods clickPosition and nextClickPosition at indexes
        // clickPosition - 1 and clickPosition, matching the period = index + 1 rule.
        val beforePlusSign =
            addMiddleMarker(getContext(), beforeLatLng, centerLatLng, clickPosition)
        markerMiddleWaypoints.add(beforeClickPosition, beforePlusSign)
        val behindPlusSign =
            addMiddleMarker(getContext(), centerLatLng, behindLatlng, nextClickPosition)
        markerMiddleWaypoints.add(clickPosition, behindPlusSign)

        //两条线 前面
        val beforePolyline = polylineWaypoints[beforeClickPosition]
        val psints: MutableList<LatLng> = mutableListOf(beforeLatLng, centerLatLng)
        beforePolyline.points = psints
        //后面
        val behindPolyline =
            MapCreateManager.getMapManager().drawTwoPointBlueLine(centerLatLng, behindLatlng)
        polylineWaypoints.add(clickPosition, behindPolyline!!)
        // Marker renumbering starts at clickPosition + 1, the first marker after the new one;
        // plus-sign renumbering starts at clickPosition - 1.
        ExecutorUtil.mainThread {
            sortWayPointMarkerByClickPosition(
                context,
                clickPosition,
                markerWayPointLatLng
            )
            sortAddSignWayPointMarkerByClickPosition(clickPosition, markerMiddleWaypoints)
        }
        return newWayPointMarker
    }


    fun differentMarkerTypeDragStart(marker: Marker) {
        // Markers without an `object` are ignored. A failed cast or an out-of-range index is
        // caught and printed, so a bad marker aborts only this update.
        if (marker.`object` != null) {
            try {
                val objValue = marker.`object` as Int
                if (objValue == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT) {
                    dragWaypointMarkerStart(marker)
                }
                // A plus sign being dragged bends its segment's line through the plus sign's
                // position as three points, previewing the two legs before a waypoint exists.
                if (objValue == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT_ADD_MIDDLE) {
                    val clickPosition = marker.period
                    val currentLatLng = marker.position
                    val beforeLatLng = latLngDataWaypoints[clickPosition - 1]
                    val behindLatLng = latLngDataWaypoints[clickPosition]
                    val positions = mutableListOf<LatLng>()
                    positions.add(beforeLatLng)
                    positions.add(currentLatLng)
                    positions.add(behindLatLng)
                    val beforePolyline =
                        polylineWaypoints[clickPosition - 1]
                    beforePolyline.points = positions
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun differentMarkerTypeDrag(marker: Marker) {
        // Called during a drag. Position 1 is checked before the last position, so a lone point (1
        // == 1) goes to the start updater, which has its own one-point case.
        if (marker.`object` != null) {
            try {
                val objValue = marker.`object` as Int
                val clickPosition = marker.period
                val totalSize = latLngDataWaypoints.size
                if (objValue == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT) {
                    if (clickPosition == 1) {
                        dragStartWayPointMarkerUpdateData(getContext(), marker, clickPosition)
                    } else if (clickPosition == totalSize) {
                        dragEndWayPointMarkerUpdateData(getContext(), marker, clickPosition)
                    } else {
                        dragWayPointMarkerUpdateData(getContext(), marker, clickPosition)
                    }
                    // The dragged waypoint becomes the selection, matching the selected icon the
                    // updaters give it.
                    currentMarker = marker
                }
                if (objValue == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT_ADD_MIDDLE) {
                    dragPlusSignMarker(marker)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun differentMarkerTypeDragEnd(marker: Marker) {
        // Same waypoint handling as the in-drag callback, so the final position is stored. A plus
        // sign released after a drag becomes a real waypoint at the drop position.
        if (marker.`object` != null) {
            try {
                val objValue = marker.`object` as Int
                val clickPosition = marker.period
                val totalSize = latLngDataWaypoints.size
                if (objValue == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT) {
                    if (clickPosition == 1) {
                        dragStartWayPointMarkerUpdateData(getContext(), marker, clickPosition)
                    } else if (clickPosition == totalSize) {
                        dragEndWayPointMarkerUpdateData(getContext(), marker, clickPosition)
                    } else {
                        dragWayPointMarkerUpdateData(getContext(), marker, clickPosition)
                    }
                    currentMarker = marker
                }
                if (objValue == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT_ADD_MIDDLE) {
                    dragEndPlusSignMarker(marker)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun dragPlusSignMarker(marker: Marker) {
        // Plus sign period p spans points p - 1 and p and owns line p - 1, which is redrawn
        // through the plus sign's current position.
        val clickPosition = marker.period
        val currentLatLng = marker.position
        val beforeLatLng = latLngDataWaypoints[clickPosition - 1]
        val behindLatLng = latLngDataWaypoints[clickPosition]
        val positions = mutableListOf<LatLng>()
        positions.add(beforeLatLng)
        positions.add(currentLatLng)
        positions.add(behindLatLng)
        val beforePolyline = polylineWaypoints[clickPosition - 1]
        beforePolyline.points = positions
    }

    private fun dragEndPlusSignMarker(marker: Marker) {
        // The drop inserts a waypoint at the plus sign's period, as a tap on it would, and selects
        // the new marker.
        val clickPosition = marker.period
        currentMarker = clickMiddleAddMarkerWaypoint(
            getContext(),
            latLngDataWaypoints,
            markerWaypoints,
            polylineWaypoints,
            markerMiddleWaypoints,
            currentMarker, marker, clickPosition
        )
    }

    /**
     * 拖动航点-更新数据
     * @param context Context
     * @param dragMarker Marker
     * @param clickPosition Int
     */
    fun dragWayPointMarkerUpdateData(context: Context, dragMarker: Marker, clickPosition: Int) {
        val beforeClickPosition = clickPosition - 2
        val currentLatLng = dragMarker.position
        latLngDataWaypoints[clickPosition - 1] = currentLatLng
        val beforeLatLng = latLngDataWaypoints[beforeClickPosition]
        val behindLatlng = latLngDataWaypoints[clickPosition]
        // The dragged point's heading toward its next point goes into its selected icon and its
        // snippet, which the later status-colour changes parse.
        val currentAngle = MapCalculationLogLatDistance.getAzimuthAngle(
            currentLatLng.latitude,
            currentLatLng.longitude,
            behindLatlng.latitude,
            behindLatlng.longitude
        )
        dragMarker.icon = getCheckWaypointMarkerView(context, clickPosition, currentAngle, currentLatLng)
        dragMarker.snippet = currentAngle.toString() + ""

        // A predecessor at index 0 is the start point and keeps the start-style icon; otherwise it
        // gets a middle icon labelled p - 1.
        if (beforeClickPosition == 0) {
            val beforeMarker = markerWaypoints[beforeClickPosition]
            val beforeAngle = MapCalculationLogLatDistance.getAzimuthAngle(
                beforeLatLng.latitude,
                beforeLatLng.longitude,
                currentLatLng.latitude,
                currentLatLng.longitude
            )
            beforeMarker.icon = getUnCheckStartMarkerView(context, beforeAngle)
            beforeMarker.snippet = beforeAngle.toString() + ""
            beforeMarker.setAnchor(0.5f, 0.5f)
        } else {
            val beforeMarker = markerWaypoints[beforeClickPosition]
            val beforeAngle = MapCalculationLogLatDistance.getAzimuthAngle(
                beforeLatLng.latitude,
                beforeLatLng.longitude,
                currentLatLng.latitude,
                currentLatLng.longitude
            )
            beforeMarker.icon =
                getUnCheckWaypointMarkerView(context, clickPosition - 1, beforeAngle)
            beforeMarker.snippet = beforeAngle.toString() + ""
        }

        // Both adjacent plus signs follow the midpoints of their segments and relabel their
        // lengths; GetDistanceTwo takes longitude before latitude.
        val beforeMiddleLatLng =
            MapCalculationLogLatDistance.getMiddleLatLng(beforeLatLng, currentLatLng)
        val behindMiddleLatLng =
            MapCalculationLogLatDistance.getMiddleLatLng(currentLatLng, behindLatlng)
        val beforePlusSign = markerMiddleWaypoints[beforeClickPosition]
        val behindPlusSign = markerMiddleWaypoints[clickPosition - 1]
        beforePlusSign.position = beforeMiddleLatLng
        behindPlusSign.position = behindMiddleLatLng
        val beforeMeter = MapCalculationLogLatDistance.GetDistanceTwo(
            beforeLatLng.longitude,
            beforeLatLng.latitude,
            currentLatLng.longitude,
            currentLatLng.latitude
        )
        val behindMiter = MapCalculationLogLatDistance.GetDistanceTwo(
            currentLatLng.longitude,
            currentLatLng.latitude,
            behindLatlng.longitude,
            behindLatlng.latitude
        )
        beforePlusSign.icon = getMiddlePlusSignMarkerView(context, beforeMeter)
        behindPlusSign.icon = getMiddlePlusSignMarkerView(context, behindMiter)
        //前面的线
        var positions = mutableListOf<LatLng>()
        positions.add(beforeLatLng)
        positions.add(currentLatLng)
        val beforePolyline = polylineWaypoints[beforeClickPosition]
        beforePolyline.points = positions
        //后面的线
        positions = mutableListOf()
        positions.add(currentLatLng)
        positions.add(behindLatlng)
        val behindPolyline = polylineWaypoints[clickPosition - 1]
        behindPolyline.points = positions
    }

    /**
     * 拖动第一个航点图标
     * @param context Context
     * @param waypointMarker Marker
     * @param clickPosition Int
     */
    fun dragStartWayPointMarkerUpdateData(
        context: Context,
        waypointMarker: Marker,
        clickPosition: Int
    ) {
        // Start-point drag: it acts only for period 1 and writes index 0.
        if (clickPosition == 1) {
            val currentLatLng = waypointMarker.position
            latLngDataWaypoints[clickPosition - 1] = currentLatLng
            // With a single point, there is no heading or segment to update; it only gets a
            // selected end-style icon labelled 1.
            if (latLngDataWaypoints.size == 1) {
                waypointMarker.icon =
                    getCheckEndWaypointMarkerView(context, clickPosition, currentLatLng)
                return
            }
            val behindLatLng = latLngDataWaypoints[clickPosition]
            val currentAngle = MapCalculationLogLatDistance.getAzimuthAngle(
                currentLatLng.latitude,
                currentLatLng.longitude,
                behindLatLng.latitude,
                behindLatLng.longitude
            )
            waypointMarker.icon =
                getCheckStartMarkerView(context, currentAngle, currentLatLng)
            waypointMarker.snippet = currentAngle.toString() + ""
            //同时操作相邻的中点图标移动位置
            val currentPolyline = markerMiddleWaypoints[clickPosition - 1]
            currentPolyline.position =
                MapCalculationLogLatDistance.getMiddleLatLng(currentLatLng, behindLatLng)
            val currentMeter = MapCalculationLogLatDistance.GetDistanceTwo(
                behindLatLng.longitude,
                behindLatLng.latitude,
                currentLatLng.longitude,
                currentLatLng.latitude
            )
            currentPolyline.icon = getMiddlePlusSignMarkerView(context, currentMeter)
            //同时更新图形
            val positions = mutableListOf<LatLng>()
            positions.add(behindLatLng)
            positions.add(currentLatLng)

            val polyline = polylineWaypoints[clickPosition - 1]
            polyline.points = positions
        }
    }

    /**
     * 拖动最后一个航点图标
     * @param context Context
     * @param dragWayointMarker Marker
     * @param clickPosition Int
     */
    fun dragEndWayPointMarkerUpdateData(
        context: Context,
        dragWayointMarker: Marker,
        clickPosition: Int
    ) {
        // End-point drag with period p: index p - 1 is written and its predecessor is p - 2. At
        // least two points are needed, which differentMarkerTypeDrag guarantees by sending period
        // 1 to the start updater first.
        val beforeClickPosition = clickPosition - 2
        val currentLatLng = dragWayointMarker.position
        latLngDataWaypoints[clickPosition - 1] = currentLatLng
        val beforeLatLng = latLngDataWaypoints[beforeClickPosition]
        // End points have no next point, so the selected end icon carries no heading and the
        // snippet is left unchanged.
        dragWayointMarker.icon =
            getCheckEndWaypointMarkerView(context, clickPosition, currentLatLng)

        // If only two points exist, the predecessor is the start and keeps the start-style icon.
        if (beforeClickPosition == 0) {
            val beforeMarker = markerWaypoints[0]
            val beforeAngle = MapCalculationLogLatDistance.getAzimuthAngle(
                beforeLatLng.latitude,
                beforeLatLng.longitude,
                currentLatLng.latitude,
                currentLatLng.longitude
            )
            beforeMarker.icon = getUnCheckStartMarkerView(context, beforeAngle)
            beforeMarker.snippet = beforeAngle.toString() + ""
            beforeMarker.setAnchor(0.5f, 0.5f)
        } else {
            val beforeMarker = markerWaypoints[beforeClickPosition]
            val beforeAngle = MapCalculationLogLatDistance.getAzimuthAngle(
                beforeLatLng.latitude,
                beforeLatLng.longitude,
                currentLatLng.latitude,
                currentLatLng.longitude
            )
            beforeMarker.icon =
                getUnCheckWaypointMarkerView(context, clickPosition - 1, beforeAngle)
            beforeMarker.snippet = beforeAngle.toString() + ""
        }
        //同时操作相邻的中点图标移动位置
        val currentPolyline = markerMiddleWaypoints[clickPosition - 2]
        currentPolyline.position =
            MapCalculationLogLatDistance.getMiddleLatLng(currentLatLng, beforeLatLng)
        val currentMeter = MapCalculationLogLatDistance.GetDistanceTwo(
            beforeLatLng.longitude,
            beforeLatLng.latitude,
            currentLatLng.longitude,
            currentLatLng.latitude
        )
        currentPolyline.icon = getMiddlePlusSignMarkerView(context, currentMeter)
        //更新图形
        val positions = mutableListOf<LatLng>()
        positions.add(beforeLatLng)
        positions.add(currentLatLng)
        val polyline = polylineWaypoints[beforeClickPosition]
        polyline.points = positions
    }


    /**
     * 地图的航点中间点击中间加号
     * @param context Context
     * @param clickLatLng LatLng
     * @param latterLatLng LatLng?
     * @param position Int
     * @return Marker
     */
    fun clickMiddleMarkerAddWaypointMarker(
        context: Context,
        clickLatLng: LatLng,
        latterLatLng: LatLng?,
        position: Int
    ): Marker {
        // Creates the selected middle-style marker used for an inserted waypoint. It is aimed at
        // latterLatLng, which must be non-null, and labelled and numbered with position.
        val currentAngle = MapCalculationLogLatDistance.getAzimuthAngle(
            clickLatLng.latitude,
            clickLatLng.longitude,
            latterLatLng!!.latitude,
            latterLatLng.longitude
        )
        return getCheckWaypointMarkerView(context, clickLatLng, position, currentAngle)
    }


    /**
     * 将当前点变更为选中状态
     * @param context Context
     * @param totalSize 总数量
     * @param currentClickPosition 当前位置
     */
    fun changeCheckWaypointCurrentMarkerStatusColor(
        context: Context,
        totalSize: Int,
        marker: Marker?,
        currentClickPosition: Int
    ) {
        // Chooses the selected icon by position: 1 gives the start icon, totalSize gives the end
        // icon, and anything else gives a middle icon. Position 1 is tested first, so a lone point
        // gets the start icon. The start and middle branches parse snippet as a Double, and every
        // waypoint marker created here is given numeric snippet text.
        if (currentClickPosition == 1) {
            //第一个点选状态
            val currentAngle: Double = marker!!.snippet.toDouble()
            marker.icon = getCheckStartMarkerView(context, currentAngle, marker.position)
        } else if (currentClickPosition == totalSize) {
            //最后一个点选状态
            marker!!.icon = getCheckEndWaypointMarkerView(context, currentClickPosition, marker.position)
        } else {
            //中间点
            val currentAngle: Double = marker!!.snippet.toDouble()
            marker.icon =
                getCheckWaypointMarkerView(
                    context,
                    currentClickPosition,
                    currentAngle,
                    marker.position
                )
        }
        // The selected anchor, which the unselected counterpart below resets to (0.5, 0.5).
        marker.setAnchor(0.5f, 0.2f)
    }


    /**
     * 更改未点击状态
     * @param context Context
     * @param totalSize 总数量
     * @param beforeClickPosition Int
     */
    fun changeUnCheckWaypointBeforeMarkerStatusColor(
        context: Context,
        totalSize: Int,
        marker: Marker?,
        beforeClickPosition: Int
    ) {
        // Mirror of the selected-state switch, with the same order of position tests; the end
        // branch needs no heading, so only the other two parse snippet.
        LogUtils.warnInfo(
            "设置",
            "$beforeClickPosition-------------------------${totalSize}"
        )
        if (beforeClickPosition == 1) {
            //第一个点选状态
            val currentAngle: Double = marker!!.snippet.toDouble()
            marker.icon =
                getUnCheckStartMarkerView(context, currentAngle)
        } else if (beforeClickPosition == totalSize) {
            //最后一个点选状态
            marker!!.icon = getUnCheckEndWaypointMarkerView(context, beforeClickPosition)
        } else {
            //中间点
            val currentAngle: Double = marker!!.snippet.toDouble()
            marker.icon =
                getUnCheckWaypointMarkerView(context, beforeClickPosition, currentAngle)
        }
        marker.setAnchor(0.5f, 0.5f)
    }


    /**
     * 添加中点加号图标
     * @param context Context?
     * @param latLngs MutableList<LatLng>?
     * @param size Int
     * @return Marker?
     */
    fun addMiddleMarker(
        context: Context?,
        latLngs: MutableList<LatLng>?,
        size: Int
    ): Marker? {
        // Requires a non-null list and at least two points, otherwise returns null. It uses the
        // last two points; the midpoint and the distance do not depend on their order.
        return if (latLngs!!.size > 1) {
            val beforeLatLng = latLngs[latLngs.size - 1]
            val behindLatlng = latLngs[latLngs.size - 2]
            addMiddleMarker(context, beforeLatLng, behindLatlng, size)

        } else {
            null
        }
    }

    /**
     * 添加中点加号图标
     * @param context Context?
     * @param beforeLatLng LatLng?
     * @param latterLatLng LatLng?
     * @param position Int
     * @return Marker
     */
    fun addMiddleMarker(
        context: Context?,
        beforeLatLng: LatLng?,
        latterLatLng: LatLng?,
        position: Int
    ): Marker {
        // The distance is measured first, then the plus sign is placed at the segment's midpoint
        // with that label; position becomes its period.
        val currentMeter = MapCalculationLogLatDistance.GetDistanceTwo(
            beforeLatLng!!.longitude,
            beforeLatLng.latitude,
            latterLatLng!!.longitude,
            latterLatLng.latitude
        )
        return getMiddlePlusSignMarkerView(
            context,
            MapCalculationLogLatDistance.getMiddleLatLng(beforeLatLng, latterLatLng),
            position, currentMeter
        )
    }

    /**
     * Builds a draggable plus-sign marker labelled with the length in metres using pattern
     * "###0.0". For example 1234.56 is shown as "1234.6m" and 0.04 as "0.0m".
     */
    fun getMiddlePlusSignMarkerView(
        context: Context?,
        position: LatLng?,
        number: Int,
        meter: Double
    ): Marker {
        val dataBinding =
            DataBindingUtil.inflate<DroneMiddlePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_middle_point_marker,
                null,
                false
            )
        val df = DecimalFormat("###0.0")
        dataBinding.tvMiddlePoint.text = "${df.format(meter)}m"
        val markerOption = MarkerOptions().icon(
            BitmapDescriptorFactory
                .fromView(dataBinding.root)
        )
            .position(position)
            .draggable(true)
            .anchor(0.5f, 0.7f)
        val maker = MapCreateManager.getMapManager().getaMap().addMarker(markerOption)
        maker.snippet = "0"
        // zIndex 10 sits below the 50 given to waypoint markers, so a waypoint draws above a plus
        // sign that overlaps it.
        maker.zIndex = 10.0f
        maker.period = number
        // The type tag is what the click and drag dispatchers read to tell plus signs from
        // waypoints.
        maker.`object` = MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT_ADD_MIDDLE
        return maker
    }

    /**
     * 起点选中状态
     * @param context Context
     * @param latLng LatLng?
     * @param azimuthAngle Double
     * @return Marker
     */
    fun getCheckStartMarkerView(context: Context, latLng: LatLng?, azimuthAngle: Double): Marker {
        // Adds a new selected start marker showing its coordinates and label 1, with no arrow
        // image set; period 1 comes from the options.
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvPointLntlog.visibility = View.VISIBLE
        dataBinding.tvPointLntlog.text =
            StringBuilder("经：").append(latLng?.latitude).append("\n纬：")
                .append(latLng?.longitude).toString()
        dataBinding.tvRotationPoint.text = "1"
        dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#FFFFFF"))
        dataBinding.tvRotationPoint.background =
            context.resources.getDrawable(R.drawable.bg_rc_round_blue)
        dataBinding.ivRotationDrone.setImageDrawable(null)
        dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
        val maker = MapCreateManager.getMapManager().getaMap().addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromView(dataBinding.root))
                .position(latLng).draggable(true).anchor(0.5f, 0.2f).period(1)
        )
        maker.`object` = MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT
        maker.snippet = azimuthAngle.toString() + ""
        maker.zIndex = 50.0f
        return maker
    }

    /**
     * 起点未选中状态
     * @param context Context
     * @param azimuthAngle Double
     * @return BitmapDescriptor
     */
    fun getUnCheckStartMarkerView(context: Context, azimuthAngle: Double): BitmapDescriptor {
        // Unselected start icon: the coordinate text is hidden and the arrow image is rotated to
        // the heading in degrees.
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvPointLntlog.visibility = View.GONE
        dataBinding.tvRotationPoint.text = "1"
        dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
        dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#00BCD4"))
        dataBinding.tvRotationPoint.background =
            context.resources.getDrawable(R.drawable.bg_rc_round)
        dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
        return BitmapDescriptorFactory.fromView(dataBinding.root)
    }

    /**
     * Selected start icon for an existing marker: coordinate text shown, label 1, arrow rotated to
     * the heading.
     */
    fun getCheckStartMarkerView(context: Context, azimuthAngle: Double, latLng: LatLng?): BitmapDescriptor {
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvPointLntlog.visibility = View.VISIBLE
        dataBinding.tvPointLntlog.text =
            StringBuilder("经：").append(latLng?.latitude).append("\n纬：")
                .append(latLng?.longitude).toString()
        dataBinding.tvRotationPoint.text = "1"
        dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
        dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#FFFFFF"))
        dataBinding.tvRotationPoint.background =
            context.resources.getDrawable(R.drawable.bg_rc_round_blue)
        dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
        return BitmapDescriptorFactory.fromView(dataBinding.root)
    }

    fun getCheckStartMarkerView(
        context: Context,
        markerView: Marker?,
        clickPosition: Int,
        azimuthAngle: Double
    ) {
        // Posted to the main thread, so the period, snippet and icon writes below happen after the
        // caller returns. A clickPosition of 0 gives the selected colours, and any other value the
        // unselected ones.
        ExecutorUtil.mainThread(0L) {
            val dataBinding =
                DataBindingUtil.inflate<DronePointMarkerBinding>(
                    LayoutInflater.from(context),
                    R.layout.drone_point_marker,
                    null,
                    false
                )
            dataBinding.tvRotationPoint.text = "1"
            dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
            if (clickPosition == 0) {
                dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
                dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#FFFFFF"))
                dataBinding.tvRotationPoint.background =
                    context.resources.getDrawable(R.drawable.bg_rc_round_blue)
            } else {
                dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
                dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#00BCD4"))
                dataBinding.tvRotationPoint.background =
                    context.resources.getDrawable(R.drawable.bg_rc_round)
            }
            markerView!!.period = 1
            markerView.snippet = "$azimuthAngle"
            markerView.zIndex = 50.0f
            markerView.icon = BitmapDescriptorFactory.fromView(dataBinding.root)
        }
    }

    /**
     * 中间点选中状态
     * @param context Context
     * @param latLng LatLng?
     * @param size Int
     * @param azimuthAngle Double
     * @return Marker
     */
    fun getCheckWaypointMarkerView(
        context: Context,
        latLng: LatLng?,
        size: Int,
        azimuthAngle: Double
    ): Marker {
        // Adds a new selected middle marker labelled and numbered size, showing its coordinates
        // and an arrow rotated to the heading; its snippet stores that heading.
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvPointLntlog.visibility = View.VISIBLE
        dataBinding.tvPointLntlog.text =
            StringBuilder("经：").append(latLng?.latitude).append("\n纬：")
                .append(latLng?.longitude).toString()
        dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
        dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
        dataBinding.tvRotationPoint.text = "$size"
        dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#FFFFFF"))
        dataBinding.tvRotationPoint.background =
            context.resources.getDrawable(R.drawable.bg_rc_round_blue)
        val maker = MapCreateManager.getMapManager().getaMap().addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromView(dataBinding.root))
                .position(latLng).draggable(true).anchor(0.5f, 0.2f).period(size)
        )
        maker.snippet = "$azimuthAngle"
        maker.`object` = MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT
        return maker
    }

    /**
     * 中间点选中状态
     * @param context Context
     * @param size Int
     * @param azimuthAngle Double
     * @param latLng LatLng?
     * @return BitmapDescriptor
     */
    fun getCheckWaypointMarkerView(
        context: Context,
        size: Int,
        azimuthAngle: Double,
        latLng: LatLng?
    ): BitmapDescriptor {
        // Selected middle icon for an existing marker; it sets the image and text colour through
        // the imageDrawable and textColor extension properties instead of the setter calls used
        // elsewhere.
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvPointLntlog.visibility = View.VISIBLE
        dataBinding.tvPointLntlog.text =
            StringBuilder("经：").append(latLng?.latitude).append("\n纬：")
                .append(latLng?.longitude).toString()
        dataBinding.ivRotationDrone.imageDrawable = context.resources.getDrawable(R.drawable.drone_point)
        dataBinding.tvRotationPoint.text = "$size"
        dataBinding.tvRotationPoint.textColor = Color.parseColor("#FFFFFF")
        dataBinding.tvRotationPoint.background =
            context.resources.getDrawable(R.drawable.bg_rc_round_blue)
        dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
        return BitmapDescriptorFactory.fromView(dataBinding.root)
    }

    /**
     * 中间点未选中状态
     * @param context Context
     * @param size Int
     * @param azimuthAngle Double
     * @return BitmapDescriptor
     */
    fun getUnCheckWaypointMarkerView(
        context: Context,
        size: Int,
        azimuthAngle: Double
    ): BitmapDescriptor {
        // Unselected middle icon: label size, coordinate text hidden, arrow rotated to the
        // heading.
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvPointLntlog.visibility = View.GONE
        dataBinding.tvRotationPoint.text = "$size"
        dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#00BCD4"))
        dataBinding.tvRotationPoint.background =
            context.resources.getDrawable(R.drawable.bg_rc_round)
        dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
        dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
        return BitmapDescriptorFactory.fromView(dataBinding.root)
    }

    /**
     * 中间点未选中状态
     * @param context Context
     * @param markerView Marker?
     * @param clickPosition Int
     * @param azimuthAngle Double
     */
    fun getUnCheckWaypointMarkerView(
        context: Context,
        markerView: Marker?,
        clickPosition: Int,
        azimuthAngle: Double
    ) {
        // Posted rewrite of an existing marker into an unselected middle point, setting its
        // period, snippet, zIndex and the unselected anchor along with the icon. The renumbering
        // sort uses it.
        ExecutorUtil.mainThread(0L) {
            val dataBinding =
                DataBindingUtil.inflate<DronePointMarkerBinding>(
                    LayoutInflater.from(context),
                    R.layout.drone_point_marker,
                    null,
                    false
                )
            dataBinding.tvPointLntlog.visibility = View.GONE
            dataBinding.tvRotationPoint.text = "$clickPosition"
            dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#00BCD4"))
            dataBinding.tvRotationPoint.background =
                context.getDrawable(R.drawable.bg_rc_round)
            dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
            dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
            markerView!!.icon = BitmapDescriptorFactory.fromView(dataBinding.root)
            markerView.period = clickPosition
            markerView.zIndex = 50.0f
            markerView.snippet = "$azimuthAngle"
            markerView.setAnchor(0.5f, 0.5f)
        }
    }

    fun getUnCheckWaypointMarkerView(
        context: Context,
        markerView: Marker?,
        clickPosition: Int,
        currentPosition: Int,
        azimuthAngle: Double
    ) {
        // Posted variant used by reversal: the colours are the selected ones when clickPosition
        // equals currentPosition, and the unselected ones otherwise; the anchor is left unchanged.
        ExecutorUtil.mainThread(0L) {
            val dataBinding =
                DataBindingUtil.inflate<DronePointMarkerBinding>(
                    LayoutInflater.from(context),
                    R.layout.drone_point_marker,
                    null,
                    false
                )
            dataBinding.tvRotationPoint.text = "$clickPosition"
            dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
            if (clickPosition == currentPosition) {
                dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#FFFFFF"))
                dataBinding.tvRotationPoint.background =
                    context.resources.getDrawable(R.drawable.bg_rc_round_blue)
                dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
            } else {
                dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#00BCD4"))
                dataBinding.tvRotationPoint.background =
                    context.resources.getDrawable(R.drawable.bg_rc_round)
                dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
            }
            markerView!!.period = clickPosition
            markerView.snippet = "$azimuthAngle"
            markerView.icon = BitmapDescriptorFactory.fromView(dataBinding.root)
        }
    }

    /**
     * 中间点未选中图标
     * @param context Context
     * @param size Int
     * @return BitmapDescriptor
     */
    fun getUnCheckWaypointMarkerView(context: Context, size: Int): BitmapDescriptor {
        // Unselected middle icon without a heading: the arrow image is set but not rotated, and
        // the coordinate text visibility is left as inflated.
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvRotationPoint.text = "$size"
        dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#00BCD4"))
        dataBinding.tvRotationPoint.background =
            context.resources.getDrawable(R.drawable.bg_rc_round)
        dataBinding.ivRotationDrone.setImageDrawable(context.resources.getDrawable(R.drawable.drone_point))
        return BitmapDescriptorFactory.fromView(dataBinding.root)
    }

    /**
     * 生成结束点图标
     * @param context Context
     * @param size Int
     * @param latLng LatLng?
     * @return Marker
     */
    fun getEndWaypointMarkerView(context: Context, latLng: LatLng?, size: Int): Marker {
        // Adds a new selected end marker with no arrow image. Its snippet "0" is the heading used
        // for points that have no next point, and its period is set both in the options and
        // afterwards.
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvPointLntlog.visibility = View.VISIBLE
        dataBinding.tvPointLntlog.text =
            StringBuilder("经：").append(latLng?.latitude).append("\n纬：")
                .append(latLng?.longitude).toString()
        dataBinding.tvRotationPoint.text = "$size"
        dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#FFFFFF"))
        dataBinding.tvRotationPoint.background =
            context.resources.getDrawable(R.drawable.bg_rc_round_blue)
        dataBinding.ivRotationDrone.setImageDrawable(null)
        val maker = MapCreateManager.getMapManager().getaMap().addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromView(dataBinding.root))
                .position(latLng).draggable(true).anchor(0.5f, 0.2f).period(size)
        )
        maker.snippet = "0"
        maker.zIndex = 50.0f
        maker.period = size
        maker.`object` = MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT
        return maker
    }

    /**
     * 最后一个结束点图标选中状态
     * @param context Context
     * @param size Int
     * @param latLng LatLng?
     * @return BitmapDescriptor
     */
    fun getCheckEndWaypointMarkerView(
        context: Context,
        size: Int,
        latLng: LatLng?
    ): BitmapDescriptor {
        // Selected end icon for an existing marker: coordinate text shown, no arrow image, label
        // size.
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvPointLntlog.visibility = View.VISIBLE
        dataBinding.tvPointLntlog.text =
            StringBuilder("经：").append(latLng?.latitude).append("\n纬：")
                .append(latLng?.longitude).toString()
        dataBinding.tvRotationPoint.text = "$size"
        dataBinding.ivRotationDrone.setImageDrawable(null)
        dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#FFFFFF"))
        dataBinding.tvRotationPoint.background =
            context.resources.getDrawable(R.drawable.bg_rc_round_blue)
        return BitmapDescriptorFactory.fromView(dataBinding.root)
    }

    /**
     * 最后一个结束点图标未选中状态
     * @param context Context
     * @param markerView Marker?
     * @param clickPosition Int
     * @param azimuthAngle Double
     */
    fun getUnCheckEndWaypointMarkerView(
        context: Context,
        markerView: Marker?,
        clickPosition: Int,
        azimuthAngle: Double
    ) {
        // Posted rewrite into an unselected end point. It also sets period, snippet, zIndex and
        // the unselected anchor; the rotation is applied to an image view left empty.
        ExecutorUtil.mainThread(0L) {
            val dataBinding =
                DataBindingUtil.inflate<DronePointMarkerBinding>(
                    LayoutInflater.from(context),
                    R.layout.drone_point_marker,
                    null,
                    false
                )
            dataBinding.tvPointLntlog.visibility = View.GONE
            dataBinding.tvRotationPoint.text = "$clickPosition"
            dataBinding.ivRotationDrone.setImageDrawable(null)
            dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#00BCD4"))
            dataBinding.tvRotationPoint.background =
                context.getDrawable(R.drawable.bg_rc_round)
            dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
            markerView!!.icon = BitmapDescriptorFactory.fromView(dataBinding.root)
            markerView.period = clickPosition
            markerView.zIndex = 50.0f
            markerView.snippet = "$azimuthAngle"
            markerView.setAnchor(0.5f, 0.5f)
        }
    }

    fun getUnCheckEndWaypointMarkerView(
        context: Context,
        markerView: Marker?,
        clickPosition: Int,
        currentPosition: Int,
        azimuthAngle: Double
    ) {
        // Posted end-point variant used by reversal; the selected colours apply only when
        // clickPosition equals currentPosition.
        ExecutorUtil.mainThread(0L) {
            val dataBinding =
                DataBindingUtil.inflate<DronePointMarkerBinding>(
                    LayoutInflater.from(context),
                    R.layout.drone_point_marker,
                    null,
                    false
                )
            dataBinding.tvRotationPoint.text = "$clickPosition"
            dataBinding.ivRotationDrone.rotation = azimuthAngle.toFloat()
            if (clickPosition == currentPosition) {
                dataBinding.ivRotationDrone.setImageDrawable(null)
                dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#FFFFFF"))
                dataBinding.tvRotationPoint.background =
                    context.getDrawable(R.drawable.bg_rc_round_blue)
            } else {
                dataBinding.ivRotationDrone.setImageDrawable(null)
                dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#00BCD4"))
                dataBinding.tvRotationPoint.background =
                    context.getDrawable(R.drawable.bg_rc_round)
            }
            markerView!!.period = clickPosition
            markerView.snippet = "$azimuthAngle"
            markerView.zIndex = 50.0f
            markerView.icon = BitmapDescriptorFactory.fromView(dataBinding.root)
        }
    }

    /**
     * 最后一个点结束点仅图标状态
     * @param context Context
     * @param size Int
     * @return BitmapDescriptor
     */
    fun getUnCheckEndWaypointMarkerView(context: Context, size: Int): BitmapDescriptor {
        // Unselected end icon only, labelled size, with the coordinate text hidden and no arrow
        // image.
        val dataBinding =
            DataBindingUtil.inflate<DronePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_point_marker,
                null,
                false
            )
        dataBinding.tvPointLntlog.visibility = View.GONE
        dataBinding.tvRotationPoint.text = "$size"
        dataBinding.ivRotationDrone.setImageDrawable(null)
        dataBinding.tvRotationPoint.setTextColor(Color.parseColor("#00BCD4"))
        dataBinding.tvRotationPoint.background =
            context.getDrawable(R.drawable.bg_rc_round)
        return BitmapDescriptorFactory.fromView(dataBinding.root)
    }

    /**
     * 中间点加号
     * @param context Context?
     * @param meter Double
     * @return BitmapDescriptor
     */
    fun getMiddlePlusSignMarkerView(context: Context?, meter: Double): BitmapDescriptor {
        // Icon-only plus sign with the same distance label format as getMiddlePlusSignMarkerView,
        // used when a drag moves an existing plus sign.
        val dataBinding =
            DataBindingUtil.inflate<DroneMiddlePointMarkerBinding>(
                LayoutInflater.from(context),
                R.layout.drone_middle_point_marker,
                null,
                false
            )
        val df = DecimalFormat("###0.0")
        dataBinding.tvMiddlePoint.text = "${df.format(meter)}m"
        return BitmapDescriptorFactory.fromView(dataBinding.root)
    }


    /**
     * 根据点击位置排序
     * @param clickPosition Int
     * @param markerLatLng MutableList<Marker>?
     */
    fun sortWayPointMarkerByClickPosition(
        context: Context,
        clickPosition: Int,
        markerLatLng: MutableList<Marker>?
    ) {
        // Renumbers the waypoint markers after clickPosition to period i + 1 and redraws them
        // unselected, with the end icon on the last index. A clickPosition of -1 covers the whole
        // list.
        for (i in (clickPosition + 1) until markerLatLng!!.size) {
            val marker = markerLatLng[i]
            if (marker.`object` != null) {
                val objValue = marker.`object` as Int
                if (objValue == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT) {
                    // The stored heading is reused, so snippet must already hold the current
                    // heading; deleteCurrentData sets the predecessor's snippet before calling
                    // this.
                    val currentAngle = marker.snippet.toDouble()
                    // Set directly as well as in the posted icon update, so code running right
                    // after this call already sees the new numbers.
                    marker.period = i + 1
                    if (i == markerLatLng.size - 1) {
                        //最后一个点
                        getUnCheckEndWaypointMarkerView(context, marker, i + 1, currentAngle)
                    } else {
                        getUnCheckWaypointMarkerView(context, marker, i + 1, currentAngle)
                    }
                }
            }
        }
    }

    /**
     * 根据点击位置排序
     * @param clickPosition Int
     * @param markerLatLng MutableList<Marker>?
     */
    fun sortAddSignWayPointMarkerByClickPosition(
        clickPosition: Int,
        markerLatLng: MutableList<Marker>?
    ) {
        // Renumbers plus signs from index clickPosition - 1 to period i + 1. Entries whose
        // `object` is not the plus-sign type are skipped.
        for (i in (clickPosition - 1) until markerLatLng!!.size) {
            val marker = markerLatLng[i]
            if (marker.`object` != null) {
                val objValue = marker.`object` as Int
                if (objValue == MapMarkerTypeConstant.MARKER_TYPE_WAYPOINT_ADD_MIDDLE) {
                    marker.period = i + 1
                }
            }
        }
    }


    /**
     * 销毁
     */
    fun onDestroy() {
        // Removes every marker and line from the map and empties the lists. The current-item
        // fields are removed from the map too but still hold their references afterwards.
        currentMarker?.remove()
        currentMiddleMarker?.remove()
        latLngDataWaypoints.clear()
        markerWaypoints.forEach {
            it.remove()
        }
        markerWaypoints.clear()
        markerMiddleWaypoints.forEach {
            it.remove()
        }
        markerMiddleWaypoints.clear()
        polylineWaypoints.forEach {
            it.remove()
        }
        polylineWaypoints.clear()
        currentPolyline?.remove()
    }


}
