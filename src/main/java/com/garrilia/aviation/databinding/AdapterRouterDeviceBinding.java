/*
 * Typed holder for the adapter_router_device layout: two ImageViews, six TextViews and a bindable
 * PointLine item, with static factories that inflate the layout or wrap an existing view.
 * Factories without a component argument use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads, which call ViewDataBinding with the layout id.
 * AdapterRouterDeviceBindingImpl implements setItem: it stores the item in mItem, flags it dirty
 * and schedules a rebind, so getItem returns the last PointLine set, or null before any set.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.model.PointLine;

public abstract class AdapterRouterDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvWayAddress;

  @NonNull
  public final TextView tvWayNumber;

  @NonNull
  public final TextView tvWayTime;

  /**
   * Set through the subclass's setItem. The views pick up its values later, in executeBindings,
   * rather than when it is set.
   */
  @Bindable
  protected PointLine mItem;

  protected AdapterRouterDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDelete, ImageView ivMap, TextView tvCreateTime, TextView tvName,
      TextView tvUpdateTime, TextView tvWayAddress, TextView tvWayNumber, TextView tvWayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.ivMap = ivMap;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvUpdateTime = tvUpdateTime;
    this.tvWayAddress = tvWayAddress;
    this.tvWayNumber = tvWayNumber;
    this.tvWayTime = tvWayTime;
  }

  public abstract void setItem(@Nullable PointLine item);

  @Nullable
  public PointLine getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterRouterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRouterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. The binding is returned either
    // way.
    return ViewDataBinding.<AdapterRouterDeviceBinding>inflateInternal(inflater, R.layout.adapter_router_device, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRouterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRouterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters take effect only after
    // the caller adds the view to a parent.
    return ViewDataBinding.<AdapterRouterDeviceBinding>inflateInternal(inflater, R.layout.adapter_router_device, null, false, component);
  }

  public static AdapterRouterDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRouterDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterRouterDeviceBinding)bind(component, view, R.layout.adapter_router_device);
  }
}
