/*
 * Concrete binding for fragment_air_mode_router. The static block numbers ten view ids from 1 to
 * 10. mapBindings fills an eleven-slot array with the root ScrollView at slot 0 and each id'd view
 * at its number. The private constructor casts every slot and passes it in the superclass's
 * parameter order. One dirty-flag long is set by invalidateAll and cleared by executeBindings,
 * which updates no views.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class FragmentAirModeRouterBindingImpl extends FragmentAirModeRouterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide the casts in the constructor. For example, air_title is slot 1
        // and becomes airTitle, an AirTabModeWidget, while air_router_item_completion is slot 10
        // and becomes airRouterItemCompletion, a DescSpinnerWidget.
        sViewsWithIds.put(R.id.air_title, 1);
        sViewsWithIds.put(R.id.air_action, 2);
        sViewsWithIds.put(R.id.air_router_height, 3);
        sViewsWithIds.put(R.id.air_router_begin, 4);
        sViewsWithIds.put(R.id.air_router_speed, 5);
        sViewsWithIds.put(R.id.air_router_item_height, 6);
        sViewsWithIds.put(R.id.air_router_drone_yaw, 7);
        sViewsWithIds.put(R.id.air_router_gimbal_control, 8);
        sViewsWithIds.put(R.id.air_router_point_type, 9);
        sViewsWithIds.put(R.id.air_router_item_completion, 10);
    }

    public FragmentAirModeRouterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAirModeRouterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Slot 2
        // comes first as airAction, and slot 0 comes last as scrollView.
        super(bindingComponent, root, 0
            , (com.garrilia.aviation.ui.widget.ActionWidget) bindings[2]
            , (dji.v5.ux.core.base.SwitcherCell) bindings[4]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[7]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[8]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[3]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[10]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[6]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[9]
            , (com.garrilia.aviation.ui.widget.AirSpeedProgressWidget) bindings[5]
            , (com.garrilia.aviation.ui.widget.AirTabModeWidget) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            );
        // Clears the root's tag that mapBindings read, then setRootTag stores this binding on the
        // root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
