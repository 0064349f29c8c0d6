/*
 * Gives typed access to one row inflated from adapter_item_team: two ImageViews and three
 * TextViews as final fields. No data variable is declared, so callers write to the views directly.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.adapter_item_team,
 * and bind wraps an already inflated view of that layout. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class AdapterItemTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeamDelete;

  @NonNull
  public final ImageView ivTeamEdit;

  @NonNull
  public final TextView tvTeamAccount;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamRole;

  /**
   * The view parameters follow the alphabetical order of the field names, and subclasses must pass
   * them in that order. Three of them are TextViews, so a swap would compile but bind the wrong
   * view.
   */
  protected AdapterItemTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTeamDelete, ImageView ivTeamEdit, TextView tvTeamAccount, TextView tvTeamName,
      TextView tvTeamRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeamDelete = ivTeamDelete;
    this.ivTeamEdit = ivTeamEdit;
    this.tvTeamAccount = tvTeamAccount;
    this.tvTeamName = tvTeamName;
    this.tvTeamRole = tvTeamRole;
  }

  @NonNull
  public static AdapterItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to root as a child only when
    // attachToRoot is true.
    return ViewDataBinding.<AdapterItemTeamBinding>inflateInternal(inflater, R.layout.adapter_item_team, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the row later.
    return ViewDataBinding.<AdapterItemTeamBinding>inflateInternal(inflater, R.layout.adapter_item_team, null, false, component);
  }

  public static AdapterItemTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated adapter_item_team layout.
    return (AdapterItemTeamBinding)bind(component, view, R.layout.adapter_item_team);
  }
}
