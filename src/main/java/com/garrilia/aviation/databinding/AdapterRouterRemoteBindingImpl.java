/*
 * Binds one WayLine to a route row. setItem() and invalidateAll() only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings() later takes and clears those bits under the same lock, reads
 * the item's fields and writes the name, created and updated times, point count and speed into
 * five text views through CustomBindingAdapter. The map image, address and time views are only
 * looked up and never written.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.model.RemoteInfo;
import com.garrilia.aviation.model.WayLine;

public class AdapterRouterRemoteBindingImpl extends AdapterRouterRemoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound value get slots 6 to 8 of the bindings array. Slot 0 is
        // the root and slots 1 to 5 are the bound text views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_map, 6);
        sViewsWithIds.put(R.id.tv_way_time, 7);
        sViewsWithIds.put(R.id.tv_way_address, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterRouterRemoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the root, five bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterRouterRemoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvName.setTag(null);
        this.tvUpdateTime.setTag(null);
        this.tvWayNumber.setTag(null);
        this.tvWaySpeed.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes every view even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and bit 0x1 means the item changed. The
                // assignment drops any earlier bits, which loses nothing because executeBindings
                // treats 0x3 as a single case.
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
        // Only variable id 2, the item, is accepted; the same id goes to notifyPropertyChanged.
        // Any other id returns false so the caller can tell it was ignored.
        if (2 == variableId) {
            setItem((WayLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable WayLine Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take and clear the flags, so a
            // change made during a pass triggers another pass.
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
            // Flags are snapshotted and zeroed together, so bits set after this point are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WayLine item = mItem;
        // With a null item these defaults are shown: 0 for speed and both times, 0 points and a
        // null name.
        int itemSpeed = 0;
        long itemMCreateTime = 0;
        int jPointsSize = 0;
        long itemMUpdateTime = 0;
        String itemMName = null;
        RemoteInfo itemMContent = null;
        java.util.List<com.garrilia.aviation.model.Point> itemMPoints = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.speed
                    itemSpeed = item.getSpeed();
                    // read item.mContent
                    itemMContent = item.getMContent();
                    // read item.mCreateTime
                    itemMCreateTime = item.getMCreateTime();
                    // read item.mUpdateTime
                    itemMUpdateTime = item.getMUpdateTime();
                    // read item.mPoints
                    itemMPoints = item.getMPoints();
                    // read item.mName
                    itemMName = item.getMName();
                }


                // A missing points list counts as 0 points. For example, a line with 12 points
                // shows 12.
                if (itemMPoints != null) {
                    // read item.mPoints.size()
                    jPointsSize = itemMPoints.size();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.garrilia.aviation.model.binding.CustomBindingAdapter.showTime(this.tvCreateTime, this.tvCreateTime.getResources().getString(R.string.router_ctreate), itemMCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemMName);
            com.garrilia.aviation.model.binding.CustomBindingAdapter.showTime(this.tvUpdateTime, this.tvUpdateTime.getResources().getString(R.string.router_update), itemMUpdateTime);
            // The point count and the speed each go out with the label string and the item's
            // mContent.
            com.garrilia.aviation.model.binding.CustomBindingAdapter.showSting(this.tvWayNumber, this.tvWayNumber.getResources().getString(R.string.router_way_number), jPointsSize, itemMContent);
            com.garrilia.aviation.model.binding.CustomBindingAdapter.showSting(this.tvWaySpeed, this.tvWaySpeed.getResources().getString(R.string.router_way_speed), itemSpeed, itemMContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
    flag mapping end*/
}
