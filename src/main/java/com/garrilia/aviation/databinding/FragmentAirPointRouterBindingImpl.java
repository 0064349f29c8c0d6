/*
 * Binds an air point route settings layout whose root is a ScrollView and whose nine custom
 * widgets are found by id. The constructor fills a ten-slot array from the view tree and passes
 * each widget to the parent constructor in that constructor's parameter order. It then clears the
 * root's layout tag and schedules a first pass. The layout declares no variables. Dirty tracking
 * is therefore one bit that is set on invalidation and cleared by executeBindings, with no view
 * updates.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class FragmentAirPointRouterBindingImpl extends FragmentAirPointRouterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 for the widget ids; slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sp_widget_point, 1);
        sViewsWithIds.put(R.id.air_route_up_lat_lng, 2);
        sViewsWithIds.put(R.id.air_router_speed, 3);
        sViewsWithIds.put(R.id.air_router_item_height, 4);
        sViewsWithIds.put(R.id.air_router_drone_yaw, 5);
        sViewsWithIds.put(R.id.air_router_rotate, 6);
        sViewsWithIds.put(R.id.air_router_gimbal_pitch, 7);
        sViewsWithIds.put(R.id.air_router_point_type, 8);
        sViewsWithIds.put(R.id.air_router_actions, 9);
    }

    public FragmentAirPointRouterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAirPointRouterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the parent's, not slot order. Three slots (5, 8, 6) are
        // DescSpinnerWidget and two (7, 3) are AirSpeedProgressWidget. Swapping two arguments of
        // the same type would still compile but would wire the wrong widget to a field.
        super(bindingComponent, root, 0
            , (com.garrilia.aviation.ui.widget.UpdateLatLngWidget) bindings[2]
            , (com.garrilia.aviation.ui.widget.PointActionWidget) bindings[9]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[5]
            , (com.garrilia.aviation.ui.widget.AirSpeedProgressWidget) bindings[7]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[4]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[8]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[6]
            , (com.garrilia.aviation.ui.widget.AirSpeedProgressWidget) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (com.garrilia.aviation.ui.widget.SwitchPointWidget) bindings[1]
            );
        // scrollView is slot 0, the root, so this clears the layout tag that inflation left on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // The first pass is requested only after all ten fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit, set on every full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever the flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the same lock used by invalidateAll, so a
        // concurrent invalidation is not lost between the two steps.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
