/*
 * Gives typed access to a view inflated from camera_menu_item_layout through five final fields: a
 * ConstraintLayout, an ImageView, a RecyclerView and two TextViews. No variable is declared, so
 * callers fill the views and configure the RecyclerView themselves. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.camera_menu_item_layout, and bind wraps an already
 * inflated view of that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;

public abstract class CameraMenuItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView img;

  /**
   * This binding holds only a reference to the nested list view and attaches nothing to it.
   */
  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses supply the views in the order clBg, img, recyclerMenu, tvContent, tvTitle. The two
   * TextViews share a type, so swapping them would compile but bind the wrong view.
   */
  protected CameraMenuItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, ImageView img, RecyclerView recyclerMenu, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.img = img;
    this.recyclerMenu = recyclerMenu;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CameraMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<CameraMenuItemLayoutBinding>inflateInternal(inflater, R.layout.camera_menu_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CameraMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container provides layout parameters.
    return ViewDataBinding.<CameraMenuItemLayoutBinding>inflateInternal(inflater, R.layout.camera_menu_item_layout, null, false, component);
  }

  public static CameraMenuItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraMenuItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated camera_menu_item_layout.
    return (CameraMenuItemLayoutBinding)bind(component, view, R.layout.camera_menu_item_layout);
  }
}
