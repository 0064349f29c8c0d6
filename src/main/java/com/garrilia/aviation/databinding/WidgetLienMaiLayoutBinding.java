/*
 * Declares the three image views of the lien mai layout and a bindable click listener, with static
 * factories that reach ViewDataBinding using R.layout.widget_lien_mai_layout. A concrete subclass
 * supplies the views and implements setOnclick, and getOnclick returns whatever mOnclick holds.
 * Factories without a component argument pass DataBindingUtil's default component.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class WidgetLienMaiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView access;

  @NonNull
  public final AppCompatImageView accessDenial;

  @NonNull
  public final AppCompatImageView answer;

  /**
   * Null until setOnclick stores a listener; getOnclick reads it.
   */
  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * Called by the concrete subclass with the three views already located; _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected WidgetLienMaiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView access, AppCompatImageView accessDenial, AppCompatImageView answer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.access = access;
    this.accessDenial = accessDenial;
    this.answer = answer;
  }

  /**
   * getOnclick reads mOnclick, so an implementation must store the listener there for the getter
   * to reflect it.
   */
  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static WidgetLienMaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetLienMaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and returns the binding associated with this layout id;
    // attachToRoot is handed to the inflater.
    return ViewDataBinding.<WidgetLienMaiLayoutBinding>inflateInternal(inflater, R.layout.widget_lien_mai_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetLienMaiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetLienMaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the view detached, with no parent layout params
    // applied.
    return ViewDataBinding.<WidgetLienMaiLayoutBinding>inflateInternal(inflater, R.layout.widget_lien_mai_layout, null, false, component);
  }

  public static WidgetLienMaiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetLienMaiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding type associated with this layout id.
    return (WidgetLienMaiLayoutBinding)bind(component, view, R.layout.widget_lien_mai_layout);
  }
}
