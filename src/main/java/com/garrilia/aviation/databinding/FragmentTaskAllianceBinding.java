/*
 * Declares the typed holder for the fragment_task_alliance layout, exposing a single RecyclerView
 * field. Static inflate overloads create a fresh hierarchy, and bind wraps an existing one. Both
 * resolve fragment_task_alliance and defer to the data binding library, which constructs the
 * concrete subclass and hands it the found RecyclerView. There are no variables, so the binding
 * serves only as a typed way to reach rvTask and the root.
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

public abstract class FragmentTaskAllianceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTask;

  /**
   * Takes the RecyclerView already located by the subclass; it cannot be replaced afterwards.
   */
  protected FragmentTaskAllianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTask = rvTask;
  }

  @NonNull
  public static FragmentTaskAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskAllianceBinding>inflateInternal(inflater, R.layout.fragment_task_alliance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskAllianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<FragmentTaskAllianceBinding>inflateInternal(inflater, R.layout.fragment_task_alliance, null, false, component);
  }

  public static FragmentTaskAllianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskAllianceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_task_alliance.
    return (FragmentTaskAllianceBinding)bind(component, view, R.layout.fragment_task_alliance);
  }
}
