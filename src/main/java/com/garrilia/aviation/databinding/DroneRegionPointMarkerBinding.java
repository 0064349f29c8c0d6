/*
 * Gives typed access to a region point marker layout that holds a single TextView named tvName.
 * Instances come either from inflating the layout or from wrapping an existing root view. The
 * factories without a component argument pass the default binding component to the deprecated
 * overloads. Those overloads call the parent with this layout's id. The concrete subclass supplies
 * which view is stored in tvName.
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

public abstract class DroneRegionPointMarkerBinding extends ViewDataBinding {
  /**
   * The layout's single view, which the concrete subclass also treats as the root.
   */
  @NonNull
  public final TextView tvName;

  protected DroneRegionPointMarkerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    // _localFieldCount is handed to the parent, which sizes its observable-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static DroneRegionPointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up each time this is called, not stored here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DroneRegionPointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated views to this binding type.
    return ViewDataBinding.<DroneRegionPointMarkerBinding>inflateInternal(inflater, R.layout.drone_region_point_marker, root, attachToRoot, component);
  }

  @NonNull
  public static DroneRegionPointMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DroneRegionPointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout parameters from a container.
    return ViewDataBinding.<DroneRegionPointMarkerBinding>inflateInternal(inflater, R.layout.drone_region_point_marker, null, false, component);
  }

  public static DroneRegionPointMarkerBinding bind(@NonNull View view) {
    // Builds the binding around a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DroneRegionPointMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the parent's general binding result to this type.
    return (DroneRegionPointMarkerBinding)bind(component, view, R.layout.drone_region_point_marker);
  }
}
