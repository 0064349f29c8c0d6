/*
 * Holds the views of the task screen layout and keeps one shared click listener attached to six of
 * them. The constructor captures views into a 14-slot array, hands them to the ActivityTaskBinding
 * parent and calls invalidateAll, which schedules a first pass. setListener, or setVariable with
 * id 3, stores the listener and sets a dirty bit. executeBindings later takes the bits under the
 * object's lock and, if bit 0 or bit 1 is set, assigns the listener to each clickable view. Every
 * dirty-flag read and write goes through synchronized(this), so setters and the binding pass do
 * not lose each other's bits.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class ActivityTaskBindingImpl extends ActivityTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id go to fixed slots 7 to 13. Slots 1 to 6 are absent from this
        // map, so mapBindings fills them from the views' layout tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbv_title, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager_task, 9);
        sViewsWithIds.put(R.id.cl_query_task, 10);
        sViewsWithIds.put(R.id.et_act_name, 11);
        sViewsWithIds.put(R.id.tv_start_date, 12);
        sViewsWithIds.put(R.id.tv_end_date, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0 plus the highest mapped slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable local fields are tracked, which matches
        // onFieldChange returning false. Each cast slot must agree with sViewsWithIds; for example
        // R.id.tab_layout is put at 8, so bindings[8] becomes the TabLayout argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.garrilia.aviation.ui.widget.TitleBarView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clearing the tag on each view captured by its tag leaves that tag free for other use.
        // The six click targets, slots 1 to 6, and the root are the views captured this way.
        this.ivDeleteCondition.setTag(null);
        this.ivTaskSet.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancelQuery.setTag(null);
        this.tvConfrimQuery.setTag(null);
        this.viewEndDate.setTag(null);
        this.viewStartDate.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // mDirtyFlags starts as all ones, but this call replaces it with 0x2 before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 1 alone is enough because executeBindings
                // treats bits 0 and 1 alike through the 0x3 mask, so a pending bit 0 is covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, from construction or a setter until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is recognised. Any other id leaves the binding untouched and returns false. A
        // value of the wrong type for id 3 fails the cast with ClassCastException.
        if (3 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written before the dirty bit so the next executeBindings reads the new
        // listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 3, then schedules the binding pass. Repeated calls
        // before that pass only OR the same bit again.
        notifyPropertyChanged(3);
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
            // Copy and clear happen under the lock, so a setListener arriving during the pass sets
            // a fresh bit for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Worked case: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is
        // applied even if none was given yet; null is passed through as is. After setListener the
        // flags hold 0x1 and the same branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivDeleteCondition.setOnClickListener(listener);
            this.ivTaskSet.setOnClickListener(listener);
            this.tvCancelQuery.setOnClickListener(listener);
            this.tvConfrimQuery.setOnClickListener(listener);
            this.viewEndDate.setOnClickListener(listener);
            this.viewStartDate.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
