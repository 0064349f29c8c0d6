/*
 * Gives typed access to three views of the fragment_area_route_mode layout and carries one
 * click-listener variable for them. Callers get an instance from an inflate overload, which builds
 * the view tree from the layout, or from bind, which wraps a view tree that already exists. Both
 * routes go through ViewDataBinding and return the concrete subclass. The view fields are fixed in
 * the constructor. The listener is stored by the subclass's setOnClick and reaches the views only
 * on the next rebind.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.DescSpinnerWidget;

public abstract class FragmentAreaRouteModeBinding extends ViewDataBinding {
  @NonNull
  public final DescSpinnerWidget aircraftType;

  @NonNull
  public final DescSpinnerWidget modelType;

  @NonNull
  public final TextView tvConfig;

  /**
   * Holds the listener last passed to setOnClick, null until one is set. Writing this field
   * directly marks nothing dirty, so the views keep their old listener.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentAreaRouteModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescSpinnerWidget aircraftType, DescSpinnerWidget modelType, TextView tvConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aircraftType = aircraftType;
    this.modelType = modelType;
    this.tvConfig = tvConfig;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * The subclass stores the listener, marks the binding dirty and schedules a rebind. Passing null
   * clears the listener from the view at that rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentAreaRouteModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAreaRouteModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    // With true, the new tree is added to root.
    return ViewDataBinding.<FragmentAreaRouteModeBinding>inflateInternal(inflater, R.layout.fragment_area_route_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAreaRouteModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAreaRouteModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentAreaRouteModeBinding>inflateInternal(inflater, R.layout.fragment_area_route_mode, null, false, component);
  }

  public static FragmentAreaRouteModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAreaRouteModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the general bind for this layout id and casts the result to this type.
    return (FragmentAreaRouteModeBinding)bind(component, view, R.layout.fragment_area_route_mode);
  }
}
