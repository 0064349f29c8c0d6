/*
 * Holds final references to the 36 views of the intelligent_flight_page layout: 26 buttons, a
 * scroll container, an info text, four plain View dividers, a map widget, an overlay view, a
 * camera SurfaceView and a toggle. A subclass finds and casts the views and hands them to the
 * protected constructor. The static inflate and bind methods create or attach a binding for
 * R.layout.intelligent_flight_page through ViewDataBinding. The forms without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the form that takes one.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.OverLayerTopView;

import dji.v5.ux.map.MapWidget;

public abstract class IntelligentFlightPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmTarget;

  @NonNull
  public final Button btnHideMsg;

  @NonNull
  public final Button btnLockPoiCircularVelocity;

  @NonNull
  public final Button btnLockPoiGimbalPitch;

  @NonNull
  public final Button btnSelectAutoTarget;

  @NonNull
  public final Button btnSelectCamera;

  @NonNull
  public final Button btnSelectLens;

  @NonNull
  public final Button btnSelectSmartTrackIndex;

  @NonNull
  public final Button btnSetFlyToHeight;

  @NonNull
  public final Button btnSetFlyToMode;

  @NonNull
  public final Button btnSetPoiCircleSpeed;

  @NonNull
  public final Button btnShowFpv;

  @NonNull
  public final Button btnShowMap;

  @NonNull
  public final Button btnStartAutoSensing;

  @NonNull
  public final Button btnStartFlyToMission;

  @NonNull
  public final Button btnStartPoiMissionForConsume;

  @NonNull
  public final Button btnStartPoiMissionForIndustry;

  @NonNull
  public final Button btnStartSmartTrack;

  @NonNull
  public final Button btnStartSpotlightForConsume;

  @NonNull
  public final Button btnStartSpotlightForIndustry;

  @NonNull
  public final Button btnStopAutoSensing;

  @NonNull
  public final Button btnStopFlyToMission;

  @NonNull
  public final Button btnStopPoiMission;

  @NonNull
  public final Button btnStopSmartTrack;

  @NonNull
  public final Button btnStopSpotlight;

  @NonNull
  public final Button btnUpdatePoiMissionTarget;

  /**
   * Scrollable container; the Impl maps it to slot 1, the first slot after the root.
   */
  @NonNull
  public final NestedScrollView buttonList;

  @NonNull
  public final TextView intelligentFlightInfoTv;

  /**
   * line, line0, line1 and line2 are typed as plain View, so callers get only View methods without
   * a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Map widget type from the dji.v5.ux.map package of the UX library.
   */
  @NonNull
  public final MapWidget mapWidget;

  @NonNull
  public final OverLayerTopView overLayerView;

  /**
   * SurfaceView, so anything drawing into it works through its surface holder rather than normal
   * view drawing.
   */
  @NonNull
  public final SurfaceView svCamera;

  /**
   * ToggleButton rather than Button, so it keeps a checked state between taps.
   */
  @NonNull
  public final ToggleButton waypointAdd;

  /**
   * Parameters come in field-name order, not layout order. Most of them are Button, so a subclass
   * that passes two buttons in swapped positions still compiles. Each view must therefore be
   * passed in its matching position.
   */
  protected IntelligentFlightPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmTarget, Button btnHideMsg,
      Button btnLockPoiCircularVelocity, Button btnLockPoiGimbalPitch, Button btnSelectAutoTarget,
      Button btnSelectCamera, Button btnSelectLens, Button btnSelectSmartTrackIndex,
      Button btnSetFlyToHeight, Button btnSetFlyToMode, Button btnSetPoiCircleSpeed,
      Button btnShowFpv, Button btnShowMap, Button btnStartAutoSensing,
      Button btnStartFlyToMission, Button btnStartPoiMissionForConsume,
      Button btnStartPoiMissionForIndustry, Button btnStartSmartTrack,
      Button btnStartSpotlightForConsume, Button btnStartSpotlightForIndustry,
      Button btnStopAutoSensing, Button btnStopFlyToMission, Button btnStopPoiMission,
      Button btnStopSmartTrack, Button btnStopSpotlight, Button btnUpdatePoiMissionTarget,
      NestedScrollView buttonList, TextView intelligentFlightInfoTv, View line, View line0,
      View line1, View line2, MapWidget mapWidget, OverLayerTopView overLayerView,
      SurfaceView svCamera, ToggleButton waypointAdd) {
    // The base constructor runs first. The assignments after it are the only writes to these final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmTarget = btnConfirmTarget;
    this.btnHideMsg = btnHideMsg;
    this.btnLockPoiCircularVelocity = btnLockPoiCircularVelocity;
    this.btnLockPoiGimbalPitch = btnLockPoiGimbalPitch;
    this.btnSelectAutoTarget = btnSelectAutoTarget;
    this.btnSelectCamera = btnSelectCamera;
    this.btnSelectLens = btnSelectLens;
    this.btnSelectSmartTrackIndex = btnSelectSmartTrackIndex;
    this.btnSetFlyToHeight = btnSetFlyToHeight;
    this.btnSetFlyToMode = btnSetFlyToMode;
    this.btnSetPoiCircleSpeed = btnSetPoiCircleSpeed;
    this.btnShowFpv = btnShowFpv;
    this.btnShowMap = btnShowMap;
    this.btnStartAutoSensing = btnStartAutoSensing;
    this.btnStartFlyToMission = btnStartFlyToMission;
    this.btnStartPoiMissionForConsume = btnStartPoiMissionForConsume;
    this.btnStartPoiMissionForIndustry = btnStartPoiMissionForIndustry;
    this.btnStartSmartTrack = btnStartSmartTrack;
    this.btnStartSpotlightForConsume = btnStartSpotlightForConsume;
    this.btnStartSpotlightForIndustry = btnStartSpotlightForIndustry;
    this.btnStopAutoSensing = btnStopAutoSensing;
    this.btnStopFlyToMission = btnStopFlyToMission;
    this.btnStopPoiMission = btnStopPoiMission;
    this.btnStopSmartTrack = btnStopSmartTrack;
    this.btnStopSpotlight = btnStopSpotlight;
    this.btnUpdatePoiMissionTarget = btnUpdatePoiMissionTarget;
    this.buttonList = buttonList;
    this.intelligentFlightInfoTv = intelligentFlightInfoTv;
    this.line = line;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.mapWidget = mapWidget;
    this.overLayerView = overLayerView;
    this.svCamera = svCamera;
    this.waypointAdd = waypointAdd;
  }

  /**
   * With attachToRoot true, the new layout is added to root. With false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static IntelligentFlightPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntelligentFlightPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for its root, typed by
    // the explicit type argument.
    return ViewDataBinding.<IntelligentFlightPageBinding>inflateInternal(inflater, R.layout.intelligent_flight_page, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static IntelligentFlightPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntelligentFlightPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntelligentFlightPageBinding>inflateInternal(inflater, R.layout.intelligent_flight_page, null, false, component);
  }

  /**
   * Attaches a binding to a view that already holds this layout, instead of inflating a new one.
   */
  public static IntelligentFlightPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntelligentFlightPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind(Object, View, int) returns a ViewDataBinding. The cast narrows it and relies
    // on the layout id selecting this binding type.
    return (IntelligentFlightPageBinding)bind(component, view, R.layout.intelligent_flight_page);
  }
}
