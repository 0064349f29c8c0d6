/*
 * Exposes the views of the item_air_route_action_layout layout as typed, final fields and provides
 * the static entry points that create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The concrete subclass then locates the views and hands them to the
 * protected constructor, which stores each one once. Callers reach the views only through these
 * fields, after one of the factory methods has returned.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class ItemAirRouteActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView filePathName;

  /**
   * The three Group fields are ConstraintLayout groups. They apply visibility to a set of
   * referenced views at once rather than holding those views as children.
   */
  @NonNull
  public final Group groupCheck;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView progressMax;

  @NonNull
  public final TextView progressMin;

  @NonNull
  public final CheckBox rbAirRoute;

  @NonNull
  public final CheckBox rbInfrared;

  @NonNull
  public final CheckBox rbWideAngle;

  @NonNull
  public final CheckBox rbZoom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that the subclass has already located. The parameter order, not the order of
   * views in the layout, decides which view lands in which field, so a subclass must pass them in
   * exactly this sequence.
   */
  protected ItemAirRouteActionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView delete, EditText editor, TextView filePathName,
      Group groupCheck, Group groupProgress, Group groupTitle, ImageView img, SeekBar progress,
      TextView progressMax, TextView progressMin, CheckBox rbAirRoute, CheckBox rbInfrared,
      CheckBox rbWideAngle, CheckBox rbZoom, TextView tvTitle) {
    // The superclass is set up first so the binding owns its root before any field refers to a
    // child view.
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.editor = editor;
    this.filePathName = filePathName;
    this.groupCheck = groupCheck;
    this.groupProgress = groupProgress;
    this.groupTitle = groupTitle;
    this.img = img;
    this.progress = progress;
    this.progressMax = progressMax;
    this.progressMin = progressMin;
    this.rbAirRoute = rbAirRoute;
    this.rbInfrared = rbInfrared;
    this.rbWideAngle = rbWideAngle;
    this.rbZoom = rbZoom;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAirRouteActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAirRouteActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<ItemAirRouteActionLayoutBinding>inflateInternal(inflater, R.layout.item_air_route_action_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAirRouteActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on without a parent, so the returned root view is standalone and gets no layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAirRouteActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag here are what give the parentless overload its
    // behaviour.
    return ViewDataBinding.<ItemAirRouteActionLayoutBinding>inflateInternal(inflater, R.layout.item_air_route_action_layout, null, false, component);
  }

  public static ItemAirRouteActionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAirRouteActionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to the library lookup, then casts the result to this
    // binding type.
    return (ItemAirRouteActionLayoutBinding)bind(component, view, R.layout.item_air_route_action_layout);
  }
}
