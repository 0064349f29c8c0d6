/*
 * Exposes the drone_start_point_marker layout as a typed data-binding object whose only view field
 * is the TextView tvName. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. Every bind overload ends in the library's bind(component, view, layoutId). The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). Subclasses hand the
 * view in through the protected constructor.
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

public abstract class DroneStartPointMarkerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The superclass records the component, root and local field count before tvName is stored;
   * tvName is final, so it keeps the view it was given for the binding's lifetime.
   */
  protected DroneStartPointMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static DroneStartPointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DroneStartPointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding for it cast to this type.
    return ViewDataBinding.<DroneStartPointMarkerBinding>inflateInternal(inflater, R.layout.drone_start_point_marker, root, attachToRoot, component);
  }

  @NonNull
  public static DroneStartPointMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DroneStartPointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attachment, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<DroneStartPointMarkerBinding>inflateInternal(inflater, R.layout.drone_start_point_marker, null, false, component);
  }

  public static DroneStartPointMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DroneStartPointMarkerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under drone_start_point_marker's id and casts it to this type.
    return (DroneStartPointMarkerBinding)bind(component, view, R.layout.drone_start_point_marker);
  }
}
