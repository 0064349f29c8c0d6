/*
 * Holds typed references to the eight named views of the record item layout, one route-line image
 * and seven texts. Static factories create this binding by inflating the record item layout or by
 * binding a view already inflated from it. All inflate paths reach inflateInternal with that
 * layout id, using DataBindingUtil's default component unless a component is passed to a
 * deprecated overload. No variables are declared, so the views are filled through the public
 * fields.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class AdapterItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRouteLine;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are in name order, not the layout's slot order; the subclass casts and orders them
   * to match.
   */
  protected AdapterItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRouteLine, TextView tvArea, TextView tvDeviceSn, TextView tvDeviceType,
      TextView tvEvent, TextView tvNumber, TextView tvRange, TextView tvTime) {
    // _localFieldCount tells the parent how many observable fields to track; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRouteLine = ivRouteLine;
    this.tvArea = tvArea;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceType = tvDeviceType;
    this.tvEvent = tvEvent;
    this.tvNumber = tvNumber;
    this.tvRange = tvRange;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AdapterItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Whether the result is attached to root depends on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemRecordBinding>inflateInternal(inflater, R.layout.adapter_item_record, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is left unattached.
    return ViewDataBinding.<AdapterItemRecordBinding>inflateInternal(inflater, R.layout.adapter_item_record, null, false, component);
  }

  public static AdapterItemRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that should be the root of the record item layout and casts the result.
    return (AdapterItemRecordBinding)bind(component, view, R.layout.adapter_item_record);
  }
}
