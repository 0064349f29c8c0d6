/*
 * Connects the adapter_router_device views to AdapterRouterDeviceBinding and writes a PointLine's
 * name, create and update times and mark count into four TextViews. setItem marks dirty bit 0x1
 * and invalidateAll marks bit 0x2. Each schedules a rebind. executeBindings takes and clears the
 * flags under the object lock and, if either bit is set, reads the item and hands the values to
 * TextViewBindingAdapter and CustomBindingAdapter. The delete icon, map, time and address views
 * are located by id and left untouched here.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.model.PointLine;

public class AdapterRouterDeviceBindingImpl extends AdapterRouterDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are located by id. Slots 1 to 4 are the TextViews written in
        // executeBindings, and mapBindings gets a count of 9 to hold slots 0 to 8.
        sViewsWithIds.put(R.id.iv_map, 5);
        sViewsWithIds.put(R.id.tv_way_time, 6);
        sViewsWithIds.put(R.id.tv_way_address, 7);
        sViewsWithIds.put(R.id.img_delete, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterRouterDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterRouterDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the root and of the four views from slots 1 to 4, which are the views
        // written in executeBindings.
        this.tvCreateTime.setTag(null);
        this.tvName.setTag(null);
        this.tvUpdateTime.setTag(null);
        this.tvWayNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the item, matching the id in setItem's notifyPropertyChanged call.
        // Other ids return false. A non-null value of another type throws ClassCastException at
        // the cast.
        if (2 == variableId) {
            setItem((PointLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PointLine Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the bit under the lock that executeBindings uses means a set made while a
            // pass is running is seen by the next pass rather than lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        PointLine item = mItem;
        int itemMarkNum = 0;
        long itemCreateTime = 0;
        java.lang.String itemName = null;
        long itemUpdateTime = 0;

        // Mask 0x3 checks both bits. The constructor leaves 0x2 and setItem adds 0x1, so either
        // path gives a nonzero result and the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults in place: mark count 0, both times 0 and a null
                // name.
                if (item != null) {
                    // read item.markNum
                    itemMarkNum = item.getMarkNum();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.name
                    itemName = item.getName();
                    // read item.updateTime
                    itemUpdateTime = item.getUpdateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.garrilia.aviation.model.binding.CustomBindingAdapter.showTime(this.tvCreateTime, this.tvCreateTime.getResources().getString(R.string.router_ctreate), itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            com.garrilia.aviation.model.binding.CustomBindingAdapter.showTime(this.tvUpdateTime, this.tvUpdateTime.getResources().getString(R.string.router_update), itemUpdateTime);
            com.garrilia.aviation.model.binding.CustomBindingAdapter.showSting(this.tvWayNumber, this.tvWayNumber.getResources().getString(R.string.router_way_number), itemMarkNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
    flag mapping end*/
}
