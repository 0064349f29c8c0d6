/*
 * Declares the title bar layout's typed view fields and its bindable click listener, and provides
 * the static factories callers use to obtain a binding. Each inflate overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent(). It then forwards to the deprecated
 * overload, which inflates R.layout.camera_title_bar_layout through
 * ViewDataBinding.inflateInternal. The listener setter is left to the concrete subclass, which
 * also schedules the view update.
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

public abstract class CameraTitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTile;

  /**
   * Held here so getOnClick can read it; only the subclass setter writes it and marks it dirty, so
   * assigning the field directly would reach no view.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected CameraTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBack, TextView tvTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvTile = tvTile;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static CameraTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; the returned binding is the
    // same either way.
    return ViewDataBinding.<CameraTitleBarLayoutBinding>inflateInternal(inflater, R.layout.camera_title_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CameraTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and the caller must add it
    // to a parent itself.
    return ViewDataBinding.<CameraTitleBarLayoutBinding>inflateInternal(inflater, R.layout.camera_title_bar_layout, null, false, component);
  }

  public static CameraTitleBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraTitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a camera_title_bar_layout tree, because the
    // lookup is keyed by that layout id.
    return (CameraTitleBarLayoutBinding)bind(component, view, R.layout.camera_title_bar_layout);
  }
}
