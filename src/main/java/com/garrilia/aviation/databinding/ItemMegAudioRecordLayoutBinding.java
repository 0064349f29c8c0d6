/*
 * Exposes the views of the item_meg_audio_record_layout layout as final fields: a play image, a
 * delete image, an editable field and two text views. The inflate overloads without a component
 * add DataBindingUtil's default component and pass on to the overloads that call inflateInternal
 * with this layout id. bind wraps a view that already exists the same way. The concrete subclass
 * locates the five views and passes them to the protected constructor in its parameter order,
 * where each one is stored once.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class ItemMegAudioRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final TextView config;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imgAudioDelete;

  @NonNull
  public final TextView tvContent;

  /**
   * The parameter order is fixed: audioPlay, config, editContent, imgAudioDelete, then tvContent.
   * A subclass that passed two views of the same type in swapped order would exchange those fields
   * without any error.
   */
  protected ItemMegAudioRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView audioPlay, TextView config, EditText editContent,
      ImageView imgAudioDelete, TextView tvContent) {
    // The superclass takes the root and observable-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlay = audioPlay;
    this.config = config;
    this.editContent = editContent;
    this.imgAudioDelete = imgAudioDelete;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemMegAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMegAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. The view is added to root only when attachToRoot is true;
    // otherwise root only shapes its layout parameters.
    return ViewDataBinding.<ItemMegAudioRecordLayoutBinding>inflateInternal(inflater, R.layout.item_meg_audio_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMegAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMegAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag keep the view standalone.
    return ViewDataBinding.<ItemMegAudioRecordLayoutBinding>inflateInternal(inflater, R.layout.item_meg_audio_record_layout, null, false, component);
  }

  public static ItemMegAudioRecordLayoutBinding bind(@NonNull View view) {
    // Defaults the component for callers that pass none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMegAudioRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to the library lookup, then casts the result.
    return (ItemMegAudioRecordLayoutBinding)bind(component, view, R.layout.item_meg_audio_record_layout);
  }
}
