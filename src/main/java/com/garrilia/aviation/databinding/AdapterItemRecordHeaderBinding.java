/*
 * Offers static factories for the record header layout. The layout exposes no named views or
 * variables, so the binding only inflates that layout or attaches to a view already inflated from
 * it. Each inflate overload ends in inflateInternal with the header layout id, using
 * DataBindingUtil's default component unless a deprecated overload gets one explicitly. bind casts
 * the looked-up binding to this type.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class AdapterItemRecordHeaderBinding extends ViewDataBinding {
  /**
   * There are no views to keep; only the component, the root and the observable-field count go to
   * the parent.
   */
  protected AdapterItemRecordHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterItemRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header root is added to root; otherwise root only serves for
    // layout params.
    return ViewDataBinding.<AdapterItemRecordHeaderBinding>inflateInternal(inflater, R.layout.adapter_item_record_header, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the header root unattached.
    return ViewDataBinding.<AdapterItemRecordHeaderBinding>inflateInternal(inflater, R.layout.adapter_item_record_header, null, false, component);
  }

  public static AdapterItemRecordHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemRecordHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the header layout's root.
    return (AdapterItemRecordHeaderBinding)bind(component, view, R.layout.adapter_item_record_header);
  }
}
