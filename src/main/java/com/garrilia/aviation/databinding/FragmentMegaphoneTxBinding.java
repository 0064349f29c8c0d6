/*
 * Gives typed access to the fragment_megaphone_tx layout: one EditText, one TextView and one
 * bindable click-listener variable. The static inflate and bind factories resolve to the concrete
 * binding for this layout. Setting onClick through that subclass stores the listener and schedules
 * it to be applied to the view. getOnClick returns the value last stored, or null before any
 * setOnClick call.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class FragmentMegaphoneTxBinding extends ViewDataBinding {
  @NonNull
  public final EditText editInfo;

  @NonNull
  public final TextView playTalk;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Subclasses must pass editInfo first and playTalk second, whatever their slots in the bindings
   * array.
   */
  protected FragmentMegaphoneTxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInfo, TextView playTalk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInfo = editInfo;
    this.playTalk = playTalk;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implemented by the concrete binding, which marks the listener dirty and requests a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static FragmentMegaphoneTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMegaphoneTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and receives no child.
    return ViewDataBinding.<FragmentMegaphoneTxBinding>inflateInternal(inflater, R.layout.fragment_megaphone_tx, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMegaphoneTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMegaphoneTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached.
    return ViewDataBinding.<FragmentMegaphoneTxBinding>inflateInternal(inflater, R.layout.fragment_megaphone_tx, null, false, component);
  }

  public static FragmentMegaphoneTxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMegaphoneTxBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_megaphone_tx; the layout id selects the binding
    // class.
    return (FragmentMegaphoneTxBinding)bind(component, view, R.layout.fragment_megaphone_tx);
  }
}
