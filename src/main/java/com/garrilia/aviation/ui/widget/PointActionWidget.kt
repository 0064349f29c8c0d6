/*
 * Shows the list of waypoint actions for a route point and lets the user add, drag into a new
 * order and rename them. The widget and AirRouteActionAdapter share the activity-scoped
 * AddAirRouteVM. Picking an entry in ActionMenuDialog builds a new AirRouteActionBean through
 * KMZUtil, appends it to the adapter's list and passes the whole list to the onItemOnclick
 * callback. Drag handles in the adapter start an ItemTouchHelper drag that swaps entries of the
 * adapter's list in place. The file button opens AirRouteFileEditDialog to set a photo or record
 * suffix or a directory name. fileName is read only when an action is created, so setFileName
 * affects only actions added after it.
 */
package com.garrilia.aviation.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dji.wpmzsdk.common.utils.kml.model.WaypointActionType
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.WidgetPointActionBinding
import com.garrilia.aviation.model.AirRouteActionBean
import com.garrilia.aviation.ui.activity.AddPointRouterActivity
import com.garrilia.aviation.ui.adapter.AirRouteActionAdapter
import com.garrilia.aviation.ui.dialog.ActionMenuDialog
import com.garrilia.aviation.ui.dialog.AirRouteFileEditDialog
import com.garrilia.aviation.utils.map.KMZUtil
import com.garrilia.aviation.vm.AddAirRouteVM
import dji.sdk.wpmz.value.mission.CameraLensType
import dji.v5.ux.core.base.DividerConstraintLayout
import java.util.Collections

/**
 * 按点飞行
 */
class PointActionWidget @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : DividerConstraintLayout(context, attrs, defStyleAttr) {


    private var mBinding: WidgetPointActionBinding
    private var onItemOnclick: ((List<AirRouteActionBean>) -> Unit)? = null
    private var fileName = ""

    /**
     * The cast means this widget only works inside AddPointRouterActivity; any other context
     * throws ClassCastException here. Scoping to the activity gives this widget and its adapter
     * the same VM instance as other callers scoped to that activity.
     */
    private val mAddRouteVM: AddAirRouteVM =
        ViewModelProvider(context as AddPointRouterActivity)[AddAirRouteVM::class.java]

    /**
     * 视图代理类
     */
    private val myAdapter: AirRouteActionAdapter by lazy {
        AirRouteActionAdapter(mAddRouteVM)
    }

    init {
        // The binding must be assigned first, because initialize and initView both write to its
        // views.
        mBinding = WidgetPointActionBinding.inflate(LayoutInflater.from(context), this, true)
        initialize(context, attrs, defStyleAttr)
        initView()
        // When the lens selection changes, only rows of the three capture action types are
        // rebound; all other rows keep their current views.
        mAddRouteVM.cameraTypeValue.observe(context as AddPointRouterActivity) {
            myAdapter.data.forEachIndexed { index, it ->
                when (it.actionType) {
                    WaypointActionType.START_TAKE_PHOTO,
                    WaypointActionType.START_RECORD,
                    WaypointActionType.START_TIME_INTERVAL_SHOT,
                    -> {
                        myAdapter.notifyItemChanged(index)
                    }

                    else -> {}
                }
            }
        }
    }

    fun setFileName(fileName: String) {
        this.fileName = fileName
    }

