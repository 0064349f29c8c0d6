/*
 * Declares the app update dialog's close image and five text views, plus one bindable click
 * listener shared by several views. The protected constructor just stores the views that the
 * subclass selects. Static inflate and bind methods create or attach a binding for
 * R.layout.dialog_app_update, filling in DataBindingUtil.getDefaultComponent() when no component
 * is given. Setting the listener is left abstract, so the subclass can mark it dirty and schedule
 * the update.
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

public abstract class DialogAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The same listener object is installed on several views, so a handler that needs to know the
   * source must check the View it receives.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCurrentVersion, TextView tvDesc, TextView tvNewVersion,
      TextView tvTip, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDesc = tvDesc;
    this.tvNewVersion = tvNewVersion;
    this.tvTip = tvTip;
    this.tvUpdate = tvUpdate;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; the returned binding's root is still the
    // inflated layout root.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attaching.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, null, false, component);
  }

  public static DialogAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a dialog_app_update tree.
    return (DialogAppUpdateBinding)bind(component, view, R.layout.dialog_app_update);
  }
}
