/*
 * Wires the views of item_air_route_action_layout into the fields of
 * ItemAirRouteActionLayoutBinding. A static table maps fifteen view ids to slots 1 to 15. The
 * public constructor has mapBindings fill a 16-slot array from the root, and the private
 * constructor casts each slot into a superclass field and keeps slot 0 as the ConstraintLayout
 * root. A single dirty bit, guarded by the instance lock, is set by invalidateAll, cleared by
 * executeBindings and reported by hasPendingBindings. setVariable stores nothing and onFieldChange
 * reports no change, so after the initial value only invalidateAll makes the mask nonzero.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class ItemAirRouteActionLayoutBindingImpl extends ItemAirRouteActionLayoutBinding  {

    /**
     * A null value means no included layouts, so only plain views are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the array slot that mapBindings writes that view into. Slot 0 is reserved
        // for the root, which is why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.file_path_name, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.progress_min, 6);
        sViewsWithIds.put(R.id.progress_max, 7);
        sViewsWithIds.put(R.id.editor, 8);
        sViewsWithIds.put(R.id.rb_air_route, 9);
        sViewsWithIds.put(R.id.rb_wide_angle, 10);
        sViewsWithIds.put(R.id.rb_zoom, 11);
        sViewsWithIds.put(R.id.rb_infrared, 12);
        sViewsWithIds.put(R.id.group_title, 13);
        sViewsWithIds.put(R.id.group_progress, 14);
        sViewsWithIds.put(R.id.group_check, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAirRouteActionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root at slot 0 plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemAirRouteActionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then casts slots out of numeric order to match the
        // superclass parameters. For example, delete comes from slot 3, groupCheck from slot 15,
        // and tvTitle from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is always the root view, so the layout's root must be a ConstraintLayout for this
        // cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once the views have been resolved from it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones start mask with the
        // single bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked because executeBindings reads and clears the same mask under the
        // same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set, without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given 0, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen together under the lock. An invalidateAll that races with
        // this call is either consumed now or left for the next pass. Nothing is written to the
        // views.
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
