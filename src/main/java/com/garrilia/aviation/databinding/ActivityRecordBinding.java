/*
 * Typed access to R.layout.activity_record. It has final fields for two image views, a
 * RecyclerView, the title bar and the start and end time labels, plus one bindable click listener.
 * Callers read the listener with getListener and change it with setListener. The subclass
 * implements setListener so the new value is applied to the views on the next binding pass. The
 * static inflate overloads build the tree and bind wraps an existing one, and both fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.TitleBarView;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRouteImage;

  @NonNull
  public final ImageView ivSelectTime;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TitleBarView tbvTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The argument order must follow ActivityRecordBindingImpl, which passes slots 4, 3, 6, 5, 2 and
   * 1. The two ImageViews and the two TextViews share types, so a swap would compile but mix up
   * the fields.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRouteImage, ImageView ivSelectTime, RecyclerView rvRecord, TitleBarView tbvTitle,
      TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRouteImage = ivRouteImage;
    this.ivSelectTime = ivSelectTime;
    this.rvRecord = rvRecord;
    this.tbvTitle = tbvTitle;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Nullable
  public View.OnClickListener getListener() {
    // May return null. Reading the field schedules nothing.
    return mListener;
  }

  /**
   * Implementations must both store the value and mark it dirty. Writing mListener alone would
   * leave the views holding the old listener.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_* attributes are not applied against a
    // container.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  public static ActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_record.
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }
}
