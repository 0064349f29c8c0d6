/*
 * Exposes R.layout.activity_router_library as a typed object. It has final fields for a
 * constraint-layout Group, a Spinner, a TabLayout, a ViewPager2, a back image and two text
 * actions, plus one bindable click listener. The listener is read through getListener and changed
 * through setListener, which the subclass implements so the change is recorded and applied to the
 * views on the next binding pass. The static inflate overloads create the tree and bind wraps an
 * existing one, both using the default component when none is passed.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.aviation.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityRouterLibraryBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMarkRoute;

  @NonNull
  public final Group groupLocal;

  @NonNull
  public final ImageView ivRouterBack;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TabLayout tlKzmList;

  @NonNull
  public final TextView tvUploadKmz;

  @NonNull
  public final ViewPager2 vpKmz;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The argument order must match ActivityRouterLibraryBindingImpl, which passes slots 3, 6, 1, 5,
   * 4, 2 and 7. addMarkRoute and tvUploadKmz are both TextViews, so swapping them would compile
   * silently.
   */
  protected ActivityRouterLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMarkRoute, Group groupLocal, ImageView ivRouterBack, Spinner spinner,
      TabLayout tlKzmList, TextView tvUploadKmz, ViewPager2 vpKmz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMarkRoute = addMarkRoute;
    this.groupLocal = groupLocal;
    this.ivRouterBack = ivRouterBack;
    this.spinner = spinner;
    this.tlKzmList = tlKzmList;
    this.tvUploadKmz = tvUploadKmz;
    this.vpKmz = vpKmz;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Implementations are expected to store the value, flag it dirty and request a rebind. Setting
   * mListener directly would bypass all three.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static ActivityRouterLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouterLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ActivityRouterLibraryBinding>inflateInternal(inflater, R.layout.activity_router_library, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRouterLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouterLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_* attributes are not resolved against any container.
    return ViewDataBinding.<ActivityRouterLibraryBinding>inflateInternal(inflater, R.layout.activity_router_library, null, false, component);
  }

  public static ActivityRouterLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouterLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_router_library, otherwise the cast fails.
    return (ActivityRouterLibraryBinding)bind(component, view, R.layout.activity_router_library);
  }
}
