/*
 * Exposes the delete image and content text of the item_tts_record_layout layout as final fields,
 * together with the ways to create the binding. Inflate overloads without a component add
 * DataBindingUtil's default component and pass on to the overloads that call inflateInternal with
 * R.layout.item_tts_record_layout. bind wraps a view that already exists. The subclass locates
 * both views and passes them to the protected constructor, which stores them.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class ItemTtsRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTtsDelete;

  @NonNull
  public final TextView tvContent;

  /**
   * The image comes first and the text view second. The types differ, so a swapped pair would fail
   * to compile rather than mix up the fields.
   */
  protected ItemTtsRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTtsDelete, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTtsDelete = imgTtsDelete;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemTtsRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTtsRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true. Otherwise root only shapes
    // its layout parameters.
    return ViewDataBinding.<ItemTtsRecordLayoutBinding>inflateInternal(inflater, R.layout.item_tts_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTtsRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTtsRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag keep the view standalone.
    return ViewDataBinding.<ItemTtsRecordLayoutBinding>inflateInternal(inflater, R.layout.item_tts_record_layout, null, false, component);
  }

  public static ItemTtsRecordLayoutBinding bind(@NonNull View view) {
    // Defaults the component for callers that pass none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTtsRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and R.layout.item_tts_record_layout to the library lookup, then casts the
    // result.
    return (ItemTtsRecordLayoutBinding)bind(component, view, R.layout.item_tts_record_layout);
  }
}
