/*
 * Concrete binding for map_route_view_layout that locates the views, then pushes one click
 * listener onto five text views. The constructor maps the tree into an eight-slot array, hands the
 * slots to the parent and calls invalidateAll. setOnClick, or setVariable with id 4, sets bit 0x1
 * and requests a rebind. executeBindings, run later by the library, reads and clears the dirty
 * bits under the object lock before applying the listener.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class MapRouteViewLayoutBindingImpl extends MapRouteViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only widget_map and ll_control_map are found by id, at slots 6 and 7. Slots 1 to 5 have
        // no entry here, so mapBindings fills them from the views' binding tags, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_map, 6);
        sViewsWithIds.put(R.id.ll_control_map, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapRouteViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the slot count: the root plus the seven views held in the parent's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MapRouteViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (dji.v5.ux.map.MapWidget) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views; the id-mapped map
        // widget and linear layout had none to clear.
        this.mboundView0.setTag(null);
        this.pauseAirRoute.setTag(null);
        this.recoverAirRoute.setTag(null);
        this.startAirRoute.setTag(null);
        this.stopAirRoute.setTag(null);
        this.tvCheckKmz.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-refresh bit, so the first pass still applies the
                // listener even if setOnClick is never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. The field starts as all ones, so this is true even before the
            // constructor's invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; any other id returns false, so the caller
        // knows nothing was stored.
        if (4 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 4 that setVariable matches, before scheduling the
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x3 covers the listener bit and the full-refresh bit. After setOnClick the flags
        // are 0x1, and 0x1 & 0x3 = 1, so all five views get the current listener; passing null
        // replaces any earlier listener with null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.pauseAirRoute.setOnClickListener(onClick);
            this.recoverAirRoute.setOnClickListener(onClick);
            this.startAirRoute.setOnClickListener(onClick);
            this.stopAirRoute.setOnClickListener(onClick);
            this.tvCheckKmz.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
