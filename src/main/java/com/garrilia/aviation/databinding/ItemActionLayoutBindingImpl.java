/*
 * Maps the item_action_layout views into the ItemActionLayoutBinding fields. Fourteen views are
 * found by id; filePathName takes slot 1 without an id entry. The constructor clears the view tags
 * and calls invalidateAll, which sets bit 0x1 and schedules a rebind. The next executeBindings
 * pass reads and clears the flag and, while the bit is set, applies an end drawable of ic_pen with
 * the value 12f to filePathName.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class ItemActionLayoutBindingImpl extends ItemActionLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 15. Slot 1 has no id entry: mapBindings fills it from filePathName's
        // own binding tag. Counting slots 0 to 15 gives the 16 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right_title, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.progress_min, 6);
        sViewsWithIds.put(R.id.progress_max, 7);
        sViewsWithIds.put(R.id.editor, 8);
        sViewsWithIds.put(R.id.tv_store, 9);
        sViewsWithIds.put(R.id.rb_air_route, 10);
        sViewsWithIds.put(R.id.rb_wide_angle, 11);
        sViewsWithIds.put(R.id.rb_zoom, 12);
        sViewsWithIds.put(R.id.rb_infrared, 13);
        sViewsWithIds.put(R.id.group_progress, 14);
        sViewsWithIds.put(R.id.group_title, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemActionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemActionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // filePathName is the one view with a binding expression. Its tag is cleared after mapping
        // so the view keeps no leftover marker.
        this.filePathName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so setting it forces the drawable to
                // be applied again on the next pass.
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
        // The flags are copied and reset under the lock and tested afterwards. An invalidateAll
        // that lands mid-pass sets the bit again and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, the copy is 0x1 and 0x1 & 0x1 is nonzero, so the drawable is
        // applied. A second pass with no new invalidation copies 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes three values to CustomBindingAdapter.imageEndDrawable: filePathName, the
            // ic_pen drawable resolved through AppCompatResources with the view's context, and
            // 12f.
            com.garrilia.aviation.model.binding.CustomBindingAdapter.imageEndDrawable(this.filePathName, androidx.appcompat.content.res.AppCompatResources.getDrawable(filePathName.getContext(), R.drawable.ic_pen), 12f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
