/*
 * Declares typed view references and a click-listener variable for the activity_flight_control
 * layout, along with the static entry points that create a binding for it. The inflate overloads
 * pass the layout id to ViewDataBinding.inflateInternal, and the bind overloads hand an existing
 * root view to ViewDataBinding.bind. Overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent. ActivityFlightControlBindingImpl supplies every view to the
 * constructor and implements setOnClick, which writes mOnClick and triggers a rebind, while
 * getOnClick only reads that field back.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.CheckRouteView;
import com.garrilia.aviation.ui.widget.LienMaiWidget;
import com.garrilia.aviation.ui.widget.MapRouteView;
import com.garrilia.aviation.ui.widget.PrePlayView;

import dji.v5.ux.cameracore.widget.autoexposurelock.AutoExposureLockWidget;
import dji.v5.ux.cameracore.widget.cameracontrols.CameraControlsWidget;
import dji.v5.ux.cameracore.widget.cameracontrols.exposuresettings.ExposureSettingsPanel;
import dji.v5.ux.cameracore.widget.cameracontrols.lenscontrol.LensControlWidget;
import dji.v5.ux.cameracore.widget.focusexposureswitch.FocusExposureSwitchWidget;
import dji.v5.ux.cameracore.widget.focusmode.FocusModeWidget;
import dji.v5.ux.cameracore.widget.fpvinteraction.FPVInteractionWidget;
import dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget;
import dji.v5.ux.core.panel.topbar.TopBarPanelWidget;
import dji.v5.ux.core.widget.fpv.FPVWidget;
import dji.v5.ux.core.widget.hsi.HorizontalSituationIndicatorWidget;
import dji.v5.ux.core.widget.hsi.PrimaryFlightDisplayWidget;
import dji.v5.ux.core.widget.remainingflighttime.RemainingFlightTimeWidget;
import dji.v5.ux.flight.returnhome.ReturnHomeWidget;
import dji.v5.ux.flight.takeoff.TakeOffWidget;
import dji.v5.ux.gimbal.GimbalFineTuneWidget;
import dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget;
import dji.v5.ux.visualcamera.CameraNDVIPanelWidget;
import dji.v5.ux.visualcamera.CameraVisiblePanelWidget;
import dji.v5.ux.visualcamera.zoom.FocalZoomWidget;

/**
 * Every view field is final and set once in the constructor, so the references cannot be swapped
 * for other views later; subclasses must supply the views in constructor parameter order.
 */
public abstract class ActivityFlightControlBinding extends ViewDataBinding {
  @NonNull
  public final CheckRouteView checkRouteView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MapRouteView constraintMap;

  @NonNull
  public final ConstraintLayout fpvHolder;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group group;

  /**
   * ivLiveStatus, ivMegaphone, ivTalk, viewMapTop, viewPlay and widgetSecondaryFpv are the six
   * views that ActivityFlightControlBindingImpl gives mOnClick; ivMegaphone also gets its
   * background set there, and no other view receives a bound value.
   */
  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivMegaphone;

  @NonNull
  public final AppCompatImageView ivTalk;

  @NonNull
  public final LienMaiWidget lianMic;

  @NonNull
  public final LinearLayout llLiftMenu;

  /**
   * Holds a ViewStub wrapper rather than a view: the stubbed content exists only after the stub is
   * inflated, and its binding, reached through getBinding, is null until then.
   */
  @NonNull
  public final ViewStubProxy manualRightNavSettingStub;

  @NonNull
  public final FrameLayout megaphoneLayout;

  @NonNull
  public final ExposureSettingsPanel panelCameraControlsExposureSettings;

  @NonNull
  public final CameraNDVIPanelWidget panelNdviCamera;

  @NonNull
  public final TopBarPanelWidget panelTopBar;

  @NonNull
  public final CameraVisiblePanelWidget panelVisualCamera;

  @NonNull
  public final PrePlayView pullPlay;

  /**
   * The layout's root, taken from slot 0 of the binding array.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final GimbalFineTuneWidget settingMenuGimbalFineTune;

  @NonNull
  public final View viewMapTop;

  @NonNull
  public final View viewPlay;

  @NonNull
  public final AutoExposureLockWidget widgetAutoExposureLock;

  @NonNull
  public final CameraControlsWidget widgetCameraControls;

  @NonNull
  public final FocalZoomWidget widgetFocalZoom;

  @NonNull
  public final FocusExposureSwitchWidget widgetFocusExposureSwitch;

  @NonNull
  public final FocusModeWidget widgetFocusMode;

  @NonNull
  public final PrimaryFlightDisplayWidget widgetFpvFlightDisplayWidget;

  @NonNull
  public final FPVInteractionWidget widgetFpvInteraction;

  @NonNull
  public final HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator;

  @NonNull
  public final LensControlWidget widgetLensControl;

  @NonNull
  public final SystemStatusListPanelWidget widgetPanelSystemStatusList;

  /**
   * widgetPrimaryFpv and widgetSecondaryFpv share the FPVWidget type; only the secondary one
   * receives the click listener.
   */
  @NonNull
  public final FPVWidget widgetPrimaryFpv;

  @NonNull
  public final RemainingFlightTimeWidget widgetRemainingFlightTime;

  @NonNull
  public final ReturnHomeWidget widgetReturnToHome;

  @NonNull
  public final FPVWidget widgetSecondaryFpv;

  @NonNull
  public final SimulatorControlWidget widgetSimulatorControl;

