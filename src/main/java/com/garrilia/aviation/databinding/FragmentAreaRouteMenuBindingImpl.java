/*
 * Binds the area route menu layout, whose root is a ScrollView, and wires a click listener onto
 * one image view. The constructor maps nineteen slots from the view tree: slot 0 is the root, and
 * slot 1, toAreaRouteMode, is found by its binding tag because it carries the listener expression.
 * Slots 2 to 18 are found by id. setOnClick or setVariable stores the listener and marks flag 0x1.
 * invalidateAll marks 0x2, and executeBindings applies the listener whenever either bit is set.
 * All flag reads and writes on mDirtyFlags happen under the binding's own lock.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class FragmentAreaRouteMenuBindingImpl extends FragmentAreaRouteMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 18 by id; slot 1 is absent because toAreaRouteMode is found by its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_aircraft_type, 2);
        sViewsWithIds.put(R.id.tv_camera_type, 3);
        sViewsWithIds.put(R.id.tb_collect, 4);
        sViewsWithIds.put(R.id.toggle_switcher, 5);
        sViewsWithIds.put(R.id.arw_gsp, 6);
        sViewsWithIds.put(R.id.arw_aircraft_height, 7);
        sViewsWithIds.put(R.id.arw_secure_altitude, 8);
        sViewsWithIds.put(R.id.arw_air_speed, 9);
        sViewsWithIds.put(R.id.widget_air_angle, 10);
        sViewsWithIds.put(R.id.dsw_height_mode, 11);
        sViewsWithIds.put(R.id.dsw_product_type, 12);
        sViewsWithIds.put(R.id.dsw_photo_model, 13);
        sViewsWithIds.put(R.id.arw_global_shoot_height, 14);
        sViewsWithIds.put(R.id.arw_overlap, 15);
        sViewsWithIds.put(R.id.arw_air_course_overlap, 16);
        sViewsWithIds.put(R.id.arw_air_line_margin, 17);
        sViewsWithIds.put(R.id.arw_air_photo_interval, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAreaRouteMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0, the tagged image view at 1 and seventeen ids at 2 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAreaRouteMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example
        // arwAirCourseOverlap takes slot 16 and arwGsp takes slot 6. With nine
        // AirRouteSettingWidget and three DescSpinnerWidget arguments, a swap would compile but
        // wire the wrong widget.
        super(bindingComponent, root, 0
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[16]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[17]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[18]
            , (com.garrilia.aviation.ui.widget.AirSpeedProgressWidget) bindings[9]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[7]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[14]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[6]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[15]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[8]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[11]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[13]
            , (com.garrilia.aviation.ui.widget.DescSpinnerWidget) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.garrilia.aviation.ui.widget.AirRouteSettingWidget) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag from inflation; the root has no public field, so it is kept
        // privately for this.
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find this view, after the parent has
        // assigned the field.
        this.toAreaRouteMode.setTag(null);
        setRootTag(root);
        // Requested last, so the first pass sees every field and sets the listener, even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it replaces any pending 0x1, but 0x3 in
                // executeBindings still catches it.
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
        // 4 is the id that setOnClick also passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (4 == variableId) {
            // The cast fails with ClassCastException if the value is not a click listener; null
            // passes through.
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the flag is raised, so the pass triggered below reads the
        // new listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit: flags of 0x2 become 0x3, not 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that variable id 4 changed.
        notifyPropertyChanged(4);
        // Schedules executeBindings rather than applying the listener at once.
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
            // Copying and resetting under the lock means a setOnClick that lands after this point
            // raises its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a listener stored by a later setOnClick is applied
        // by the following pass.
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x3 covers both the onClick bit and the invalidate-all bit. After construction the flags
        // are 0x2, and 0x2 & 0x3 = 0x2, so the listener is set. After only setOnClick they are
        // 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is passed through unchanged.
            this.toAreaRouteMode.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
