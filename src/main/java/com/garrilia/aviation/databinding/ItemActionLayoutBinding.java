/*
 * Holds final references to the views of the item_action_layout layout: an EditText, a SeekBar
 * with its min and max labels, title and store text, an image, four checkboxes and two
 * ConstraintLayout groups. A subclass locates the views and passes them to the protected
 * constructor. The static inflate and bind methods create or attach a binding for
 * R.layout.item_action_layout through ViewDataBinding. Each form without a component argument
 * fills in DataBindingUtil.getDefaultComponent().
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class ItemActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editor;

  /**
   * The Impl attaches an end drawable to this view during binding; it is the only view here
   * touched by executeBindings.
   */
  @NonNull
  public final TextView filePathName;

  /**
   * ConstraintLayout Group: its visibility applies to every view it references. groupProgress and
   * groupTitle can each show or hide several views at once.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView progressMax;

  @NonNull
  public final TextView progressMin;

  /**
   * rbAirRoute, rbInfrared, rbWideAngle and rbZoom are CheckBox rather than RadioButton, so
   * nothing here stops several from being checked together.
   */
  @NonNull
  public final CheckBox rbAirRoute;

  @NonNull
  public final CheckBox rbInfrared;

  @NonNull
  public final CheckBox rbWideAngle;

  @NonNull
  public final CheckBox rbZoom;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in field-name order. A subclass must pass each view in its matching slot,
   * because swapped TextViews would still compile.
   */
  protected ItemActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editor, TextView filePathName, Group groupProgress, Group groupTitle, ImageView img,
      SeekBar progress, TextView progressMax, TextView progressMin, CheckBox rbAirRoute,
      CheckBox rbInfrared, CheckBox rbWideAngle, CheckBox rbZoom, TextView tvRightTitle,
      TextView tvStore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editor = editor;
    this.filePathName = filePathName;
    this.groupProgress = groupProgress;
    this.groupTitle = groupTitle;
    this.img = img;
    this.progress = progress;
    this.progressMax = progressMax;
    this.progressMin = progressMin;
    this.rbAirRoute = rbAirRoute;
    this.rbInfrared = rbInfrared;
    this.rbWideAngle = rbWideAngle;
    this.rbZoom = rbZoom;
    this.tvRightTitle = tvRightTitle;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * view, as a list adapter does with item rows.
   */
  @NonNull
  public static ItemActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionLayoutBinding>inflateInternal(inflater, R.layout.item_action_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<ItemActionLayoutBinding>inflateInternal(inflater, R.layout.item_action_layout, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, such as a recycled item view, instead of
   * inflating.
   */
  public static ItemActionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the static bind, relying on the layout id to pick
    // this type.
    return (ItemActionLayoutBinding)bind(component, view, R.layout.item_action_layout);
  }
}
