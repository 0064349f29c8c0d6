/*
 * Typed data-binding holder for fragment_air_main_router, exposing a ScrollView and three project
 * widgets: a DescSpinnerWidget, an EditorAirNameWidget and an AirTabModeWidget. The inflate
 * overloads lead to ViewDataBinding.inflateInternal and the bind overloads to the library's bind,
 * both with this layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Concrete subclasses find the views and pass them to the
 * protected constructor.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.AirTabModeWidget;
import com.garrilia.aviation.ui.widget.DescSpinnerWidget;
import com.garrilia.aviation.ui.widget.EditorAirNameWidget;

public abstract class FragmentAirMainRouterBinding extends ViewDataBinding {
  @NonNull
  public final DescSpinnerWidget productType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditorAirNameWidget settingMenuAircraftGoHomeAttitude;

  @NonNull
  public final AirTabModeWidget settingMenuCommonTopAuxiliaryLight;

  /**
   * Views arrive positionally and are each assigned once to the final field of the same name, so
   * callers must pass them in exactly this parameter order.
   */
  protected FragmentAirMainRouterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DescSpinnerWidget productType, ScrollView scrollView,
      EditorAirNameWidget settingMenuAircraftGoHomeAttitude,
      AirTabModeWidget settingMenuCommonTopAuxiliaryLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productType = productType;
    this.scrollView = scrollView;
    this.settingMenuAircraftGoHomeAttitude = settingMenuAircraftGoHomeAttitude;
    this.settingMenuCommonTopAuxiliaryLight = settingMenuCommonTopAuxiliaryLight;
  }

  @NonNull
  public static FragmentAirMainRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers skip the component argument; the default component is passed on to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAirMainRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only if attachToRoot is true; with a null root nothing is
    // attached, as with LayoutInflater.
    return ViewDataBinding.<FragmentAirMainRouterBinding>inflateInternal(inflater, R.layout.fragment_air_main_router, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirMainRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAirMainRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not resolved against a parent, and the
    // view comes back detached.
    return ViewDataBinding.<FragmentAirMainRouterBinding>inflateInternal(inflater, R.layout.fragment_air_main_router, null, false, component);
  }

  public static FragmentAirMainRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAirMainRouterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view under this layout's id to this type.
    return (FragmentAirMainRouterBinding)bind(component, view, R.layout.fragment_air_main_router);
  }
}
