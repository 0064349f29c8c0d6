/*
 * Gives typed access to the nine views of the fragment_mega_phone_main layout: playback buttons, a
 * SeekBar, status TextViews, and a TabLayout with a ViewPager2. It declares no bindable variables,
 * so the binding only locates views and callers wire behaviour on the exposed fields themselves.
 * All static inflate and bind factories end in ViewDataBinding.inflateInternal or bind with this
 * layout's id, and the library creates the concrete subclass from that id. Any coupling between
 * the TabLayout and the ViewPager2 is left to the caller.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.aviation.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMegaPhoneMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMegaphoneRecord;

  @NonNull
  public final ViewPager2 megaphoneViewpager;

  @NonNull
  public final ImageView playModel;

  @NonNull
  public final SeekBar rangeAudio;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final TabLayout tabLayoutMegaphone;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvPlayAt;

  @NonNull
  public final TextView tvStatus;

  /**
   * Subclasses pass the located views in this alphabetical order, which differs from their slot
   * order in the bindings array.
   */
  protected FragmentMegaPhoneMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMegaphoneRecord, ViewPager2 megaphoneViewpager, ImageView playModel,
      SeekBar rangeAudio, ImageView startPlay, TabLayout tabLayoutMegaphone, TextView tvLoad,
      TextView tvPlayAt, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMegaphoneRecord = imgMegaphoneRecord;
    this.megaphoneViewpager = megaphoneViewpager;
    this.playModel = playModel;
    this.rangeAudio = rangeAudio;
    this.startPlay = startPlay;
    this.tabLayoutMegaphone = tabLayoutMegaphone;
    this.tvLoad = tvLoad;
    this.tvPlayAt = tvPlayAt;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static FragmentMegaPhoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMegaPhoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentMegaPhoneMainBinding>inflateInternal(inflater, R.layout.fragment_mega_phone_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMegaPhoneMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMegaPhoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the tree detached and its root layout params unresolved.
    return ViewDataBinding.<FragmentMegaPhoneMainBinding>inflateInternal(inflater, R.layout.fragment_mega_phone_main, null, false, component);
  }

  public static FragmentMegaPhoneMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMegaPhoneMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id selects the binding class.
    return (FragmentMegaPhoneMainBinding)bind(component, view, R.layout.fragment_mega_phone_main);
  }
}
