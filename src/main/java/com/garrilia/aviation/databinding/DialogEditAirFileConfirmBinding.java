/*
 * Holds typed references to the views of the dialog_edit_air_file_confirm layout, which are one
 * EditText and three TextViews, plus one bindable click listener. Each inflate and bind overload
 * ends in a ViewDataBinding call keyed by that layout. The concrete subclass implements
 * setListener and sets the listener on the cancel and confirm TextViews.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class DialogEditAirFileConfirmBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInfo;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvLeftCancel;

  @NonNull
  public final TextView tvRightConfirm;

  /**
   * Null until the subclass's setListener stores a value, and read when bindings execute.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores views that the subclass has already located. _localFieldCount goes straight to the
   * superclass.
   */
  protected DialogEditAirFileConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInfo, TextView tvEditTitle, TextView tvLeftCancel,
      TextView tvRightConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInfo = etInfo;
    this.tvEditTitle = tvEditTitle;
    this.tvLeftCancel = tvLeftCancel;
    this.tvRightConfirm = tvRightConfirm;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Abstract because the subclass must also mark the listener dirty.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * Fills in the default binding component and otherwise follows LayoutInflater's root and attach
   * rules.
   */
  @NonNull
  public static DialogEditAirFileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditAirFileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<DialogEditAirFileConfirmBinding>inflateInternal(inflater, R.layout.dialog_edit_air_file_confirm, root, attachToRoot, component);
  }

  /**
   * No parent view: the delegate passes a null root and false.
   */
  @NonNull
  public static DialogEditAirFileConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditAirFileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditAirFileConfirmBinding>inflateInternal(inflater, R.layout.dialog_edit_air_file_confirm, null, false, component);
  }

  /**
   * Wraps an inflated view instead of creating one.
   */
  public static DialogEditAirFileConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditAirFileConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The component leads, as the static ViewDataBinding.bind expects, and the result is cast.
    return (DialogEditAirFileConfirmBinding)bind(component, view, R.layout.dialog_edit_air_file_confirm);
  }
}
