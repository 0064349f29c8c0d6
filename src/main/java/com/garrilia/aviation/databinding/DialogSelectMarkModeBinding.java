/*
 * Base binding type for the mark-mode selection dialog layout. It holds three mode text views
 * (planar, point and ribbon) and one bindable click listener shared by all three. Static factories
 * inflate or bind the layout: each short overload supplies the default binding component and
 * forwards to the deprecated overload, which passes the layout id to the ViewDataBinding helpers.
 * The subclass implements setListener and the mapping of views.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class DialogSelectMarkModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRouterPlanar;

  @NonNull
  public final TextView tvRouterPoint;

  @NonNull
  public final TextView tvRouterRibbon;

  /**
   * One listener serves all three views. Its onClick receives the clicked view, which is how the
   * handler can tell the three modes apart.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The three views arrive in slot order from the subclass: planar, point, then ribbon.
   */
  protected DialogSelectMarkModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRouterPlanar, TextView tvRouterPoint, TextView tvRouterRibbon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRouterPlanar = tvRouterPlanar;
    this.tvRouterPoint = tvRouterPoint;
    this.tvRouterRibbon = tvRouterRibbon;
  }

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the last listener given to setListener, or null if none has been set.
    return mListener;
  }

  /**
   * Subclasses store the listener and schedule a pass that applies it to all three views.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static DialogSelectMarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectMarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectMarkModeBinding>inflateInternal(inflater, R.layout.dialog_select_mark_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectMarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectMarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached, so the caller must
    // add it.
    return ViewDataBinding.<DialogSelectMarkModeBinding>inflateInternal(inflater, R.layout.dialog_select_mark_mode, null, false, component);
  }

  public static DialogSelectMarkModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectMarkModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree that was inflated from dialog_select_mark_mode.
    return (DialogSelectMarkModeBinding)bind(component, view, R.layout.dialog_select_mark_mode);
  }
}
