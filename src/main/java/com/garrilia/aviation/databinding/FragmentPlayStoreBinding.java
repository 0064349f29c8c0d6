/*
 * Declares the typed holder for the fragment_play_store layout. Its only exposed part is the
 * binding of an included title bar layout, plus a click listener slot. Static inflate and bind
 * methods resolve fragment_play_store and let the data binding library build the concrete
 * subclass, which passes the included binding to the protected constructor. A listener given to
 * setOnClick is forwarded by the subclass to the included title bar on the next binding pass.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class FragmentPlayStoreBinding extends ViewDataBinding {
  @NonNull
  public final CameraTitleBarLayoutBinding includeTitleBar;

  /**
   * Read through getOnClick and written only by the subclass's setOnClick; it stays null until
   * set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentPlayStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraTitleBarLayoutBinding includeTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the nested binding of the included layout, not a plain view, so its own setters and
    // passes are reachable from here.
    this.includeTitleBar = includeTitleBar;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentPlayStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayStoreBinding>inflateInternal(inflater, R.layout.fragment_play_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is not yet in any
    // hierarchy.
    return ViewDataBinding.<FragmentPlayStoreBinding>inflateInternal(inflater, R.layout.fragment_play_store, null, false, component);
  }

  public static FragmentPlayStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_play_store view rather than inflating a new one.
    return (FragmentPlayStoreBinding)bind(component, view, R.layout.fragment_play_store);
  }
}
