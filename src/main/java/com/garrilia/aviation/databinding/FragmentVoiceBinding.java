/*
 * Declares the typed holder for the fragment_voice layout, exposing four views: a plain View, a
 * FloatingActionButton, an AnimationLine and a RecyclerView. The static inflate overloads build
 * the hierarchy from fragment_voice, and bind wraps an existing one. Both defer to the data
 * binding library to create the concrete subclass, which passes the four views to the protected
 * constructor. No variables are declared, so callers wire listeners and adapters onto these fields
 * directly.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.AnimationLine;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentVoiceBinding extends ViewDataBinding {
  @NonNull
  public final View botView;

  @NonNull
  public final FloatingActionButton btnRecord;

  @NonNull
  public final AnimationLine read;

  @NonNull
  public final RecyclerView readRecycler;

  /**
   * Each view arrives already located, and the final fields are assigned only here.
   */
  protected FragmentVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View botView, FloatingActionButton btnRecord, AnimationLine read, RecyclerView readRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botView = botView;
    this.btnRecord = btnRecord;
    this.read = read;
    this.readRecycler = readRecycler;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the hierarchy from fragment_voice, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentVoiceBinding>inflateInternal(inflater, R.layout.fragment_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not applied against any container.
    return ViewDataBinding.<FragmentVoiceBinding>inflateInternal(inflater, R.layout.fragment_voice, null, false, component);
  }

  public static FragmentVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_voice view rather than inflating a new one.
    return (FragmentVoiceBinding)bind(component, view, R.layout.fragment_voice);
  }
}
