/*
 * Typed data-binding holder for fragment_air_point_router, exposing ten views. They are a
 * ScrollView, an UpdateLatLngWidget, a PointActionWidget, a SwitchPointWidget, an
 * AirRouteSettingWidget, two AirSpeedProgressWidgets and three DescSpinnerWidgets. All inflate and
 * bind overloads resolve against R.layout.fragment_air_point_router, and the ones without a
 * component supply DataBindingUtil.getDefaultComponent(). Views enter only through the protected
 * constructor and are held in final fields.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.AirRouteSettingWidget;
import com.garrilia.aviation.ui.widget.AirSpeedProgressWidget;
import com.garrilia.aviation.ui.widget.DescSpinnerWidget;
import com.garrilia.aviation.ui.widget.PointActionWidget;
import com.garrilia.aviation.ui.widget.SwitchPointWidget;
import com.garrilia.aviation.ui.widget.UpdateLatLngWidget;

public abstract class FragmentAirPointRouterBinding extends ViewDataBinding {
  @NonNull
  public final UpdateLatLngWidget airRouteUpLatLng;

  @NonNull
  public final PointActionWidget airRouterActions;

  @NonNull
  public final DescSpinnerWidget airRouterDroneYaw;

  /**
   * Shares its type with airRouterSpeed, so the compiler cannot tell the two apart when they are
   * passed to the constructor.
   */
  @NonNull
  public final AirSpeedProgressWidget airRouterGimbalPitch;

  @NonNull
  public final AirRouteSettingWidget airRouterItemHeight;

  @NonNull
  public final DescSpinnerWidget airRouterPointType;

  @NonNull
  public final DescSpinnerWidget airRouterRotate;

  @NonNull
  public final AirSpeedProgressWidget airRouterSpeed;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchPointWidget spWidgetPoint;

  /**
   * Ten views arrive positionally in field-name order. Three DescSpinnerWidgets and two
   * AirSpeedProgressWidgets share types, so a swapped argument still compiles but stores the wrong
   * view.
   */
  protected FragmentAirPointRouterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UpdateLatLngWidget airRouteUpLatLng, PointActionWidget airRouterActions,
      DescSpinnerWidget airRouterDroneYaw, AirSpeedProgressWidget airRouterGimbalPitch,
      AirRouteSettingWidget airRouterItemHeight, DescSpinnerWidget airRouterPointType,
      DescSpinnerWidget airRouterRotate, AirSpeedProgressWidget airRouterSpeed,
      ScrollView scrollView, SwitchPointWidget spWidgetPoint) {
    // The superclass records the component, root and local field count first; each assignment
    // below then happens exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.airRouteUpLatLng = airRouteUpLatLng;
    this.airRouterActions = airRouterActions;
    this.airRouterDroneYaw = airRouterDroneYaw;
    this.airRouterGimbalPitch = airRouterGimbalPitch;
    this.airRouterItemHeight = airRouterItemHeight;
    this.airRouterPointType = airRouterPointType;
    this.airRouterRotate = airRouterRotate;
    this.airRouterSpeed = airRouterSpeed;
    this.scrollView = scrollView;
    this.spWidgetPoint = spWidgetPoint;
  }

  @NonNull
  public static FragmentAirPointRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case nothing is attached regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAirPointRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_air_point_router, attaching it to root only when attachToRoot is true, and
    // returns its binding cast to this type.
    return ViewDataBinding.<FragmentAirPointRouterBinding>inflateInternal(inflater, R.layout.fragment_air_point_router, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirPointRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAirPointRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and its root layout parameters from XML are
    // not applied.
    return ViewDataBinding.<FragmentAirPointRouterBinding>inflateInternal(inflater, R.layout.fragment_air_point_router, null, false, component);
  }

  public static FragmentAirPointRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAirPointRouterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout, looks up its binding under this layout's id
    // and casts it to this type.
    return (FragmentAirPointRouterBinding)bind(component, view, R.layout.fragment_air_point_router);
  }
}
