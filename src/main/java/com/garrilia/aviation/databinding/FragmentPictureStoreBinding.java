/*
 * Declares handles for the picture-store screen, an included title bar binding and four
 * CheckBoxes, with a bindable click listener and static helpers that inflate
 * fragment_picture_store or bind an existing view of it. The fields are final and are set once by
 * the constructor.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class FragmentPictureStoreBinding extends ViewDataBinding {
  @NonNull
  public final CameraTitleBarLayoutBinding includeTitleBar;

  /**
   * The four check boxes are exposed for callers to read or change; the subclass sets no listener
   * or state on them.
   */
  @NonNull
  public final CheckBox rbDefaultCamera;

  @NonNull
  public final CheckBox rbInfraredCamera;

  @NonNull
  public final CheckBox rbWideCamera;

  @NonNull
  public final CheckBox rbZoomCamera;

  /**
   * The subclass forwards this only to the title bar binding, not to the check boxes.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentPictureStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraTitleBarLayoutBinding includeTitleBar, CheckBox rbDefaultCamera,
      CheckBox rbInfraredCamera, CheckBox rbWideCamera, CheckBox rbZoomCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.rbDefaultCamera = rbDefaultCamera;
    this.rbInfraredCamera = rbInfraredCamera;
    this.rbWideCamera = rbWideCamera;
    this.rbZoomCamera = rbZoomCamera;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentPictureStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is placed inside root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureStoreBinding>inflateInternal(inflater, R.layout.fragment_picture_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not yet attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureStoreBinding>inflateInternal(inflater, R.layout.fragment_picture_store, null, false, component);
  }

  public static FragmentPictureStoreBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_picture_store, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPictureStoreBinding)bind(component, view, R.layout.fragment_picture_store);
  }
}
