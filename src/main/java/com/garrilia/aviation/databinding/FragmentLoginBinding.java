/*
 * Gives typed access to the fragment_login layout: a DescSpinnerWidget, two EditText fields, a
 * TextView and one bindable click-listener variable. The static inflate and bind factories resolve
 * to the concrete binding for this layout. Assigning the listener through that subclass's
 * setOnClick stores it in mOnClick and makes the subclass schedule the views for an update.
 * getOnClick only reads the field back, so it returns whatever setOnClick last stored, or null
 * before any call.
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
import com.garrilia.aviation.ui.widget.DescSpinnerWidget;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final DescSpinnerWidget dswServiceType;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAccountPassword;

  @NonNull
  public final TextView tvLogin;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views arrive already located by the subclass, in this parameter order, which differs from
   * their slot order in the bindings array.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescSpinnerWidget dswServiceType, EditText etAccountNumber, EditText etAccountPassword,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dswServiceType = dswServiceType;
    this.etAccountNumber = etAccountNumber;
    this.etAccountPassword = etAccountPassword;
    this.tvLogin = tvLogin;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implemented by the concrete binding, which stores the listener, marks it dirty and requests a
   * rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and its root layout params are not
    // resolved.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_login; the layout id selects the binding class.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
