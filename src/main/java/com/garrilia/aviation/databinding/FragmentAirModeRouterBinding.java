/*
 * Typed data-binding holder for fragment_air_mode_router, exposing eleven views. They are a
 * ScrollView, an AirTabModeWidget, an ActionWidget, two AirRouteSettingWidgets, a SwitcherCell
 * from dji.v5.ux.core.base, an AirSpeedProgressWidget and four DescSpinnerWidgets. All inflate and
 * bind overloads resolve against R.layout.fragment_air_mode_router, and the ones without a
 * component substitute DataBindingUtil.getDefaultComponent(). Views reach the final fields only
 * through the protected constructor, so they stay fixed for the binding's lifetime.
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
import com.garrilia.aviation.ui.widget.ActionWidget;
import com.garrilia.aviation.ui.widget.AirRouteSettingWidget;
import com.garrilia.aviation.ui.widget.AirSpeedProgressWidget;
import com.garrilia.aviation.ui.widget.AirTabModeWidget;
import com.garrilia.aviation.ui.widget.DescSpinnerWidget;

import dji.v5.ux.core.base.SwitcherCell;

public abstract class FragmentAirModeRouterBinding extends ViewDataBinding {
  @NonNull
  public final ActionWidget airAction;

  @NonNull
  public final SwitcherCell airRouterBegin;

  @NonNull
  public final DescSpinnerWidget airRouterDroneYaw;

  @NonNull
  public final DescSpinnerWidget airRouterGimbalControl;

  @NonNull
  public final AirRouteSettingWidget airRouterHeight;

  @NonNull
  public final DescSpinnerWidget airRouterItemCompletion;

  @NonNull
  public final AirRouteSettingWidget airRouterItemHeight;

  @NonNull
  public final DescSpinnerWidget airRouterPointType;

  @NonNull
  public final AirSpeedProgressWidget airRouterSpeed;

  @NonNull
  public final AirTabModeWidget airTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Eleven views are passed positionally. Several share a type (four DescSpinnerWidgets, two
   * AirRouteSettingWidgets), so swapping two of those arguments still compiles but stores the
   * wrong view in a field.
   */
  protected FragmentAirModeRouterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionWidget airAction, SwitcherCell airRouterBegin,
      DescSpinnerWidget airRouterDroneYaw, DescSpinnerWidget airRouterGimbalControl,
      AirRouteSettingWidget airRouterHeight, DescSpinnerWidget airRouterItemCompletion,
      AirRouteSettingWidget airRouterItemHeight, DescSpinnerWidget airRouterPointType,
      AirSpeedProgressWidget airRouterSpeed, AirTabModeWidget airTitle, ScrollView scrollView) {
    // The superclass records the component, root view and count of observed local fields before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.airAction = airAction;
    this.airRouterBegin = airRouterBegin;
    this.airRouterDroneYaw = airRouterDroneYaw;
    this.airRouterGimbalControl = airRouterGimbalControl;
    this.airRouterHeight = airRouterHeight;
    this.airRouterItemCompletion = airRouterItemCompletion;
    this.airRouterItemHeight = airRouterItemHeight;
    this.airRouterPointType = airRouterPointType;
    this.airRouterSpeed = airRouterSpeed;
    this.airTitle = airTitle;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentAirModeRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then nothing is attached whatever attachToRoot says, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAirModeRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated fragment_air_mode_router, cast to this type. When
    // attachToRoot is true, the new tree is already a child of root.
    return ViewDataBinding.<FragmentAirModeRouterBinding>inflateInternal(inflater, R.layout.fragment_air_mode_router, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirModeRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAirModeRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root's XML layout parameters are not applied, and
    // the caller must attach the view itself.
    return ViewDataBinding.<FragmentAirModeRouterBinding>inflateInternal(inflater, R.layout.fragment_air_mode_router, null, false, component);
  }

  public static FragmentAirModeRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAirModeRouterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view that already exists from this layout, returns its binding looked up under this
    // layout's id and cast to this type.
    return (FragmentAirModeRouterBinding)bind(component, view, R.layout.fragment_air_mode_router);
  }
}
