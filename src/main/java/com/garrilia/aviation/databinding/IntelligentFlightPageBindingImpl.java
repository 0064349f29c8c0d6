/*
 * Locates the 36 views of the intelligent flight page by id and passes them to the
 * IntelligentFlightPageBinding constructor. It keeps the top-level ConstraintLayout in a private
 * field. The layout has no variables or expressions, so the binding cycle only tracks one dirty
 * bit. invalidateAll sets that bit and schedules a rebind, and executeBindings clears it with
 * nothing to apply.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class IntelligentFlightPageBindingImpl extends IntelligentFlightPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 36 and the root takes slot 0, which is why mapBindings is asked for
        // 37 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_list, 1);
        sViewsWithIds.put(R.id.btn_show_map, 2);
        sViewsWithIds.put(R.id.btn_show_fpv, 3);
        sViewsWithIds.put(R.id.btn_hide_msg, 4);
        sViewsWithIds.put(R.id.btn_start_auto_sensing, 5);
        sViewsWithIds.put(R.id.btn_stop_auto_sensing, 6);
        sViewsWithIds.put(R.id.btn_select_camera, 7);
        sViewsWithIds.put(R.id.btn_select_lens, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.btn_start_spotlight_for_industry, 10);
        sViewsWithIds.put(R.id.btn_start_spotlight_for_consume, 11);
        sViewsWithIds.put(R.id.btn_stop_spotlight, 12);
        sViewsWithIds.put(R.id.btn_select_auto_target, 13);
        sViewsWithIds.put(R.id.btn_confirm_target, 14);
        sViewsWithIds.put(R.id.line_0, 15);
        sViewsWithIds.put(R.id.btn_start_poi_mission_for_industry, 16);
        sViewsWithIds.put(R.id.btn_start_poi_mission_for_consume, 17);
        sViewsWithIds.put(R.id.btn_stop_poi_mission, 18);
        sViewsWithIds.put(R.id.btn_update_poi_mission_target, 19);
        sViewsWithIds.put(R.id.btn_lock_poi_circular_velocity, 20);
        sViewsWithIds.put(R.id.btn_lock_poi_gimbal_pitch, 21);
        sViewsWithIds.put(R.id.btn_set_poi_circle_speed, 22);
        sViewsWithIds.put(R.id.line_1, 23);
        sViewsWithIds.put(R.id.btn_start_fly_to_mission, 24);
        sViewsWithIds.put(R.id.btn_stop_fly_to_mission, 25);
        sViewsWithIds.put(R.id.btn_set_fly_to_mode, 26);
        sViewsWithIds.put(R.id.btn_set_fly_to_height, 27);
        sViewsWithIds.put(R.id.line_2, 28);
        sViewsWithIds.put(R.id.btn_start_smart_track, 29);
        sViewsWithIds.put(R.id.btn_stop_smart_track, 30);
        sViewsWithIds.put(R.id.btn_select_smart_track_index, 31);
        sViewsWithIds.put(R.id.waypoint_add, 32);
        sViewsWithIds.put(R.id.map_widget, 33);
        sViewsWithIds.put(R.id.sv_camera, 34);
        sViewsWithIds.put(R.id.over_layer_view, 35);
        sViewsWithIds.put(R.id.intelligent_flight_info_tv, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IntelligentFlightPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private IntelligentFlightPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot numbers jump around: btnConfirmTarget
        // is slot 14 and btnHideMsg is slot 4. Adding a view needs three changes together: an id
        // entry, a larger slot count and a cast here at its parameter's position.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            , (dji.v5.ux.map.MapWidget) bindings[33]
            , (com.garrilia.aviation.ui.widget.OverLayerTopView) bindings[35]
            , (android.view.SurfaceView) bindings[34]
            , (android.widget.ToggleButton) bindings[32]
            );
        // Slot 0 holds the layout's top-level ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the view from inflation once its slot is filled.
        this.mboundView0.setTag(null);
        // Records this binding on root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // Marks bit 0x1 dirty and schedules a rebind, so hasPendingBindings is true straight after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is locked; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flags. For example, flags of 0x1
     * give true and flags of 0 give false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables; any id returns true and the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
