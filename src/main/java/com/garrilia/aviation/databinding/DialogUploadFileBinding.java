/*
 * Base binding type for the file-upload dialog layout. It holds a LoadingView and two text views
 * for status and tip, and has no bindable variables. Static factories inflate or bind the layout:
 * each short overload supplies the default binding component and forwards to the deprecated
 * overload, which passes the layout id to the ViewDataBinding helpers. A subclass maps the views
 * and passes them to this constructor.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.LoadingView;

public abstract class DialogUploadFileBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView aivLoading;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  protected DialogUploadFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView aivLoading, TextView tvStatus, TextView tvTip) {
    // The local field count goes to the superclass unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // All three view fields are final and set once during construction.
    this.aivLoading = aivLoading;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and does not
    // receive the view.
    return ViewDataBinding.<DialogUploadFileBinding>inflateInternal(inflater, R.layout.dialog_upload_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated view detached, so the caller must add it to a window or
    // dialog.
    return ViewDataBinding.<DialogUploadFileBinding>inflateInternal(inflater, R.layout.dialog_upload_file, null, false, component);
  }

  public static DialogUploadFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUploadFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree that was inflated from dialog_upload_file.
    return (DialogUploadFileBinding)bind(component, view, R.layout.dialog_upload_file);
  }
}
