/*
 * Gives typed access to a route menu layout that pairs a vertical tab layout with a tab view
 * pager, both types from the DJI UX library. Instances come from inflating the layout or from
 * wrapping a root view that was already inflated. The shorter factories pass the default binding
 * component to the deprecated overloads, which call the parent with this layout's id. The subclass
 * maps the two views and assigns them through the constructor.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import dji.v5.ux.core.ui.setting.taplayout.TabViewPager;
import dji.v5.ux.core.ui.setting.taplayout.VerticalTabLayout;

public abstract class FragmentAirRouteMenuBinding extends ViewDataBinding {
  @NonNull
  public final VerticalTabLayout settingTabLayout;

  @NonNull
  public final TabViewPager settingViewpager;

  protected FragmentAirRouteMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalTabLayout settingTabLayout, TabViewPager settingViewpager) {
    // The parent is set up first; only then are the two final view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingTabLayout = settingTabLayout;
    this.settingViewpager = settingViewpager;
  }

  @NonNull
  public static FragmentAirRouteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAirRouteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id so the parent creates the matching concrete binding.
    return ViewDataBinding.<FragmentAirRouteMenuBinding>inflateInternal(inflater, R.layout.fragment_air_route_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirRouteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAirRouteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the root is returned detached.
    return ViewDataBinding.<FragmentAirRouteMenuBinding>inflateInternal(inflater, R.layout.fragment_air_route_menu, null, false, component);
  }

  public static FragmentAirRouteMenuBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirRouteMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the parent's general binding result to this type.
    return (FragmentAirRouteMenuBinding)bind(component, view, R.layout.fragment_air_route_menu);
  }
}
