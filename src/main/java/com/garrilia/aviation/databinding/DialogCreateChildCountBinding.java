/*
 * Holds typed references to the views of the dialog_create_child_count layout, which are four
 * EditTexts, two ImageViews and two TextViews, plus one bindable click listener. Callers get an
 * instance from an inflate or bind overload, and each one ends in a ViewDataBinding call keyed by
 * that layout. The concrete subclass supplies setListener and later applies the stored listener to
 * its views when it rebinds.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class DialogCreateChildCountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccountPassword;

  @NonNull
  public final EditText etAccountPasswordConfirm;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivPasswordVisibility;

  @NonNull
  public final ImageView ivPasswordVisibilityConfirm;

  @NonNull
  public final TextView tvLeftCancel;

  @NonNull
  public final TextView tvRightConfirm;

  /**
   * Written by the subclass in setListener and read when bindings execute. It stays null until
   * setListener runs.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views that the subclass has already located and stores them in the final fields. The
   * local field count goes straight to the superclass.
   */
  protected DialogCreateChildCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAccountPassword, EditText etAccountPasswordConfirm,
      EditText etNickname, EditText etUserName, ImageView ivPasswordVisibility,
      ImageView ivPasswordVisibilityConfirm, TextView tvLeftCancel, TextView tvRightConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountPassword = etAccountPassword;
    this.etAccountPasswordConfirm = etAccountPasswordConfirm;
    this.etNickname = etNickname;
    this.etUserName = etUserName;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.ivPasswordVisibilityConfirm = ivPasswordVisibilityConfirm;
    this.tvLeftCancel = tvLeftCancel;
    this.tvRightConfirm = tvRightConfirm;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Abstract so that the subclass can both store the listener and mark it dirty for the next
   * rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * The usual entry point, which uses the default binding component. root and attachToRoot follow
   * LayoutInflater rules.
   */
  @NonNull
  public static DialogCreateChildCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateChildCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, typed as this
    // class.
    return ViewDataBinding.<DialogCreateChildCountBinding>inflateInternal(inflater, R.layout.dialog_create_child_count, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, because the two-argument overload passes a null root and false for
   * attachToRoot.
   */
  @NonNull
  public static DialogCreateChildCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateChildCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateChildCountBinding>inflateInternal(inflater, R.layout.dialog_create_child_count, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static DialogCreateChildCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateChildCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, as the static ViewDataBinding.bind expects, and casts the
    // untyped result.
    return (DialogCreateChildCountBinding)bind(component, view, R.layout.dialog_create_child_count);
  }
}
