/*
 * Declares typed fields for the air route setting layout, one bindable click-listener variable,
 * and the static factories that produce a concrete binding. Every inflate and bind call reaches
 * ViewDataBinding with R.layout.widget_airroute_setting_layout. The concrete subclass supplies the
 * views and implements setListener. The listener is stored in mListener and read back by
 * getListener, and the subclass applies it to views when bindings execute, so setting it after
 * inflation is how a caller wires clicks.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class WidgetAirrouteSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxFollowRouter;

  @NonNull
  public final EditText edt;

  @NonNull
  public final LinearLayout llCalculate;

  @NonNull
  public final TextView titleBottom;

  @NonNull
  public final TextView titleLift;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView tvOptionLiftOn1;

  @NonNull
  public final TextView tvOptionLiftOn2;

  @NonNull
  public final TextView tvOptionLiftOn3;

  @NonNull
  public final TextView tvOptionRightOn1;

  @NonNull
  public final TextView tvOptionRightOn2;

  @NonNull
  public final TextView tvOptionRightOn3;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Kept here so getListener works on the abstract type; setListener in the subclass writes it and
   * marks it dirty.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Views arrive in a fixed parameter order that the subclass matches by casting array slots, so
   * reordering these parameters means changing those casts too.
   */
  protected WidgetAirrouteSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxFollowRouter, EditText edt, LinearLayout llCalculate,
      TextView titleBottom, TextView titleLift, TextView titleRight, TextView tvOptionLiftOn1,
      TextView tvOptionLiftOn2, TextView tvOptionLiftOn3, TextView tvOptionRightOn1,
      TextView tvOptionRightOn2, TextView tvOptionRightOn3, View viewLine1, View viewLine2,
      View viewLine3, View viewLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxFollowRouter = checkboxFollowRouter;
    this.edt = edt;
    this.llCalculate = llCalculate;
    this.titleBottom = titleBottom;
    this.titleLift = titleLift;
    this.titleRight = titleRight;
    this.tvOptionLiftOn1 = tvOptionLiftOn1;
    this.tvOptionLiftOn2 = tvOptionLiftOn2;
    this.tvOptionLiftOn3 = tvOptionLiftOn3;
    this.tvOptionRightOn1 = tvOptionRightOn1;
    this.tvOptionRightOn2 = tvOptionRightOn2;
    this.tvOptionRightOn3 = tvOptionRightOn3;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  /**
   * getListener reads mListener, so an implementation must store the listener there and request a
   * rebind for the views to pick it up.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Null until setListener has been called.
    return mListener;
  }

  @NonNull
  public static WidgetAirrouteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetAirrouteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and returns the binding associated with this layout id;
    // attachToRoot is handed to the inflater.
    return ViewDataBinding.<WidgetAirrouteSettingLayoutBinding>inflateInternal(inflater, R.layout.widget_airroute_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetAirrouteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetAirrouteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so no parent layout params are applied.
    return ViewDataBinding.<WidgetAirrouteSettingLayoutBinding>inflateInternal(inflater, R.layout.widget_airroute_setting_layout, null, false, component);
  }

  public static WidgetAirrouteSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetAirrouteSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding type associated with this layout id.
    return (WidgetAirrouteSettingLayoutBinding)bind(component, view, R.layout.widget_airroute_setting_layout);
  }
}
