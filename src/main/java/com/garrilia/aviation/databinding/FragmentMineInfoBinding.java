/*
 * Gives typed access to the fragment_mine_info layout: five FrameLayout rows, a TitleBarView, five
 * TextViews and a bindable click-listener variable named listener. Callers get an instance only
 * through the static inflate and bind factories, which all end in ViewDataBinding.inflateInternal
 * or bind with this layout's id. getListener only returns the stored field. Storing a listener and
 * applying it to views is left to the concrete subclass's setListener.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.TitleBarView;

public abstract class FragmentMineInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flChangePassword;

  @NonNull
  public final FrameLayout flClearCache;

  @NonNull
  public final FrameLayout flCurrentVersion;

  @NonNull
  public final FrameLayout flUseName;

  @NonNull
  public final FrameLayout flUsePhone;

  @NonNull
  public final TitleBarView tbvTitle;

  @NonNull
  public final TextView tvCahceSize;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvExitLogin;

  @NonNull
  public final TextView tvUseName;

  @NonNull
  public final TextView tvUsePhone;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Subclasses pass the located views in this alphabetical parameter order.
   */
  protected FragmentMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flChangePassword, FrameLayout flClearCache, FrameLayout flCurrentVersion,
      FrameLayout flUseName, FrameLayout flUsePhone, TitleBarView tbvTitle, TextView tvCahceSize,
      TextView tvCurrentVersion, TextView tvExitLogin, TextView tvUseName, TextView tvUsePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flChangePassword = flChangePassword;
    this.flClearCache = flClearCache;
    this.flCurrentVersion = flCurrentVersion;
    this.flUseName = flUseName;
    this.flUsePhone = flUsePhone;
    this.tbvTitle = tbvTitle;
    this.tvCahceSize = tvCahceSize;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvExitLogin = tvExitLogin;
    this.tvUseName = tvUseName;
    this.tvUsePhone = tvUsePhone;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Implemented by the concrete binding for this layout; the field is only written there.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMineInfoBinding>inflateInternal(inflater, R.layout.fragment_mine_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and its root layout params are not
    // resolved.
    return ViewDataBinding.<FragmentMineInfoBinding>inflateInternal(inflater, R.layout.fragment_mine_info, null, false, component);
  }

  public static FragmentMineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_mine_info; the layout id selects the binding
    // class.
    return (FragmentMineInfoBinding)bind(component, view, R.layout.fragment_mine_info);
  }
}
