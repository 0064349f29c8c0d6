/*
 * Declares the typed handle onto the widget_point_action view tree: an image, a recycler list and
 * a text, with no bindable variables. Every inflate and bind overload resolves to the library with
 * that layout id, using the default binding component unless one is given. The concrete subclass
 * fills the three fields from the mapped views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;

public abstract class WidgetPointActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView content;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView summary;

  protected WidgetPointActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView content, RecyclerView rvAction, TextView summary) {
    // The subclass passes zero observed fields here, since nothing in this layout is bound to
    // data.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.rvAction = rvAction;
    this.summary = summary;
  }

  @NonNull
  public static WidgetPointActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetPointActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters; with true, the new root
    // is also added to it.
    return ViewDataBinding.<WidgetPointActionBinding>inflateInternal(inflater, R.layout.widget_point_action, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetPointActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetPointActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetPointActionBinding>inflateInternal(inflater, R.layout.widget_point_action, null, false, component);
  }

  public static WidgetPointActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPointActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from widget_point_action, and casts the library's result to this
    // type.
    return (WidgetPointActionBinding)bind(component, view, R.layout.widget_point_action);
  }
}
