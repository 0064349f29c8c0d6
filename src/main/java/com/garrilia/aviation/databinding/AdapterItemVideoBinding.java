/*
 * Gives typed access to one row inflated from adapter_item_video through six final fields: a
 * ConstraintLayout, a CornerImageView, three ImageViews and a TextView. No variable is declared,
 * so callers set the views directly. All inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.adapter_item_video, and bind wraps an already inflated view of that layout. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.CornerImageView;

public abstract class AdapterItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbSelectDeleteVideo;

  /**
   * Typed as CornerImageView rather than ImageView, so the view in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final CornerImageView ivPic;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivUploadCloudy;

  /**
   * Typed as ConstraintLayout, so callers can use its layout methods without a cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views in this fixed order. cbSelectDeleteVideo, ivPic1 and ivUploadCloudy
   * share one type, so swapping two of them would compile but bind the wrong view.
   */
  protected AdapterItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbSelectDeleteVideo, CornerImageView ivPic, ImageView ivPic1,
      ImageView ivUploadCloudy, ConstraintLayout rootLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectDeleteVideo = cbSelectDeleteVideo;
    this.ivPic = ivPic;
    this.ivPic1 = ivPic1;
    this.ivUploadCloudy = ivUploadCloudy;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, and the caller adds the view
    // to a parent later.
    return ViewDataBinding.<AdapterItemVideoBinding>inflateInternal(inflater, R.layout.adapter_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container provides layout parameters.
    return ViewDataBinding.<AdapterItemVideoBinding>inflateInternal(inflater, R.layout.adapter_item_video, null, false, component);
  }

  public static AdapterItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated adapter_item_video layout, because the cast depends on
    // that.
    return (AdapterItemVideoBinding)bind(component, view, R.layout.adapter_item_video);
  }
}
