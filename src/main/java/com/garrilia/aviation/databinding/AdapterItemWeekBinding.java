/*
 * Typed holder for the adapter_item_week layout, whose one exposed view is the TextView tvWeek,
 * with static factories that inflate the layout or wrap a view that is already inflated. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the matching deprecated overload. That overload does the work through
 * ViewDataBinding.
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

public abstract class AdapterItemWeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWeek;

  protected AdapterItemWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static AdapterItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemWeekBinding>inflateInternal(inflater, R.layout.adapter_item_week, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a parent itself.
    return ViewDataBinding.<AdapterItemWeekBinding>inflateInternal(inflater, R.layout.adapter_item_week, null, false, component);
  }

  public static AdapterItemWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view under the adapter_item_week layout id and narrows it
    // to this type.
    return (AdapterItemWeekBinding)bind(component, view, R.layout.adapter_item_week);
  }
}
