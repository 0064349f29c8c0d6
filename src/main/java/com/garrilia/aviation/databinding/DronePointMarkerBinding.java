/*
 * Gives typed access to a point marker layout with a rotation ImageView and two TextViews. The
 * binding is created either by inflating the layout or by wrapping a root view that already
 * exists. Each non-deprecated factory passes the default binding component to the deprecated
 * overload with the same layout id. The parent ViewDataBinding then builds the concrete binding
 * and fills the three final fields through the constructor.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class DronePointMarkerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRotationDrone;

  @NonNull
  public final TextView tvPointLntlog;

  @NonNull
  public final TextView tvRotationPoint;

  protected DronePointMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRotationDrone, TextView tvPointLntlog, TextView tvRotationPoint) {
    // The parent must be set up before the view fields are assigned, as Java requires super to run
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRotationDrone = ivRotationDrone;
    this.tvPointLntlog = tvPointLntlog;
    this.tvRotationPoint = tvRotationPoint;
  }

  @NonNull
  public static DronePointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the parent is used for layout parameters and is
    // attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DronePointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding made for it.
    return ViewDataBinding.<DronePointMarkerBinding>inflateInternal(inflater, R.layout.drone_point_marker, root, attachToRoot, component);
  }

  @NonNull
  public static DronePointMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DronePointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<DronePointMarkerBinding>inflateInternal(inflater, R.layout.drone_point_marker, null, false, component);
  }

  public static DronePointMarkerBinding bind(@NonNull View view) {
    // Wraps an existing view that was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DronePointMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id.
    return (DronePointMarkerBinding)bind(component, view, R.layout.drone_point_marker);
  }
}
