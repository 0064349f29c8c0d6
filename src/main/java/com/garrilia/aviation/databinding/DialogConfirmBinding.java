/*
 * Declares the confirm dialog's left, right and tip text views and a bindable click listener,
 * together with static factories for R.layout.dialog_confirm. Calls without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * inflate through ViewDataBinding.inflateInternal or wrap an existing tree through
 * ViewDataBinding.bind. Changing the listener is left to the abstract setter that the concrete
 * subclass implements.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeftViewText;

  @NonNull
  public final TextView tvRightViewText;

  @NonNull
  public final TextView tvTip;

  /**
   * One listener serves both clickable texts; the subclass setter is the only path that also
   * updates the views.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeftViewText, TextView tvRightViewText, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeftViewText = tvLeftViewText;
    this.tvRightViewText = tvRightViewText;
    this.tvTip = tvTip;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root when attachToRoot is true.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller attaches the returned root itself.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_confirm tree.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}
