/*
 * Base binding type for the time-selection dialog layout. It holds a CalendarView and a bindable
 * click listener. Static factories inflate or bind the layout: each short overload adds the
 * default binding component and forwards to the deprecated overload, which passes the layout id to
 * the ViewDataBinding helpers. The subclass maps the calendar and implements setListener.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class DialogSelectTimeBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calSelectTime;

  /**
   * Written through the subclass's setListener and read back through getListener; it is null until
   * a listener is set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected DialogSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calSelectTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // The single view is final and set once from slot 1 of the subclass's bindings array.
    this.calSelectTime = calSelectTime;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Subclasses record the listener and request a rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTimeBinding>inflateInternal(inflater, R.layout.dialog_select_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached, so the caller must
    // place it.
    return ViewDataBinding.<DialogSelectTimeBinding>inflateInternal(inflater, R.layout.dialog_select_time, null, false, component);
  }

  public static DialogSelectTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree that was inflated from dialog_select_time.
    return (DialogSelectTimeBinding)bind(component, view, R.layout.dialog_select_time);
  }
}
