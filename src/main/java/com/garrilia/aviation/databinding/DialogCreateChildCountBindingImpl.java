/*
 * Concrete binding for the dialog_create_child_count layout. It finds the layout's views, keeps
 * one listener variable and sets that listener on four views when a rebind runs. Pending work
 * lives in mDirtyFlags, which is guarded by synchronized(this). setListener and invalidateAll set
 * bits and request a rebind, and executeBindings snapshots and clears the bits, then assigns the
 * listener if either bit was set. The constructor ends with bit 0x2 set, so the first rebind
 * applies the listener even if setListener was never called.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class DialogCreateChildCountBindingImpl extends DialogCreateChildCountBinding  {

    /**
     * The layout has no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Covers views that have an id but no binding expression, mapping each id to its slot in
        // the bindings array. Slots 5 to 8 hold the four EditTexts, while slots 0 to 4 are located
        // through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_user_name, 5);
        sViewsWithIds.put(R.id.et_nickname, 6);
        sViewsWithIds.put(R.id.et_account_password, 7);
        sViewsWithIds.put(R.id.et_account_password_confirm, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the tree under root and fills an array of 9 slots, and the private
     * constructor then casts each slot.
     */
    public DialogCreateChildCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogCreateChildCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable fields tracked, onFieldChange never has work to do. Slot order must
        // match sViewsWithIds: for example, slot 7 is et_account_password and becomes
        // etAccountPassword.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so no binding tag stays on
        // them.
        this.ivPasswordVisibility.setTag(null);
        this.ivPasswordVisibilityConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLeftCancel.setTag(null);
        this.tvRightConfirm.setTag(null);
        // Attaches this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules a rebind, so the listener is
        // applied once even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, which drops a pending 0x1. That is harmless
                // because executeBindings tests both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and executeBindings resets the value to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the listener variable, the same id that setListener notifies. Any other id
        // returns false so the caller learns the variable is not part of this layout. A value that
        // is not an OnClickListener makes the cast throw.
        if (3 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written before the bit is set, so a rebind that sees 0x1 reads the new
        // listener. Two calls before one rebind apply only the last listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setListener call made during the view
        // updates sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // The mask covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so
        // the listener is applied. After setListener they are 0x3, which is also applied. A null
        // listener is passed to the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivPasswordVisibility.setOnClickListener(listener);
            this.ivPasswordVisibilityConfirm.setOnClickListener(listener);
            this.tvLeftCancel.setOnClickListener(listener);
            this.tvRightConfirm.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
