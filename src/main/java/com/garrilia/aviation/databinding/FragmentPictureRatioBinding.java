/*
 * Declares the handles for the picture-ratio screen, an included title bar binding and a
 * RecyclerView, with a bindable click listener and static helpers that inflate
 * fragment_picture_ratio or bind an existing view of it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;

public abstract class FragmentPictureRatioBinding extends ViewDataBinding {
  @NonNull
  public final CameraTitleBarLayoutBinding includeTitleBar;

  /**
   * Neither this class nor its subclass sets an adapter or a listener on it.
   */
  @NonNull
  public final RecyclerView recyclerRatio;

  /**
   * Changed through the abstract setOnClick, so the subclass can mark it dirty and request a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentPictureRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraTitleBarLayoutBinding includeTitleBar, RecyclerView recyclerRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.recyclerRatio = recyclerRatio;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentPictureRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil; attachToRoot decides whether the new tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureRatioBinding>inflateInternal(inflater, R.layout.fragment_picture_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureRatioBinding>inflateInternal(inflater, R.layout.fragment_picture_ratio, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_picture_ratio instead of inflating a new one.
   */
  public static FragmentPictureRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureRatioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPictureRatioBinding)bind(component, view, R.layout.fragment_picture_ratio);
  }
}
