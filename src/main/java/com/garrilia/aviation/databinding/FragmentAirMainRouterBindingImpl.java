/*
 * Concrete binding for fragment_air_main_router. mapBindings walks the view tree into a four-slot
 * array: slot 0 is the root ScrollView, and slots 1 to 3 come from the id table built in the
 * static block. The private constructor casts each slot and hands it to the superclass. The dirty
 * flag records only that a rebind was requested, and executeBindings clears it without updating
 * views.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class FragmentAirMainRouterBindingImpl extends FragmentAirMainRouterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, product_type goes to
        // slot 2, which the constructor casts to DescSpinnerWidget productType.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_menu_aircraft_goHomeAttitude, 1);
        sViewsWithIds.put(R.id.product_type, 2);
        sViewsWithIds.put(R.id.setting_menu_common_top_auxiliary_light, 3);
    }

    public FragmentAirMainRouterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: slot 0 for the root plus slots 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAirMainRouterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (com.garrilia.aviation.ui.widget.EditorAirNameWidget) bindings[1]
            , (com.garrilia.aviation.ui.widget.AirTabModeWidget) bindings[3]
            );
        // Clears the root's tag that mapBindings used, before setRootTag records this binding on
        // the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings resets the flag to 0.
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
