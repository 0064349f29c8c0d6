/*
 * Concrete binding for the description spinner layout. It locates eight views by binding tag,
 * passes them to the abstract parent, and runs the dirty-flag cycle of ViewDataBinding. No
 * variables are declared, so a pass only clears the single flag that invalidateAll sets.
 * hasPendingBindings is therefore true from construction or invalidation until the next
 * executeBindings.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WidgetDescSpinnerBindingImpl extends WidgetDescSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: every view is found through its binding tag, with no id-only views and no
        // included layouts.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WidgetDescSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // The bindings array has 8 slots, and the constructor below reads slots 0 to 7 by fixed
        // index.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 8, sIncludes, sViewsWithIds));
    }
    private WidgetDescSpinnerBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot order follows the layout's tags: slot 0 is summary, slot 1 the checkbox and slot 7
        // the editor, which differs from the parameter order.
        super(bindingComponent, views[0], 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[0]
            );
        // Removes the binding tags mapBindings used to find the views.
        this.checkboxFollowRouter.setTag(null);
        this.desc.setTag(null);
        this.editor.setTag(null);
        this.progressMax.setTag(null);
        this.progressMin.setTag(null);
        this.spinner.setTag(null);
        this.statusWidgetProgress.setTag(null);
        this.summary.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(views);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so it marks everything dirty.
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
        // No expressions exist, so resetting the flags is the whole pass and ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
