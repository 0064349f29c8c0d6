/*
 * Concrete binding for the air route setting layout. It maps sixteen views, passes them to the
 * abstract parent, and keeps two dirty bits in mDirtyFlags: 0x1 is raised by setListener and 0x2
 * by invalidateAll. executeBindings copies and clears both bits under the lock, then, if either
 * was set, pushes mListener onto the six option TextViews. setVariable routes variable id 3 to
 * setListener, so the generic path and the direct setter behave alike.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class WidgetAirrouteSettingLayoutBindingImpl extends WidgetAirrouteSettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression, so mapBindings finds them by id; the
        // values are their slots in the bindings array, after the tagged views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line1, 11);
        sViewsWithIds.put(R.id.view_line2, 12);
        sViewsWithIds.put(R.id.edt, 13);
        sViewsWithIds.put(R.id.view_line3, 14);
        sViewsWithIds.put(R.id.view_line4, 15);
    }

    public WidgetAirrouteSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 16 is the eleven tagged views (slots 0 to 10) plus the five id-mapped views (slots 11 to
        // 15).
        this(bindingComponent, views, mapBindings(bindingComponent, views, 16, sIncludes, sViewsWithIds));
    }
    private WidgetAirrouteSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // edt comes from slot 13 because it is found by id, while the titles, checkbox, container
        // and options use their tag slots.
        super(bindingComponent, views[0], 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // edt and the four line views are left out because they were located by id rather than by
        // tag.
        this.checkboxFollowRouter.setTag(null);
        this.llCalculate.setTag(null);
        this.titleBottom.setTag(null);
        this.titleLift.setTag(null);
        this.titleRight.setTag(null);
        this.tvOptionLiftOn1.setTag(null);
        this.tvOptionLiftOn2.setTag(null);
        this.tvOptionLiftOn3.setTag(null);
        this.tvOptionRightOn1.setTag(null);
        this.tvOptionRightOn2.setTag(null);
        this.tvOptionRightOn3.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the listener bit, so a full invalidate is kept apart from a
                // listener change yet still passes the 0x3 test in executeBindings.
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
        // 3 identifies the listener variable, the same id setListener passes to
        // notifyPropertyChanged; any other id returns false as unhandled.
        if (3 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps any pending invalidateAll bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers the bindable listener changed before the rebind is scheduled.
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
            // Taking a copy and clearing under the lock means a setListener arriving during the
            // pass sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // After construction the flags are 0x2, and after setListener they are 0x1 or 0x3; each of
        // these passes the mask. A null listener removes the click handlers from all six options.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvOptionLiftOn1.setOnClickListener(listener);
            this.tvOptionLiftOn2.setOnClickListener(listener);
            this.tvOptionLiftOn3.setOnClickListener(listener);
            this.tvOptionRightOn1.setOnClickListener(listener);
            this.tvOptionRightOn2.setOnClickListener(listener);
            this.tvOptionRightOn3.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
    flag mapping end*/
}
