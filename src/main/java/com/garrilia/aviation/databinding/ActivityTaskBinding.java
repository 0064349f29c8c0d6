/*
 * Typed view holder for R.layout.activity_task. It has final fields for thirteen views and one
 * bindable click listener. The views include a query panel with a name EditText, start and end
 * date labels each paired with a FrameLayout, cancel and confirm labels and a delete icon,
 * alongside a TabLayout, a ViewPager2, a settings icon and the title bar. The listener is read
 * with getListener and changed only through the abstract setListener, which a subclass implements
 * so the new value reaches the views on its next binding pass. The static inflate overloads build
 * the tree and bind wraps an existing one, falling back to DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.TitleBarView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clQueryTask;

  @NonNull
  public final EditText etActName;

  @NonNull
  public final ImageView ivDeleteCondition;

  @NonNull
  public final ImageView ivTaskSet;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarView tbvTitle;

  @NonNull
  public final TextView tvCancelQuery;

  @NonNull
  public final TextView tvConfrimQuery;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * A FrameLayout kept apart from the tvEndDate TextView, so callers can reach the container and
   * the label inside it separately. viewStartDate and tvStartDate follow the same pattern.
   */
  @NonNull
  public final FrameLayout viewEndDate;

  @NonNull
  public final ViewPager2 viewPagerTask;

  @NonNull
  public final FrameLayout viewStartDate;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Thirteen views arrive in this fixed order, and a subclass must pass them in exactly this
   * sequence. Several share a type (four TextViews, two FrameLayouts, two ImageViews), so a
   * misordered call would compile and silently bind the wrong views.
   */
  protected ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clQueryTask, EditText etActName, ImageView ivDeleteCondition,
      ImageView ivTaskSet, TabLayout tabLayout, TitleBarView tbvTitle, TextView tvCancelQuery,
      TextView tvConfrimQuery, TextView tvEndDate, TextView tvStartDate, FrameLayout viewEndDate,
      ViewPager2 viewPagerTask, FrameLayout viewStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQueryTask = clQueryTask;
    this.etActName = etActName;
    this.ivDeleteCondition = ivDeleteCondition;
    this.ivTaskSet = ivTaskSet;
    this.tabLayout = tabLayout;
    this.tbvTitle = tbvTitle;
    this.tvCancelQuery = tvCancelQuery;
    this.tvConfrimQuery = tvConfrimQuery;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.viewEndDate = viewEndDate;
    this.viewPagerTask = viewPagerTask;
    this.viewStartDate = viewStartDate;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Subclasses store the value and schedule the views to be updated. Assigning mListener directly
   * would leave the views with the old listener.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never installed one need no extra
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_task, attaches the tree to root only when attachToRoot is
    // true and root is not null, and returns the binding for that layout.
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root's layout_* attributes are not resolved against any
    // container.
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, null, false, component);
  }

  public static ActivityTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_task.
    return (ActivityTaskBinding)bind(component, view, R.layout.activity_task);
  }
}
