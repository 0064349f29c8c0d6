/*
 * Holds typed references to the views of the dialog_custom_calendar layout, which are two
 * RecyclerViews, five TextViews and two FrameLayouts, plus one bindable click listener. Every
 * inflate and bind overload routes to ViewDataBinding with that layout, either directly or through
 * a sibling overload that adds the default component. The concrete subclass implements
 * setListener, and it alone sets the listener on the cancel and confirm TextViews and the two
 * month FrameLayouts.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;

public abstract class DialogCustomCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDataDay;

  @NonNull
  public final RecyclerView rvDataWeek;

  @NonNull
  public final TextView tvCancelButton;

  @NonNull
  public final TextView tvConfirmButton;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvPreviousMonth;

  @NonNull
  public final FrameLayout viewNextMonth;

  @NonNull
  public final FrameLayout viewPreviousMonth;

  /**
   * Null until setListener stores a value. The subclass reads it whenever bindings execute.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores views that the subclass has already looked up. _localFieldCount is forwarded unchanged
   * to ViewDataBinding.
   */
  protected DialogCustomCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDataDay, RecyclerView rvDataWeek, TextView tvCancelButton,
      TextView tvConfirmButton, TextView tvCurrentMonth, TextView tvNextMonth,
      TextView tvPreviousMonth, FrameLayout viewNextMonth, FrameLayout viewPreviousMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDataDay = rvDataDay;
    this.rvDataWeek = rvDataWeek;
    this.tvCancelButton = tvCancelButton;
    this.tvConfirmButton = tvConfirmButton;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvPreviousMonth = tvPreviousMonth;
    this.viewNextMonth = viewNextMonth;
    this.viewPreviousMonth = viewPreviousMonth;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Left abstract because storing the listener must also flag it for the next rebind, which only
   * the subclass tracks.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * Supplies the default binding component. Passing a root with attachToRoot false lets the layout
   * take its layout parameters from that parent without being added to it.
   */
  @NonNull
  public static DialogCustomCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_custom_calendar and returns its binding typed as this class.
    return ViewDataBinding.<DialogCustomCalendarBinding>inflateInternal(inflater, R.layout.dialog_custom_calendar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The delegate passes a null root and false.
   */
  @NonNull
  public static DialogCustomCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomCalendarBinding>inflateInternal(inflater, R.layout.dialog_custom_calendar, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static DialogCustomCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first to match the static ViewDataBinding.bind, and the result is cast to
    // this type.
    return (DialogCustomCalendarBinding)bind(component, view, R.layout.dialog_custom_calendar);
  }
}
