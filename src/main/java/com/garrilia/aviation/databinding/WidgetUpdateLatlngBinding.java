/*
 * Declares the typed handle onto widget_update_latlng: latitude and longitude edit texts, four
 * arrow images and one click listener. Every inflate and bind overload reaches the library with
 * that layout id, using the default binding component when none is given. The subclass fills the
 * fields and applies the listener to the arrows.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class WidgetUpdateLatlngBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtLatitude;

  @NonNull
  public final EditText edtLongitude;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivArrowUp;

  /**
   * Shared by the four arrow images; the edit texts get no listener from this binding.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected WidgetUpdateLatlngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtLatitude, EditText edtLongitude, ImageView ivArrowDown, ImageView ivArrowLeft,
      ImageView ivArrowRight, ImageView ivArrowUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLatitude = edtLatitude;
    this.edtLongitude = edtLongitude;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowUp = ivArrowUp;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implementations must both store the listener and schedule a rebind, because executeBindings is
   * what hands it to the arrows.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static WidgetUpdateLatlngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetUpdateLatlngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<WidgetUpdateLatlngBinding>inflateInternal(inflater, R.layout.widget_update_latlng, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetUpdateLatlngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetUpdateLatlngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root's layout parameters are not taken from a parent, and the
    // caller must add the root itself.
    return ViewDataBinding.<WidgetUpdateLatlngBinding>inflateInternal(inflater, R.layout.widget_update_latlng, null, false, component);
  }

  public static WidgetUpdateLatlngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetUpdateLatlngBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for an already inflated widget_update_latlng view to this type.
    return (WidgetUpdateLatlngBinding)bind(component, view, R.layout.widget_update_latlng);
  }
}
