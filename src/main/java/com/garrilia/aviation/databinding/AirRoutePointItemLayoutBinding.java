/*
 * Gives typed access to a view inflated from air_route_point_item_layout and exposes its one
 * TextView as tvPointTitle. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view of that layout. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the overload that
 * takes one.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class AirRoutePointItemLayoutBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills this field from slot 0, the layout's root, so it is the same view
   * that getRoot() returns.
   */
  @NonNull
  public final TextView tvPointTitle;

  protected AirRoutePointItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPointTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPointTitle = tvPointTitle;
  }

  @NonNull
  public static AirRoutePointItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirRoutePointItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<AirRoutePointItemLayoutBinding>inflateInternal(inflater, R.layout.air_route_point_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AirRoutePointItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirRoutePointItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<AirRoutePointItemLayoutBinding>inflateInternal(inflater, R.layout.air_route_point_item_layout, null, false, component);
  }

  public static AirRoutePointItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirRoutePointItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated air_route_point_item_layout.
    return (AirRoutePointItemLayoutBinding)bind(component, view, R.layout.air_route_point_item_layout);
  }
}
