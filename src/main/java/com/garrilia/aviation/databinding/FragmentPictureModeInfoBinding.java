/*
 * Declares the typed view handles and the click-listener property for the picture-mode screen,
 * plus static factories that inflate that layout or bind an already inflated view. The four camera
 * menu widgets and the included title bar binding are final and set once in the constructor. The
 * subclass supplies setOnClick, which also refreshes the views.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.CameraMenuItemWidget;

public abstract class FragmentPictureModeInfoBinding extends ViewDataBinding {
  @NonNull
  public final CameraTitleBarLayoutBinding includeTitleBar;

  @NonNull
  public final CameraMenuItemWidget widgetPhotoHyperLight;

  @NonNull
  public final CameraMenuItemWidget widgetPhotoInterval;

  @NonNull
  public final CameraMenuItemWidget widgetPhotoNormal;

  @NonNull
  public final CameraMenuItemWidget widgetPhotoPanorama;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentPictureModeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraTitleBarLayoutBinding includeTitleBar,
      CameraMenuItemWidget widgetPhotoHyperLight, CameraMenuItemWidget widgetPhotoInterval,
      CameraMenuItemWidget widgetPhotoNormal, CameraMenuItemWidget widgetPhotoPanorama) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.widgetPhotoHyperLight = widgetPhotoHyperLight;
    this.widgetPhotoInterval = widgetPhotoInterval;
    this.widgetPhotoNormal = widgetPhotoNormal;
    this.widgetPhotoPanorama = widgetPhotoPanorama;
  }

  /**
   * Returns the last listener passed to setOnClick, or null if none has been set.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentPictureModeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil; with attachToRoot true the
    // inflated tree is added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureModeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureModeInfoBinding>inflateInternal(inflater, R.layout.fragment_picture_mode_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureModeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureModeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and the layout_ attributes on its root
    // element are not turned into layout parameters.
    return ViewDataBinding.<FragmentPictureModeInfoBinding>inflateInternal(inflater, R.layout.fragment_picture_mode_info, null, false, component);
  }

  public static FragmentPictureModeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureModeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_picture_mode_info; the cast assumes the binding
    // found for that layout is of this type.
    return (FragmentPictureModeInfoBinding)bind(component, view, R.layout.fragment_picture_mode_info);
  }
}
