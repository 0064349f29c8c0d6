/*
 * Gives typed access to one row inflated from adapter_item_task: two ImageViews and two TextViews
 * as final fields, plus one bindable TaskSmartData item. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.adapter_item_task, and bind wraps an already
 * inflated view of that layout, so each returns a concrete subclass that implements setItem. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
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
import com.garrilia.aviation.model.TaskSmartData;

public abstract class AdapterItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTaskPicture;

  @NonNull
  public final ImageView ivTaskSelect;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Holds the value last passed to setItem. getItem returns it unchanged, and it is null until
   * setItem is first called.
   */
  @Bindable
  protected TaskSmartData mItem;

  protected AdapterItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTaskPicture, ImageView ivTaskSelect, TextView tvTaskName, TextView tvTaskTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTaskPicture = ivTaskPicture;
    this.ivTaskSelect = ivTaskSelect;
    this.tvTaskName = tvTaskName;
    this.tvTaskTime = tvTaskTime;
  }

  @Nullable
  public TaskSmartData getItem() {
    return mItem;
  }

  /**
   * The concrete subclass stores the value, marks the binding dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable TaskSmartData item);

  @NonNull
  public static AdapterItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // to a parent itself.
    return ViewDataBinding.<AdapterItemTaskBinding>inflateInternal(inflater, R.layout.adapter_item_task, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated row gets no layout parameters from a container.
    return ViewDataBinding.<AdapterItemTaskBinding>inflateInternal(inflater, R.layout.adapter_item_task, null, false, component);
  }

  public static AdapterItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated adapter_item_task layout.
    return (AdapterItemTaskBinding)bind(component, view, R.layout.adapter_item_task);
  }
}
