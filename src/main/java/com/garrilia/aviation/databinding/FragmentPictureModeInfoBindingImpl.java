/*
 * Fills in the picture-mode screen binding: mapBindings gathers the root layout, the included
 * title bar binding and four menu widgets into a six-slot array. One onClick listener is stored
 * and flagged dirty. In executeBindings it is attached to each of the four widgets and passed to
 * the title bar binding. The included binding is kept in step with this one: it is invalidated,
 * checked for pending work, given the lifecycle owner and flushed along with this binding.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class FragmentPictureModeInfoBindingImpl extends FragmentPictureModeInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root layout in slot 0 includes camera_title_bar_layout, and the binding for that
        // include is placed in slot 1 of the array.
        sIncludes.setIncludes(0, 
            new String[] {"camera_title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.camera_title_bar_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPictureModeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPictureModeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilia.aviation.databinding.CameraTitleBarLayoutBinding) bindings[1]
            , (com.garrilia.aviation.ui.widget.CameraMenuItemWidget) bindings[3]
            , (com.garrilia.aviation.ui.widget.CameraMenuItemWidget) bindings[4]
            , (com.garrilia.aviation.ui.widget.CameraMenuItemWidget) bindings[2]
            , (com.garrilia.aviation.ui.widget.CameraMenuItemWidget) bindings[5]
            );
        // Makes this binding the container of the title bar binding, so the child's rebind
        // requests are run through this one.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.widgetPhotoHyperLight.setTag(null);
        this.widgetPhotoInterval.setTag(null);
        this.widgetPhotoNormal.setTag(null);
        this.widgetPhotoPanorama.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the full refresh so the title bar's own bindings are redone too.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Id 4 is raised to observers, then a rebind is queued; several calls before the next frame
     * lead to one executeBindings pass.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar binding observes the same lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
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
        android.view.View.OnClickListener onClick = mOnClick;

        // A null listener clears the click handlers on all four widgets and hands null to the
        // title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            this.widgetPhotoHyperLight.setOnClickListener(onClick);
            this.widgetPhotoInterval.setOnClickListener(onClick);
            this.widgetPhotoNormal.setOnClickListener(onClick);
            this.widgetPhotoPanorama.setOnClickListener(onClick);
            this.includeTitleBar.setOnClick(onClick);
        }
        // Runs the title bar's pending bindings after its onClick has been set above, so it
        // applies the new listener in this same pass.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
