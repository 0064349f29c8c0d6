/*
 * Exposes the action menu dialog's recycler view and the static entry points that inflate
 * R.layout.dialog_action_menu_layout or bind an already inflated tree. No bindable variables are
 * declared, so the binding serves only for typed view access. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated variants. Those variants
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class DialogActionMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionRecycler;

  protected DialogActionMenuLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actionRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given; the subclass supplies slot 1 of the mapped tree.
    this.actionRecycler = actionRecycler;
  }

  @NonNull
  public static DialogActionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; root may be null only when nothing is to
    // be attached.
    return ViewDataBinding.<DialogActionMenuLayoutBinding>inflateInternal(inflater, R.layout.dialog_action_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller gets a detached tree and must add it to a container
    // itself.
    return ViewDataBinding.<DialogActionMenuLayoutBinding>inflateInternal(inflater, R.layout.dialog_action_menu_layout, null, false, component);
  }

  public static DialogActionMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActionMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a dialog_action_menu_layout tree.
    return (DialogActionMenuLayoutBinding)bind(component, view, R.layout.dialog_action_menu_layout);
  }
}
