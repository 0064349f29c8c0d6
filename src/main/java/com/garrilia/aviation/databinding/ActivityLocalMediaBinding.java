/*
 * Binding base for the activity_local_media layout: inflating or binding through it yields an
 * ActivityLocalMediaBinding tied to that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which do the work through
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

import com.garrilia.aviation.R;

public abstract class ActivityLocalMediaBinding extends ViewDataBinding {
  protected ActivityLocalMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLocalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_local_media and attaches it to root only when attachToRoot is
    // set.
    return ViewDataBinding.<ActivityLocalMediaBinding>inflateInternal(inflater, R.layout.activity_local_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityLocalMediaBinding>inflateInternal(inflater, R.layout.activity_local_media, null, false, component);
  }

  public static ActivityLocalMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_local_media, looked up through
    // ViewDataBinding's bind with that layout id.
    return (ActivityLocalMediaBinding)bind(component, view, R.layout.activity_local_media);
  }
}
