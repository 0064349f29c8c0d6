/*
 * Gives typed access to a settings menu for area routes built from custom setting widgets,
 * spinners, a TabLayout, a Switch, text views and one ImageView. The binding also holds a bindable
 * click listener, mOnClick, which the concrete subclass applies to a view during its binding pass.
 * Callers create the binding through the inflate or bind factories. They then supply the listener
 * through setOnClick, or through setVariable with the listener's variable id. getOnClick returns
 * whatever listener was last stored.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.AirRouteSettingWidget;
import com.garrilia.aviation.ui.widget.AirSpeedProgressWidget;
import com.garrilia.aviation.ui.widget.DescSpinnerWidget;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAreaRouteMenuBinding extends ViewDataBinding {
  @NonNull
  public final AirRouteSettingWidget arwAirCourseOverlap;

  @NonNull
  public final AirRouteSettingWidget arwAirLineMargin;

  @NonNull
  public final AirRouteSettingWidget arwAirPhotoInterval;

  @NonNull
  public final AirSpeedProgressWidget arwAirSpeed;

  @NonNull
  public final AirRouteSettingWidget arwAircraftHeight;

  @NonNull
  public final AirRouteSettingWidget arwGlobalShootHeight;

  @NonNull
  public final AirRouteSettingWidget arwGsp;

  @NonNull
  public final AirRouteSettingWidget arwOverlap;

  @NonNull
  public final AirRouteSettingWidget arwSecureAltitude;

  @NonNull
  public final DescSpinnerWidget dswHeightMode;

  @NonNull
  public final DescSpinnerWidget dswPhotoModel;

  @NonNull
  public final DescSpinnerWidget dswProductType;

  @NonNull
  public final TabLayout tbCollect;

  @NonNull
  public final ImageView toAreaRouteMode;

  @NonNull
  public final Switch toggleSwitcher;

  @NonNull
  public final TextView tvAircraftType;

  @NonNull
  public final TextView tvCameraType;

  @NonNull
  public final AirRouteSettingWidget widgetAirAngle;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The eighteen view parameters are in the same order as the fields, so each argument position
   * must match the view the subclass passes there.
   */
  protected FragmentAreaRouteMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AirRouteSettingWidget arwAirCourseOverlap, AirRouteSettingWidget arwAirLineMargin,
      AirRouteSettingWidget arwAirPhotoInterval, AirSpeedProgressWidget arwAirSpeed,
      AirRouteSettingWidget arwAircraftHeight, AirRouteSettingWidget arwGlobalShootHeight,
      AirRouteSettingWidget arwGsp, AirRouteSettingWidget arwOverlap,
      AirRouteSettingWidget arwSecureAltitude, DescSpinnerWidget dswHeightMode,
      DescSpinnerWidget dswPhotoModel, DescSpinnerWidget dswProductType, TabLayout tbCollect,
      ImageView toAreaRouteMode, Switch toggleSwitcher, TextView tvAircraftType,
      TextView tvCameraType, AirRouteSettingWidget widgetAirAngle) {
    // The parent must be set up before any final view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arwAirCourseOverlap = arwAirCourseOverlap;
    this.arwAirLineMargin = arwAirLineMargin;
    this.arwAirPhotoInterval = arwAirPhotoInterval;
    this.arwAirSpeed = arwAirSpeed;
    this.arwAircraftHeight = arwAircraftHeight;
    this.arwGlobalShootHeight = arwGlobalShootHeight;
    this.arwGsp = arwGsp;
    this.arwOverlap = arwOverlap;
    this.arwSecureAltitude = arwSecureAltitude;
    this.dswHeightMode = dswHeightMode;
    this.dswPhotoModel = dswPhotoModel;
    this.dswProductType = dswProductType;
    this.tbCollect = tbCollect;
    this.toAreaRouteMode = toAreaRouteMode;
    this.toggleSwitcher = toggleSwitcher;
    this.tvAircraftType = tvAircraftType;
    this.tvCameraType = tvCameraType;
    this.widgetAirAngle = widgetAirAngle;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Declared abstract so the concrete binding can also mark itself dirty and request a rebind when
   * the listener changes.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentAreaRouteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call; the parent is attached to only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAreaRouteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id selects the matching concrete binding.
    return ViewDataBinding.<FragmentAreaRouteMenuBinding>inflateInternal(inflater, R.layout.fragment_area_route_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAreaRouteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAreaRouteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the root gets no container layout parameters.
    return ViewDataBinding.<FragmentAreaRouteMenuBinding>inflateInternal(inflater, R.layout.fragment_area_route_menu, null, false, component);
  }

  public static FragmentAreaRouteMenuBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAreaRouteMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the parent's general result to this binding type.
    return (FragmentAreaRouteMenuBinding)bind(component, view, R.layout.fragment_area_route_menu);
  }
}
