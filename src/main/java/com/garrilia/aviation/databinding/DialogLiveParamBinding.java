/*
 * Base binding type for the live-parameter dialog layout. It exposes a RecyclerView and a TextView
 * and has no bindable variables. Static factories inflate or bind that layout: each short overload
 * fills in the default binding component and forwards to the deprecated overload, which passes the
 * layout id to the ViewDataBinding helpers. The subclass finds the two views and passes them to
 * the constructor here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;

public abstract class DialogLiveParamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvParam;

  @NonNull
  public final TextView tvParamLive;

  protected DialogLiveParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvParam, TextView tvParamLive) {
    // The local field count goes to the superclass unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set once, from the views the subclass found by id.
    this.rvParam = rvParam;
    this.tvParamLive = tvParamLive;
  }

  @NonNull
  public static DialogLiveParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only to supply layout parameters, and the
    // new view is not added to it.
    return ViewDataBinding.<DialogLiveParamBinding>inflateInternal(inflater, R.layout.dialog_live_param, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveParamBinding>inflateInternal(inflater, R.layout.dialog_live_param, null, false, component);
  }

  public static DialogLiveParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveParamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree that was inflated from dialog_live_param.
    return (DialogLiveParamBinding)bind(component, view, R.layout.dialog_live_param);
  }
}
