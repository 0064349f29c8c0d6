/*
 * Base binding type for the loading dialog layout. It holds a LoadingView and the root
 * ConstraintLayout and has no bindable variables. Static factories inflate or bind the layout:
 * each short overload adds the default binding component and forwards to the deprecated overload,
 * which passes the layout id to the ViewDataBinding helpers. The subclass maps the views and
 * passes them in.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.LoadingView;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView aivLoading;

  /**
   * The subclass fills this from slot 0 of its bindings array, so it is the same object as the
   * binding's root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView aivLoading, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set once during construction.
    this.aivLoading = aivLoading;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached, so the caller must
    // place it.
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree that was inflated from dialog_loading.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
