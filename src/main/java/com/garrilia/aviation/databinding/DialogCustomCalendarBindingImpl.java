/*
 * Concrete binding for the dialog_custom_calendar layout. It locates nine views, holds one click
 * listener and sets that listener on four of them during a rebind. mDirtyFlags, locked on this,
 * records pending work. setListener ORs in 0x1, invalidateAll writes 0x2, and executeBindings
 * reads and zeroes the flags before touching views. Because the constructor ends with
 * invalidateAll, the first rebind always runs the listener assignment, even for a null listener.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class DialogCustomCalendarBindingImpl extends DialogCustomCalendarBinding  {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no binding expression: the three month TextViews in
        // slots 5 to 7 and the week and day RecyclerViews in slots 8 and 9. Slots 0 to 4 come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_previous_month, 5);
        sViewsWithIds.put(R.id.tv_current_month, 6);
        sViewsWithIds.put(R.id.tv_next_month, 7);
        sViewsWithIds.put(R.id.rv_data_week, 8);
        sViewsWithIds.put(R.id.rv_data_day, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Ten slots cover the root plus the nine views. mapBindings fills them from the tree under
     * root.
     */
    public DialogCustomCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCustomCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The argument order follows the superclass constructor, not slot
        // order: for example, slot 9 is rv_data_day and goes first as rvDataDay, and slot 1
        // becomes viewPreviousMonth.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tags that mapBindings used to find the tagged views.
        this.mboundView0.setTag(null);
        this.tvCancelButton.setTag(null);
        this.tvConfirmButton.setTag(null);
        this.viewNextMonth.setTag(null);
        this.viewPreviousMonth.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment that overwrites the all-ones start value. It can also drop 0x1,
                // which is fine because 0x2 alone already triggers the listener update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the listener's variable id, as in notifyPropertyChanged below. Any other id leaves
        // this binding unchanged and returns false.
        if (3 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Writing the field before raising bit 0x1 ensures that a rebind triggered by the bit sees
        // this listener. Repeated calls before a rebind collapse into a single update.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so this can never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear under the lock lets a concurrent setListener set a new bit for
        // the following rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Example: flags 0x1 & 0x3 = 0x1, so the listener is set. If the flags have no bit in 0x3,
        // nothing is set. The month TextViews and RecyclerViews never receive the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCancelButton.setOnClickListener(listener);
            this.tvConfirmButton.setOnClickListener(listener);
            this.viewNextMonth.setOnClickListener(listener);
            this.viewPreviousMonth.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
