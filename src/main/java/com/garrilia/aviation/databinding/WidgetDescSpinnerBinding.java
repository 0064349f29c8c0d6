/*
 * Declares the typed view fields for the description spinner layout and the static entry points
 * that create them. Every inflate and bind overload reaches ViewDataBinding's inflateInternal or
 * bind with R.layout.widget_desc_spinner, and the library builds the concrete subclass that fills
 * these fields. The overloads without a component argument supply DataBindingUtil's default
 * component. The final fields are set once in the constructor and keep pointing at the views the
 * binding was built from.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class WidgetDescSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxFollowRouter;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView progressMax;

  @NonNull
  public final TextView progressMin;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SeekBar statusWidgetProgress;

  @NonNull
  public final TextView summary;

  /**
   * Called by the concrete subclass with the views already located; _localFieldCount is the number
   * of observable fields the base class tracks.
   */
  protected WidgetDescSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxFollowRouter, TextView desc, EditText editor, TextView progressMax,
      TextView progressMin, Spinner spinner, SeekBar statusWidgetProgress, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxFollowRouter = checkboxFollowRouter;
    this.desc = desc;
    this.editor = editor;
    this.progressMax = progressMax;
    this.progressMin = progressMin;
    this.spinner = spinner;
    this.statusWidgetProgress = statusWidgetProgress;
    this.summary = summary;
  }

  @NonNull
  public static WidgetDescSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDescSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and returns the binding associated with this layout id;
    // attachToRoot is handed to the inflater.
    return ViewDataBinding.<WidgetDescSpinnerBinding>inflateInternal(inflater, R.layout.widget_desc_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDescSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDescSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the view detached, with no parent layout params
    // applied.
    return ViewDataBinding.<WidgetDescSpinnerBinding>inflateInternal(inflater, R.layout.widget_desc_spinner, null, false, component);
  }

  public static WidgetDescSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDescSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id and view; the cast relies on it being
    // this type.
    return (WidgetDescSpinnerBinding)bind(component, view, R.layout.widget_desc_spinner);
  }
}
