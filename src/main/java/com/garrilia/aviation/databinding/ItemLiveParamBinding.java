/*
 * Exposes the two text views of the item_live_param layout as final fields and provides the ways
 * to create the binding. Inflate overloads without a component add DataBindingUtil's default
 * component and pass on to the overloads that call inflateInternal with R.layout.item_live_param.
 * bind wraps a view that already exists in the same way. The subclass locates tvParamName and
 * tvParamValue and hands them to the protected constructor, which stores them.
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

public abstract class ItemLiveParamBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvParamName;

  @NonNull
  public final TextView tvParamValue;

  /**
   * The subclass must pass the name view first and the value view second. Swapping them would
   * silently exchange the two fields.
   */
  protected ItemLiveParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvParamName, TextView tvParamValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvParamName = tvParamName;
    this.tvParamValue = tvParamValue;
  }

  @NonNull
  public static ItemLiveParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemLiveParamBinding>inflateInternal(inflater, R.layout.item_live_param, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag keep the view standalone.
    return ViewDataBinding.<ItemLiveParamBinding>inflateInternal(inflater, R.layout.item_live_param, null, false, component);
  }

  public static ItemLiveParamBinding bind(@NonNull View view) {
    // Fills in the default component for callers that pass none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveParamBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and R.layout.item_live_param to the library lookup, then casts the result.
    return (ItemLiveParamBinding)bind(component, view, R.layout.item_live_param);
  }
}
