/*
 * Gives typed access to a layout that shows a single TextView for a middle point marker. The
 * binding can be created by inflating the layout or by wrapping an already inflated root view.
 * Each non-deprecated factory fills in the default binding component and forwards to its
 * deprecated twin with the same layout id. The concrete subclass decides which view ends up in
 * tvMiddlePoint.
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

public abstract class DroneMiddlePointMarkerBinding extends ViewDataBinding {
  /**
   * The layout's only view, which the concrete subclass also uses as the root.
   */
  @NonNull
  public final TextView tvMiddlePoint;

  /**
   * The local field count tells the parent how many observable fields it watches.
   */
  protected DroneMiddlePointMarkerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMiddlePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMiddlePoint = tvMiddlePoint;
  }

  /**
   * With a non-null root and attachToRoot false, the root is only used for layout parameters, as
   * LayoutInflater does.
   */
  @NonNull
  public static DroneMiddlePointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DroneMiddlePointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here goes through the same layout id, so the result always matches this
    // layout's views.
    return ViewDataBinding.<DroneMiddlePointMarkerBinding>inflateInternal(inflater, R.layout.drone_middle_point_marker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static DroneMiddlePointMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DroneMiddlePointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DroneMiddlePointMarkerBinding>inflateInternal(inflater, R.layout.drone_middle_point_marker, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static DroneMiddlePointMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DroneMiddlePointMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the parent's bind returns a general ViewDataBinding.
    return (DroneMiddlePointMarkerBinding)bind(component, view, R.layout.drone_middle_point_marker);
  }
}
