/*
 * Declares typed references to the team screen layout's views and its listener variable, and
 * offers static factories that inflate that layout or bind an existing view to it. Every inflate
 * overload ends in inflateInternal with the team layout id, and the non-deprecated ones pass
 * DataBindingUtil's default component. Subclasses supply setListener, which must store mListener
 * and schedule a rebind; getListener only reads the stored value.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.TitleBarView;

public abstract class ActivityTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeamAdd;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final TitleBarView tbvTitle;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already cast from the subclass's slot array.
   */
  protected ActivityTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTeamAdd, RecyclerView rvTeam, TitleBarView tbvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeamAdd = ivTeamAdd;
    this.rvTeam = rvTeam;
    this.tbvTitle = tbvTitle;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Root may be null, and then
    // there is no parent to attach to.
    return ViewDataBinding.<ActivityTeamBinding>inflateInternal(inflater, R.layout.activity_team, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the view stays detached.
    return ViewDataBinding.<ActivityTeamBinding>inflateInternal(inflater, R.layout.activity_team, null, false, component);
  }

  public static ActivityTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the team layout; the result is cast to this type.
    return (ActivityTeamBinding)bind(component, view, R.layout.activity_team);
  }
}
