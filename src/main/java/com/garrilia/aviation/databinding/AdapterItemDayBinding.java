/*
 * Exposes the three named views of the day item layout, a day number text and two plain views.
 * Static factories create the binding by inflating that layout or by binding a view already
 * inflated from it. The shorter inflate and bind forward to their deprecated overloads with
 * DataBindingUtil's default component, and all inflation goes through inflateInternal with the day
 * item layout id. There are no variables, so callers set view state through the fields directly.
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

public abstract class AdapterItemDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNumberDay;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewSelect;

  /**
   * The views come already cast from the subclass; the fields are final and set only here.
   */
  protected AdapterItemDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNumberDay, View viewMessage, View viewSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumberDay = tvNumberDay;
    this.viewMessage = viewMessage;
    this.viewSelect = viewSelect;
  }

  @NonNull
  public static AdapterItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view under root; false uses root, if any, only for
    // layout params.
    return ViewDataBinding.<AdapterItemDayBinding>inflateInternal(inflater, R.layout.adapter_item_day, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item root is not attached anywhere.
    return ViewDataBinding.<AdapterItemDayBinding>inflateInternal(inflater, R.layout.adapter_item_day, null, false, component);
  }

  public static AdapterItemDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view that should be the root of the day item layout.
    return (AdapterItemDayBinding)bind(component, view, R.layout.adapter_item_day);
  }
}
