/*
 * Gives typed access to the tab layout and view pager of the fragment_camera_menu layout. The
 * layout declares no variables, so there is no setter or getter, only the two view references
 * fixed at construction. Instances come from the inflate overloads, which build the tree, or from
 * bind, which wraps an existing root view. Both return the concrete subclass through
 * ViewDataBinding.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.aviation.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCameraMenuBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 cameraMenuViewpager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Called only by the subclass with views it found during mapping. _localFieldCount is the number
   * of observed fields, 0 there.
   */
  protected FragmentCameraMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 cameraMenuViewpager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraMenuViewpager = cameraMenuViewpager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component through DataBindingUtil's default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCameraMenuBinding>inflateInternal(inflater, R.layout.fragment_camera_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no parent layout parameters until the caller adds
    // it.
    return ViewDataBinding.<FragmentCameraMenuBinding>inflateInternal(inflater, R.layout.fragment_camera_menu, null, false, component);
  }

  public static FragmentCameraMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_camera_menu, and the general bind result is cast to
    // this type.
    return (FragmentCameraMenuBinding)bind(component, view, R.layout.fragment_camera_menu);
  }
}
