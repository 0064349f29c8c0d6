/*
 * Declares typed references for the route check screen: a CheckSlideView, a back image and ten
 * text views, plus a bindable click listener. The protected constructor only stores the views it
 * is given; the concrete subclass decides which tree slot feeds each parameter. Static inflate and
 * bind methods build or attach a binding for R.layout.check_route_layout. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take
 * a component explicitly.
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
import com.garrilia.aviation.ui.widget.CheckSlideView;

public abstract class CheckRouteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckSlideView checkSeekBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvAvBattery;

  @NonNull
  public final TextView tvAvHeight;

  @NonNull
  public final TextView tvCompleteAction;

  @NonNull
  public final TextView tvDistancePrint;

  @NonNull
  public final TextView tvFlightMode;

  @NonNull
  public final TextView tvModeRocker;

  @NonNull
  public final TextView tvOutControl;

  @NonNull
  public final TextView tvRestrictDistance;

  @NonNull
  public final TextView tvReturnPoint;

  @NonNull
  public final TextView tvRouteMaxHeight;

  /**
   * Read through getOnClick; only the subclass's setOnClick writes it and schedules the view
   * update, so setting it directly would not reach imgBack.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Parameters follow alphabetical field order, not slot index; the subclass passes slot 12 first,
   * for checkSeekBar, and a caller must match this order exactly.
   */
  protected CheckRouteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckSlideView checkSeekBar, ImageView imgBack, TextView tvAvBattery, TextView tvAvHeight,
      TextView tvCompleteAction, TextView tvDistancePrint, TextView tvFlightMode,
      TextView tvModeRocker, TextView tvOutControl, TextView tvRestrictDistance,
      TextView tvReturnPoint, TextView tvRouteMaxHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkSeekBar = checkSeekBar;
    this.imgBack = imgBack;
    this.tvAvBattery = tvAvBattery;
    this.tvAvHeight = tvAvHeight;
    this.tvCompleteAction = tvCompleteAction;
    this.tvDistancePrint = tvDistancePrint;
    this.tvFlightMode = tvFlightMode;
    this.tvModeRocker = tvModeRocker;
    this.tvOutControl = tvOutControl;
    this.tvRestrictDistance = tvRestrictDistance;
    this.tvReturnPoint = tvReturnPoint;
    this.tvRouteMaxHeight = tvRouteMaxHeight;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static CheckRouteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckRouteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, but the binding's getRoot() is
    // still the inflated layout root, not root.
    return ViewDataBinding.<CheckRouteLayoutBinding>inflateInternal(inflater, R.layout.check_route_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CheckRouteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckRouteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree that the caller adds itself.
    return ViewDataBinding.<CheckRouteLayoutBinding>inflateInternal(inflater, R.layout.check_route_layout, null, false, component);
  }

  public static CheckRouteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckRouteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a check_route_layout tree.
    return (CheckRouteLayoutBinding)bind(component, view, R.layout.check_route_layout);
  }
}
