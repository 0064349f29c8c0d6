/*
 * Declares the typed view holder for the fragment_play_setting layout: two LinearLayout rows, a
 * clickable TextView and two info TextViews, plus one click listener slot. The static inflate and
 * bind methods are the entry points. Each one resolves fragment_play_setting and lets the data
 * binding library build the concrete subclass, which fills the final view fields through the
 * protected constructor. Callers then pass a listener to setOnClick, and the subclass applies it
 * to the clickable views on the next binding pass.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class FragmentPlaySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout openFormat;

  @NonNull
  public final LinearLayout openRatio;

  @NonNull
  public final TextView openStore;

  @NonNull
  public final TextView tvFormatInfo;

  @NonNull
  public final TextView tvRatioInfo;

  /**
   * Shared state between getOnClick here and the subclass's setOnClick; it stays null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives views the subclass has already looked up, so each field stays fixed for the life of
   * the binding.
   */
  protected FragmentPlaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout openFormat, LinearLayout openRatio, TextView openStore, TextView tvFormatInfo,
      TextView tvRatioInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openFormat = openFormat;
    this.openRatio = openRatio;
    this.openStore = openStore;
    this.tvFormatInfo = tvFormatInfo;
    this.tvRatioInfo = tvRatioInfo;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaySettingBinding>inflateInternal(inflater, R.layout.fragment_play_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentPlaySettingBinding>inflateInternal(inflater, R.layout.fragment_play_setting, null, false, component);
  }

  public static FragmentPlaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_play_setting instead of inflating a new one.
    return (FragmentPlaySettingBinding)bind(component, view, R.layout.fragment_play_setting);
  }
}
