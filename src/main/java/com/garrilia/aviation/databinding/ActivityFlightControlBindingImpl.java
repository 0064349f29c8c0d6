/*
 * Implements the flight control screen binding: it gathers 38 layout views into an array, passes
 * them to ActivityFlightControlBinding and keeps two dirty bits guarded by a lock. A new click
 * listener, from setOnClick or setVariable with id 4, sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings clears the bits, assigns the listener to six views when either bit is set,
 * and sets the megaphone background only on full invalidation. Each pass then runs pending
 * bindings of the stub's inflated layout when one exists.
 */
package com.garrilia.aviation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public class ActivityFlightControlBindingImpl extends ActivityFlightControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 37 hold views found by id; slots 0 to 6 are the root and the six clickable
        // views located through binding tags. A new entry needs a free slot and a larger count
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 7);
        sViewsWithIds.put(R.id.fpv_holder, 8);
        sViewsWithIds.put(R.id.widget_primary_fpv, 9);
        sViewsWithIds.put(R.id.widget_fpv_interaction, 10);
        sViewsWithIds.put(R.id.constraint_map, 11);
        sViewsWithIds.put(R.id.panel_top_bar, 12);
        sViewsWithIds.put(R.id.widget_remaining_flight_time, 13);
        sViewsWithIds.put(R.id.widget_horizontal_situation_indicator, 14);
        sViewsWithIds.put(R.id.setting_menu_gimbal_fine_tune, 15);
        sViewsWithIds.put(R.id.panel_ndvi_camera, 16);
        sViewsWithIds.put(R.id.panel_visual_camera, 17);
        sViewsWithIds.put(R.id.widget_auto_exposure_lock, 18);
        sViewsWithIds.put(R.id.widget_focus_mode, 19);
        sViewsWithIds.put(R.id.widget_focus_exposure_switch, 20);
        sViewsWithIds.put(R.id.widget_camera_controls, 21);
        sViewsWithIds.put(R.id.widget_focal_zoom, 22);
        sViewsWithIds.put(R.id.panel_camera_controls_exposure_settings, 23);
        sViewsWithIds.put(R.id.frameLayout, 24);
        sViewsWithIds.put(R.id.widget_lens_control, 25);
        sViewsWithIds.put(R.id.ll_lift_menu, 26);
        sViewsWithIds.put(R.id.widget_take_off, 27);
        sViewsWithIds.put(R.id.widget_return_to_home, 28);
        sViewsWithIds.put(R.id.widget_simulator_control, 29);
        sViewsWithIds.put(R.id.widget_fpv_flight_display_widget, 30);
        sViewsWithIds.put(R.id.check_route_view, 31);
        sViewsWithIds.put(R.id.widget_panel_system_status_list, 32);
        sViewsWithIds.put(R.id.pull_play, 33);
        sViewsWithIds.put(R.id.lian_mic, 34);
        sViewsWithIds.put(R.id.megaphoneLayout, 35);
        sViewsWithIds.put(R.id.group, 36);
        sViewsWithIds.put(R.id.manual_right_nav_setting_stub, 37);
    }

    public ActivityFlightControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover indices 0 to 37, the highest being the ViewStub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityFlightControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the ActivityFlightControlBinding constructor's parameters;
        // slot 37 is wrapped in a new ViewStubProxy instead of being cast, since the field holds
        // the proxy.
        super(bindingComponent, root, 0
            , (com.garrilia.aviation.ui.widget.CheckRouteView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.garrilia.aviation.ui.widget.MapRouteView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.garrilia.aviation.ui.widget.LienMaiWidget) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[37])
            , (android.widget.FrameLayout) bindings[35]
            , (dji.v5.ux.cameracore.widget.cameracontrols.exposuresettings.ExposureSettingsPanel) bindings[23]
            , (dji.v5.ux.visualcamera.CameraNDVIPanelWidget) bindings[16]
            , (dji.v5.ux.core.panel.topbar.TopBarPanelWidget) bindings[12]
            , (dji.v5.ux.visualcamera.CameraVisiblePanelWidget) bindings[17]
            , (com.garrilia.aviation.ui.widget.PrePlayView) bindings[33]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (dji.v5.ux.gimbal.GimbalFineTuneWidget) bindings[15]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (dji.v5.ux.cameracore.widget.autoexposurelock.AutoExposureLockWidget) bindings[18]
            , (dji.v5.ux.cameracore.widget.cameracontrols.CameraControlsWidget) bindings[21]
            , (dji.v5.ux.visualcamera.zoom.FocalZoomWidget) bindings[22]
            , (dji.v5.ux.cameracore.widget.focusexposureswitch.FocusExposureSwitchWidget) bindings[20]
            , (dji.v5.ux.cameracore.widget.focusmode.FocusModeWidget) bindings[19]
            , (dji.v5.ux.core.widget.hsi.PrimaryFlightDisplayWidget) bindings[30]
            , (dji.v5.ux.cameracore.widget.fpvinteraction.FPVInteractionWidget) bindings[10]
            , (dji.v5.ux.core.widget.hsi.HorizontalSituationIndicatorWidget) bindings[14]
            , (dji.v5.ux.cameracore.widget.cameracontrols.lenscontrol.LensControlWidget) bindings[25]
            , (dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget) bindings[32]
            , (dji.v5.ux.core.widget.fpv.FPVWidget) bindings[9]
            , (dji.v5.ux.core.widget.remainingflighttime.RemainingFlightTimeWidget) bindings[13]
            , (dji.v5.ux.flight.returnhome.ReturnHomeWidget) bindings[28]
            , (dji.v5.ux.core.widget.fpv.FPVWidget) bindings[1]
            , (dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget) bindings[29]
            , (dji.v5.ux.flight.takeoff.TakeOffWidget) bindings[27]
            );
        // The root and the six views located through their binding tag have that tag cleared once
        // found.
        this.ivLiveStatus.setTag(null);
        this.ivMegaphone.setTag(null);
        this.ivTalk.setTag(null);
        // Gives the stub proxy a reference to this binding so that a layout inflated from the stub
        // is associated with it.
        this.manualRightNavSettingStub.setContainingBinding(this);
        this.rootView.setTag(null);
        this.viewMapTop.setTag(null);
        this.viewPlay.setTag(null);
        this.widgetSecondaryFpv.setTag(null);
        // invalidateAll sets bit 0x2, so the first pass applies the listener, possibly null, and
        // the megaphone background.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which alone triggers both the listener block (mask 0x3) and
     * the background block (mask 0x2).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the stub's inflated binding is not consulted here.
     */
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
     * Only id 4 is accepted; other ids return false with no change, and a value of another type
     * throws ClassCastException at the cast.
     */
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
     * Sets bit 0x1 only, so the following pass reassigns the listeners but does not recompute the
     * megaphone background.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so a field change is never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setter that runs during this pass leaves its bit
        // set for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClick = mOnClick;
        // Stays 0 when bit 0x2 is clear; it is used only inside the 0x2 block, so the 0 is never
        // applied.
        int colorTransparentBlack = 0;

        // Example: after setOnClick alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the six
        // views get the new listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivLiveStatus.setOnClickListener(OnClick);
            this.ivMegaphone.setOnClickListener(OnClick);
            this.ivTalk.setOnClickListener(OnClick);
            this.viewMapTop.setOnClickListener(OnClick);
            this.viewPlay.setOnClickListener(OnClick);
            this.widgetSecondaryFpv.setOnClickListener(OnClick);
        }
        // With dirtyFlags 0x1, 0x1 & 0x2 is 0, so this block is skipped and the background stays
        // as set on the last full pass.
        if ((dirtyFlags & 0x2L) != 0) {
                colorTransparentBlack = getColorFromResource(ivMegaphone, R.color.color_transparent_black);
                // The color is resolved through ivMegaphone's context and passed with 20f to
                // CustomBindingAdapter.backGround2.
                com.garrilia.aviation.model.binding.CustomBindingAdapter.backGround2(this.ivMegaphone, colorTransparentBlack, 20f);
        }
        // Checked on every pass regardless of the dirty bits; until the stub is inflated
        // getBinding returns null and nothing runs.
        if (manualRightNavSettingStub.getBinding() != null) {
            executeBindingsOn(manualRightNavSettingStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
