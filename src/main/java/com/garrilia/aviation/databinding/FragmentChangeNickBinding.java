/*
 * Gives typed access to the nickname field, title bar and confirm text of the fragment_change_nick
 * layout, and carries one click-listener variable. Callers obtain it by inflating the layout or by
 * binding an already inflated root, and both paths end in ViewDataBinding returning the concrete
 * subclass. The views are fixed at construction. The listener lives in mListener and is pushed to
 * the views by the subclass only when a rebind runs.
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
import com.garrilia.aviation.ui.widget.TitleBarView;

public abstract class FragmentChangeNickBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickName;

  @NonNull
  public final TitleBarView tbvTitle;

  @NonNull
  public final TextView tvConfirmChange;

  /**
   * Listener last given to setListener, null before that. Assigning it directly does not mark the
   * binding dirty, so the view would not be updated.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Invoked only from the subclass with views taken from its mapping array, in this parameter
   * order.
   */
  protected FragmentChangeNickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickName, TitleBarView tbvTitle, TextView tvConfirmChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.tbvTitle = tbvTitle;
    this.tvConfirmChange = tvConfirmChange;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * The subclass saves the listener, raises its dirty bit and schedules a rebind. null removes the
   * listener from the view on that rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static FragmentChangeNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<FragmentChangeNickBinding>inflateInternal(inflater, R.layout.fragment_change_nick, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentChangeNickBinding>inflateInternal(inflater, R.layout.fragment_change_nick, null, false, component);
  }

  public static FragmentChangeNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeNickBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of fragment_change_nick and casts the general bind result to this type.
    return (FragmentChangeNickBinding)bind(component, view, R.layout.fragment_change_nick);
  }
}
