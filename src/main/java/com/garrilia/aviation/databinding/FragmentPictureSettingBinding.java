/*
 * Declares handles for the picture-setting screen: three ImageViews, three LinearLayout rows and a
 * TextView, with a bindable click listener and static helpers that inflate
 * fragment_picture_setting or bind an existing view. All view fields are final and are filled once
 * by the constructor from the views the subclass maps.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class FragmentPictureSettingBinding extends ViewDataBinding {
  /**
   * Found by id rather than by binding tag; the subclass gives the three image views no listener.
   */
  @NonNull
  public final ImageView imgFormatShow;

  @NonNull
  public final ImageView imgModeShow;

  @NonNull
  public final ImageView imgRatioShow;

  /**
   * The three open rows and openStore are the views the subclass attaches the click listener to.
   */
  @NonNull
  public final LinearLayout openFormat;

  @NonNull
  public final LinearLayout openPicture;

  @NonNull
  public final LinearLayout openRatio;

  @NonNull
  public final TextView openStore;

  /**
   * One listener serves all four clickable views, so it must tell them apart by the view it is
   * given.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentPictureSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgFormatShow, ImageView imgModeShow, ImageView imgRatioShow,
      LinearLayout openFormat, LinearLayout openPicture, LinearLayout openRatio,
      TextView openStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFormatShow = imgFormatShow;
    this.imgModeShow = imgModeShow;
    this.imgRatioShow = imgRatioShow;
    this.openFormat = openFormat;
    this.openPicture = openPicture;
    this.openRatio = openRatio;
    this.openStore = openStore;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentPictureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureSettingBinding>inflateInternal(inflater, R.layout.fragment_picture_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureSettingBinding>inflateInternal(inflater, R.layout.fragment_picture_setting, null, false, component);
  }

  public static FragmentPictureSettingBinding bind(@NonNull View view) {
    // Binds an already inflated view using DataBindingUtil's default component and the
    // fragment_picture_setting layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPictureSettingBinding)bind(component, view, R.layout.fragment_picture_setting);
  }
}
