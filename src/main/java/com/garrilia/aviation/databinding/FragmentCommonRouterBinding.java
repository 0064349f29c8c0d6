/*
 * Gives typed access to the two views of the fragment_common_router layout, a RecyclerView and a
 * SmartRefreshLayout. Callers get an instance only through the static inflate and bind factories.
 * Those factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id, which lets the data binding library build the concrete subclass for that layout.
 * The view fields are final, so they are fixed once the object is built.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCommonRouterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWayLine;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Subclasses pass in views they have already located; the bindings component, root and local
   * field count go straight to ViewDataBinding.
   */
  protected FragmentCommonRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWayLine, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWayLine = rvWayLine;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentCommonRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, following LayoutInflater rules;
    // with false, root only supplies layout params.
    return ViewDataBinding.<FragmentCommonRouterBinding>inflateInternal(inflater, R.layout.fragment_common_router, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout params are not resolved against any
    // container and the tree is left detached.
    return ViewDataBinding.<FragmentCommonRouterBinding>inflateInternal(inflater, R.layout.fragment_common_router, null, false, component);
  }

  public static FragmentCommonRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonRouterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id tells the library which
    // concrete binding to create for it.
    return (FragmentCommonRouterBinding)bind(component, view, R.layout.fragment_common_router);
  }
}
