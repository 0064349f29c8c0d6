/*
 * Gives typed access to the four named views of the photo item layout, three images and a title
 * text. Static factories build the binding by inflating the photo item layout or by binding an
 * existing root view. The non-deprecated overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones, which call inflateInternal or bind with the photo item layout
 * id. No variables are declared, so the views are updated through these fields.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class AdapterItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbSelectDeletePhoto;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivUploadCloudy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the view references once. The subclass passes them in the order cbSelectDeletePhoto,
   * ivPic, ivUploadCloudy, tvTitle.
   */
  protected AdapterItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbSelectDeletePhoto, ImageView ivPic, ImageView ivUploadCloudy, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectDeletePhoto = cbSelectDeletePhoto;
    this.ivPic = ivPic;
    this.ivUploadCloudy = ivUploadCloudy;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params to the inflated view.
    return ViewDataBinding.<AdapterItemPhotoBinding>inflateInternal(inflater, R.layout.adapter_item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<AdapterItemPhotoBinding>inflateInternal(inflater, R.layout.adapter_item_photo, null, false, component);
  }

  public static AdapterItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the photo item layout; the returned binding is cast
    // to this type.
    return (AdapterItemPhotoBinding)bind(component, view, R.layout.adapter_item_photo);
  }
}
