/*
 * Gives typed access to a view inflated from adapter_item_team_header, which exposes no child
 * views and declares no variables. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view of that layout. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the overloads that
 * take one.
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

public abstract class AdapterItemTeamHeaderBinding extends ViewDataBinding {
  /**
   * Takes only the root and the local field count, because no child views are named.
   */
  protected AdapterItemTeamHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the header becomes a child of root. Otherwise root only supplies
    // its layout parameters.
    return ViewDataBinding.<AdapterItemTeamHeaderBinding>inflateInternal(inflater, R.layout.adapter_item_team_header, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container provides layout parameters.
    return ViewDataBinding.<AdapterItemTeamHeaderBinding>inflateInternal(inflater, R.layout.adapter_item_team_header, null, false, component);
  }

  public static AdapterItemTeamHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemTeamHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of an inflated adapter_item_team_header layout.
    return (AdapterItemTeamHeaderBinding)bind(component, view, R.layout.adapter_item_team_header);
  }
}