  @NonNull
  public final TakeOffWidget widgetTakeOff;

  /**
   * Written through setOnClick in the subclass, which also sets a dirty bit and requests a rebind;
   * assigning the field directly would skip both, leaving the views' listeners unchanged until
   * some other rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Assigns each argument to its field with no checks. The argument order is the contract with the
   * cast list in ActivityFlightControlBindingImpl, so adding or moving a parameter means editing
   * both; _localFieldCount is the number of observable fields the binding tracks, passed as 0
   * there.
   */
  protected ActivityFlightControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckRouteView checkRouteView, ConstraintLayout constraintLayout, MapRouteView constraintMap,
      ConstraintLayout fpvHolder, FrameLayout frameLayout, Group group, ImageView ivLiveStatus,
      ImageView ivMegaphone, AppCompatImageView ivTalk, LienMaiWidget lianMic,
      LinearLayout llLiftMenu, ViewStubProxy manualRightNavSettingStub, FrameLayout megaphoneLayout,
      ExposureSettingsPanel panelCameraControlsExposureSettings, CameraNDVIPanelWidget panelNdviCamera,
      TopBarPanelWidget panelTopBar, CameraVisiblePanelWidget panelVisualCamera, PrePlayView pullPlay,
      DrawerLayout rootView, GimbalFineTuneWidget settingMenuGimbalFineTune, View viewMapTop,
      View viewPlay, AutoExposureLockWidget widgetAutoExposureLock, CameraControlsWidget widgetCameraControls,
      FocalZoomWidget widgetFocalZoom, FocusExposureSwitchWidget widgetFocusExposureSwitch,
      FocusModeWidget widgetFocusMode, PrimaryFlightDisplayWidget widgetFpvFlightDisplayWidget,
      FPVInteractionWidget widgetFpvInteraction, HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator,
      LensControlWidget widgetLensControl, SystemStatusListPanelWidget widgetPanelSystemStatusList,
      FPVWidget widgetPrimaryFpv, RemainingFlightTimeWidget widgetRemainingFlightTime,
      ReturnHomeWidget widgetReturnToHome, FPVWidget widgetSecondaryFpv, SimulatorControlWidget widgetSimulatorControl,
      TakeOffWidget widgetTakeOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkRouteView = checkRouteView;
    this.constraintLayout = constraintLayout;
    this.constraintMap = constraintMap;
    this.fpvHolder = fpvHolder;
    this.frameLayout = frameLayout;
    this.group = group;
    this.ivLiveStatus = ivLiveStatus;
    this.ivMegaphone = ivMegaphone;
    this.ivTalk = ivTalk;
    this.lianMic = lianMic;
    this.llLiftMenu = llLiftMenu;
    this.manualRightNavSettingStub = manualRightNavSettingStub;
    this.megaphoneLayout = megaphoneLayout;
    this.panelCameraControlsExposureSettings = panelCameraControlsExposureSettings;
    this.panelNdviCamera = panelNdviCamera;
    this.panelTopBar = panelTopBar;
    this.panelVisualCamera = panelVisualCamera;
    this.pullPlay = pullPlay;
    this.rootView = rootView;
    this.settingMenuGimbalFineTune = settingMenuGimbalFineTune;
    this.viewMapTop = viewMapTop;
    this.viewPlay = viewPlay;
    this.widgetAutoExposureLock = widgetAutoExposureLock;
    this.widgetCameraControls = widgetCameraControls;
    this.widgetFocalZoom = widgetFocalZoom;
    this.widgetFocusExposureSwitch = widgetFocusExposureSwitch;
    this.widgetFocusMode = widgetFocusMode;
    this.widgetFpvFlightDisplayWidget = widgetFpvFlightDisplayWidget;
    this.widgetFpvInteraction = widgetFpvInteraction;
    this.widgetHorizontalSituationIndicator = widgetHorizontalSituationIndicator;
    this.widgetLensControl = widgetLensControl;
    this.widgetPanelSystemStatusList = widgetPanelSystemStatusList;
    this.widgetPrimaryFpv = widgetPrimaryFpv;
    this.widgetRemainingFlightTime = widgetRemainingFlightTime;
    this.widgetReturnToHome = widgetReturnToHome;
    this.widgetSecondaryFpv = widgetSecondaryFpv;
    this.widgetSimulatorControl = widgetSimulatorControl;
    this.widgetTakeOff = widgetTakeOff;
  }

  /**
   * Implemented in ActivityFlightControlBindingImpl, where it stores the listener, sets dirty bit
   * 0x1, notifies property id 4 and requests a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Returns the last value passed to setOnClick, or null before any call.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root,
   * otherwise root only supplies layout parameters for it.
   */
  @NonNull
  public static ActivityFlightControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component and R.layout.activity_flight_control to inflateInternal; the
   * non-deprecated three-argument overload reaches the same call with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityFlightControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlightControlBinding>inflateInternal(inflater, R.layout.activity_flight_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static ActivityFlightControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlightControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false here mean no parent and no attachment, the same as the single-argument
    // overload.
    return ViewDataBinding.<ActivityFlightControlBinding>inflateInternal(inflater, R.layout.activity_flight_control, null, false, component);
  }

  /**
   * Binds an already inflated activity_flight_control root instead of inflating a new one, using
   * the default component.
   */
  public static ActivityFlightControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with the layout id and casts the result to this type.
   */
  @Deprecated
  public static ActivityFlightControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlightControlBinding)bind(component, view, R.layout.activity_flight_control);
  }
}
