/*
 * Declares the typed holder for the fragment_tts_record layout, exposing an ImageView and a
 * RecyclerView. The static inflate overloads build a new hierarchy from fragment_tts_record, and
 * bind wraps an existing one. In each case the data binding library constructs the concrete
 * subclass, which supplies both views to the protected constructor. No variables or listeners are
 * declared, so any click handling on imgBack must be attached by the caller directly.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;

public abstract class FragmentTtsRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Receives both views already located; the fields are final and set only here.
   */
  protected FragmentTtsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentTtsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTtsRecordBinding>inflateInternal(inflater, R.layout.fragment_tts_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTtsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTtsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root to a container itself.
    return ViewDataBinding.<FragmentTtsRecordBinding>inflateInternal(inflater, R.layout.fragment_tts_record, null, false, component);
  }

  public static FragmentTtsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTtsRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_tts_record view rather than inflating a new one.
    return (FragmentTtsRecordBinding)bind(component, view, R.layout.fragment_tts_record);
  }
}
