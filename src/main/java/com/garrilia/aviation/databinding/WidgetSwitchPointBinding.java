/*
 * Declares the typed handle onto widget_switch_point: two image views, a summary text and one
 * click listener that the subclass applies to both images. Every inflate and bind overload routes
 * to the library with that layout id, using the default component unless one is passed.
 * setListener is left to the subclass, which marks the listener dirty and requests a rebind.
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

public abstract class WidgetSwitchPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLiftBtm;

  @NonNull
  public final ImageView imgRightBtn;

  @NonNull
  public final TextView tvAirPointSummary;

  /**
   * Held here so that getListener can return it; the images only receive it during the next
   * binding pass after setListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected WidgetSwitchPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLiftBtm, ImageView imgRightBtn, TextView tvAirPointSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLiftBtm = imgLiftBtm;
    this.imgRightBtn = imgRightBtn;
    this.tvAirPointSummary = tvAirPointSummary;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Implementations must store the listener and schedule a rebind, because setting the field alone
   * would not reach the views.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static WidgetSwitchPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSwitchPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetSwitchPointBinding>inflateInternal(inflater, R.layout.widget_switch_point, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSwitchPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSwitchPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created without a parent and is not attached, so callers add it themselves.
    return ViewDataBinding.<WidgetSwitchPointBinding>inflateInternal(inflater, R.layout.widget_switch_point, null, false, component);
  }

  public static WidgetSwitchPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSwitchPointBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from widget_switch_point and casts the result to this type.
    return (WidgetSwitchPointBinding)bind(component, view, R.layout.widget_switch_point);
  }
}
