/*
 * Holds typed references to the views of the dialog_date_time_picker layout, which are a
 * DatePicker, a date-time picker widget, three NumberPickers for year, month and day, and two
 * TextView buttons. It also holds one bindable click listener. The inflate and bind overloads all
 * resolve that layout through ViewDataBinding, and the concrete subclass implements setListener
 * and sets the listener on the two buttons.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.loper7.date_time_picker.DateTimePicker;

public abstract class DialogDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker dpDate;

  @NonNull
  public final DateTimePicker newDateTime;

  @NonNull
  public final NumberPicker numberPickerDate;

  @NonNull
  public final NumberPicker numberPickerMonth;

  @NonNull
  public final NumberPicker numberPickerYear;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonConfirm;

  /**
   * Starts as null. Only setListener in the subclass writes it, and the rebind step reads it.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Assigns the views that the subclass has already looked up. _localFieldCount is passed up
   * unchanged.
   */
  protected DialogDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker dpDate, DateTimePicker newDateTime, NumberPicker numberPickerDate,
      NumberPicker numberPickerMonth, NumberPicker numberPickerYear, TextView tvButtonCancel,
      TextView tvButtonConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpDate = dpDate;
    this.newDateTime = newDateTime;
    this.numberPickerDate = numberPickerDate;
    this.numberPickerMonth = numberPickerMonth;
    this.numberPickerYear = numberPickerYear;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonConfirm = tvButtonConfirm;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Abstract because a new listener must also be flagged so the next rebind applies it.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * Default-component variant. root is only consulted for layout parameters unless attachToRoot is
   * true.
   */
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding creation to ViewDataBinding for dialog_date_time_picker.
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating one.
   */
  public static DialogDateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first to match the static ViewDataBinding.bind, and the untyped result is
    // cast to this class.
    return (DialogDateTimePickerBinding)bind(component, view, R.layout.dialog_date_time_picker);
  }
}
