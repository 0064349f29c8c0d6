/*
 * Declares the typed handle onto the map_route_view_layout view tree: six named views and one
 * click listener that the concrete subclass applies. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with that layout id, and uses the default binding component
 * when none is given. The subclass constructor is what hands in the views. Callers read the public
 * fields to reach the views and call setOnClick so that the four air-route texts and tvCheckKmz
 * react to taps.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import dji.v5.ux.map.MapWidget;

public abstract class MapRouteViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llControlMap;

  @NonNull
  public final TextView pauseAirRoute;

  @NonNull
  public final TextView recoverAirRoute;

  @NonNull
  public final TextView startAirRoute;

  @NonNull
  public final TextView stopAirRoute;

  @NonNull
  public final TextView tvCheckKmz;

  @NonNull
  public final MapWidget widgetMap;

  /**
   * The listener shared by the clickable views. It stays null until a subclass stores one, and
   * getOnClick returns whatever was last set, null included.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected MapRouteViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llControlMap, TextView pauseAirRoute, TextView recoverAirRoute,
      TextView startAirRoute, TextView stopAirRoute, TextView tvCheckKmz, MapWidget widgetMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llControlMap = llControlMap;
    this.pauseAirRoute = pauseAirRoute;
    this.recoverAirRoute = recoverAirRoute;
    this.startAirRoute = startAirRoute;
    this.stopAirRoute = stopAirRoute;
    this.tvCheckKmz = tvCheckKmz;
    this.widgetMap = widgetMap;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * The subclass must store the listener, mark it dirty and ask for a rebind, because the views
   * only receive it during the next binding pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static MapRouteViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapRouteViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapRouteViewLayoutBinding>inflateInternal(inflater, R.layout.map_route_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MapRouteViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapRouteViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<MapRouteViewLayoutBinding>inflateInternal(inflater, R.layout.map_route_view_layout, null, false, component);
  }

  public static MapRouteViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapRouteViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from map_route_view_layout and casts the library's result to
    // this binding type.
    return (MapRouteViewLayoutBinding)bind(component, view, R.layout.map_route_view_layout);
  }
}
