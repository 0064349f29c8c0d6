/*
 * Gives typed access to the fragment_main layout: eight TextViews, four ImageViews and one
 * bindable click-listener variable. The static inflate and bind factories resolve to the concrete
 * binding for this layout. That binding applies the single mOnClick listener to the clickable
 * views. getOnClick returns the value last stored by setOnClick, so it is null until a listener is
 * set. The view fields are final and set once in the constructor.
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

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView airRouteRecode;

  @NonNull
  public final TextView groupView;

  @NonNull
  public final ImageView imgControl;

  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final ImageView imgMainMap;

  @NonNull
  public final ImageView imgMainMe;

  @NonNull
  public final TextView photoAlbumView;

  @NonNull
  public final TextView recodeView;

  @NonNull
  public final TextView taskView;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvGotoFlight;

  @NonNull
  public final TextView tvProductName;

  /**
   * One listener serves every clickable view in this layout, so the handler has to tell the views
   * apart, for example by view id.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Parameters are in alphabetical field order; subclasses must pass each view in this order,
   * whatever its slot in the bindings array.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView airRouteRecode, TextView groupView, ImageView imgControl, ImageView imgHint,
      ImageView imgMainMap, ImageView imgMainMe, TextView photoAlbumView, TextView recodeView,
      TextView taskView, TextView tvControl, TextView tvGotoFlight, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airRouteRecode = airRouteRecode;
    this.groupView = groupView;
    this.imgControl = imgControl;
    this.imgHint = imgHint;
    this.imgMainMap = imgMainMap;
    this.imgMainMe = imgMainMe;
    this.photoAlbumView = photoAlbumView;
    this.recodeView = recodeView;
    this.taskView = taskView;
    this.tvControl = tvControl;
    this.tvGotoFlight = tvGotoFlight;
    this.tvProductName = tvProductName;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implemented by the concrete binding, which stores the listener and schedules it onto the
   * views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and its root layout params are not
    // resolved.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_main; the layout id selects the binding class.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