    fun setOnItemOnclick(onItemOnclick: ((List<AirRouteActionBean>) -> Unit)? = null) {
        this.onItemOnclick = onItemOnclick
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.AirTabModeWidget, defStyleAttr, 0).apply {
                // Without the summary attribute the text view is set to GONE, so it takes no space
                // in the layout.
                if (hasValue(R.styleable.AirTabModeWidget_uxsdk_summary)) {
                    mBinding.summary.text = getString(R.styleable.AirTabModeWidget_uxsdk_summary)
                } else {
                    mBinding.summary.visibility = View.GONE
                }
                // The TypedArray must be recycled once read; it cannot be used after this call.
                recycle()
            }
    }


    fun initView() {
        mBinding.rvAction.layoutManager = LinearLayoutManager(context)
        mBinding.rvAction.adapter = myAdapter
        mBinding.content.setOnClickListener {
            // Looking up the tag first keeps a quick second tap from opening another menu while
            // one is already showing.
            if ((context as FragmentActivity).supportFragmentManager.findFragmentByTag("ActionMenuDialog") == null) {
                ActionMenuDialog().apply {
                    setOnClick {
                        val cameraTypes = arrayListOf<CameraLensType>()
                        // The lens list is copied into a new list for this action. The !! throws
                        // if the VM has no camera type value yet.
                        cameraTypes.addAll(mAddRouteVM.cameraTypeValue.value!!)
                        // The index passed is the list size before the append, so it equals the
                        // new action's position: with three actions present, the new one gets 2.
                        val actionEntity = AirRouteActionBean(
                            it,
                            KMZUtil.createWayPointActionInfo(
                                myAdapter.data.size,
                                it,
                                fileName,
                                cameraTypes
                            )
                        )
                        myAdapter.addData(
                            actionEntity
                        )
                        mBinding.rvAction.scrollToPosition(myAdapter.data.size - 1)
                        onItemOnclick?.invoke(myAdapter.data)
                    }
                }.show(
                    (context as FragmentActivity).supportFragmentManager,
                    "ActionMenuDialog"
                )
            }
        }
        // Only up and down drags are allowed, and the swipe flags are 0, so rows cannot be swiped
        // away.
        val itemTetcher = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
                )
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition // 得到拖动viewHolder的position
                val toPosition = target.adapterPosition // 得到目标target的position
                // Adjacent swaps carry the item to its target and shift the rows in between by
                // one. For a move from 1 to 3, (1,2) and then (2,3) are swapped. For a move from 3
                // to 1, (3,2) and then (2,1) are swapped.
                if (fromPosition < toPosition) {
                    for (index in fromPosition until toPosition) {
                        Collections.swap(myAdapter.data, index, index + 1)
                    }
                } else {
                    for (index in fromPosition downTo toPosition + 1) {
                        Collections.swap(myAdapter.data, index, index - 1)
                    }
                }
                // The list already has its new order, so this call only animates the single move.
                // Returning true lets the drag go on to further targets.
                myAdapter.notifyItemMoved(fromPosition, toPosition);
                return true
            }

            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                super.onSelectedChanged(viewHolder, actionState)
            }


            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Each time a drag gesture ends, the row's background is set back to transparent.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        })
        // The adapter passes back the view holder whose handle was touched, and the helper starts
        // dragging that row at once.
        myAdapter.setOnClickDrags {
            itemTetcher.startDrag(it)
        }
        myAdapter.setOnFileClicks { entity, position ->
            if ((context as FragmentActivity).supportFragmentManager.findFragmentByTag("AirRouteFileEditDialog") == null) {
                val dialog = AirRouteFileEditDialog()
                dialog.setTitle("修改名称")
                // The entered text goes to the one field that matches the action type. Other types
                // ignore it, but their row is still rebound.
                dialog.setRightViewListener {
                    when (entity.actionType) {
                        WaypointActionType.START_TAKE_PHOTO -> entity.actionInfo?.takePhotoParam?.setFileSuffix(
                            it
                        )

                        WaypointActionType.START_RECORD -> entity.actionInfo?.startRecordParam?.setFileSuffix(
                            it
                        )

                        WaypointActionType.CAMERA_MKDIR -> entity.actionInfo?.customDirNameParam?.setDirectoryName(
                            it
                        )

                        else -> {}
                    }
                    // position was captured when the dialog opened; this rebinds that row so it
                    // shows the new name.
                    myAdapter.notifyItemChanged(position)

                }
                dialog.show(
                    (context as FragmentActivity).supportFragmentManager,
                    "AirRouteFileEditDialog"
                )
            }
        }
        itemTetcher.attachToRecyclerView(mBinding.rvAction)
    }

    /**
     * An empty input is replaced by a new ArrayList, so setList receives that list rather than the
     * caller's empty one.
     */
    fun setAdapterData(data: List<AirRouteActionBean>) {
        var datas: List<AirRouteActionBean>? = null;
        if (data.isNullOrEmpty()) {
            datas = ArrayList()
        } else {
            datas = data;
        }
        myAdapter.setList(datas)
    }
}
