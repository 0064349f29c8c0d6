/*
 * Binds the album screen's layout views to one click listener through the data binding runtime.
 * The public constructor has mapBindings collect 26 views into an array, and the private one hands
 * them to ActivityAlbumBinding, clears their locating tags and marks everything dirty.
 * setListener, or setVariable with id 3, records a change bit and requests a rebind.
 * executeBindings later takes the bits under the lock and, when the listener bit or the
 * full-invalidation bit is set, gives the listener to nine clickable views.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding  {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 10 to 25 for views found by id alone; slots 0 to 9 hold the
        // root and the nine clickable views located through binding tags. A new entry needs an
        // unused slot and a larger count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbv_title, 10);
        sViewsWithIds.put(R.id.view_tbv_title_center, 11);
        sViewsWithIds.put(R.id.tv_photo, 12);
        sViewsWithIds.put(R.id.view_photo, 13);
        sViewsWithIds.put(R.id.tv_video, 14);
        sViewsWithIds.put(R.id.view_video, 15);
        sViewsWithIds.put(R.id.view_photo_layout, 16);
        sViewsWithIds.put(R.id.rv_photo, 17);
        sViewsWithIds.put(R.id.cl_handle_view_photo, 18);
        sViewsWithIds.put(R.id.cl_download_file, 19);
        sViewsWithIds.put(R.id.iv_down_file, 20);
        sViewsWithIds.put(R.id.tv_down_file_title, 21);
        sViewsWithIds.put(R.id.view_video_layout, 22);
        sViewsWithIds.put(R.id.rv_video, 23);
        sViewsWithIds.put(R.id.cl_handle_view_video, 24);
        sViewsWithIds.put(R.id.fl_not_data, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length, one more than the highest slot index 25 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the ActivityAlbumBinding constructor; the 0
        // before them is the number of observable local fields, matching onFieldChange, which
        // reports none.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        // Views located through their binding tag have that tag cleared once found.
        this.flPhoto.setTag(null);
        this.flVideo.setTag(null);
        this.imgBack.setTag(null);
        this.ivDeleteHandlePhoto.setTag(null);
        this.ivDeleteHandleVideo.setTag(null);
        this.ivUploadHandlePhoto.setTag(null);
        this.ivUploadHandleVideo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHandlePhoto.setTag(null);
        this.tvHandleVideo.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then sets bit 0x2 so the
        // first executeBindings assigns the listener, which is null if setListener was never
        // called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags; because executeBindings tests mask 0x3, bit 0x2 alone
     * re-applies the current listener.
     */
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

    /**
     * Routes variable id 3 to setListener; other ids change nothing and return false. A value that
     * is not a View.OnClickListener throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is stored before bit 0x1 is set and a rebind is scheduled; views get it only
     * when executeBindings runs. Null is stored and applied like any other value.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Listener = mListener;

        // Example: after setListener alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all
        // nine views get the listener; with dirtyFlags 0 nothing is reassigned.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flPhoto.setOnClickListener(Listener);
            this.flVideo.setOnClickListener(Listener);
            this.imgBack.setOnClickListener(Listener);
            this.ivDeleteHandlePhoto.setOnClickListener(Listener);
            this.ivDeleteHandleVideo.setOnClickListener(Listener);
            this.ivUploadHandlePhoto.setOnClickListener(Listener);
            this.ivUploadHandleVideo.setOnClickListener(Listener);
            this.tvHandlePhoto.setOnClickListener(Listener);
            this.tvHandleVideo.setOnClickListener(Listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
