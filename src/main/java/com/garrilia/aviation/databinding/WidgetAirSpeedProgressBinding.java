/*
 * Declares the typed view fields for the air speed progress layout and the static entry points
 * that create them. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal
 * or bind with R.layout.widget_air_speed_progress, and the library then builds the concrete
 * subclass that fills these fields. The overloads without a component argument supply
 * DataBindingUtil's default component. The fields are final and set once in the constructor, so a
 * binding always refers to the views of the hierarchy it was built from.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;

public abstract class WidgetAirSpeedProgressBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxDontShowAgain;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView progressMax;

  @NonNull
  public final TextView progressMin;

  @NonNull
  public final SeekBar statusWidgetProgress;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Called by the concrete subclass with the views already located; _localFieldCount is the number
   * of observable fields the base class tracks for change callbacks.
   */
  protected WidgetAirSpeedProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxDontShowAgain, EditText editor, TextView progressMax, TextView progressMin,
      SeekBar statusWidgetProgress, TextView summary, TextView tvRightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxDontShowAgain = checkboxDontShowAgain;
    this.editor = editor;
    this.progressMax = progressMax;
    this.progressMin = progressMin;
    this.statusWidgetProgress = statusWidgetProgress;
    this.summary = summary;
    this.tvRightTitle = tvRightTitle;
  }

  @NonNull
  public static WidgetAirSpeedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetAirSpeedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and returns the binding instance associated with this
    // layout id; attachToRoot is handed to the inflater.
    return ViewDataBinding.<WidgetAirSpeedProgressBinding>inflateInternal(inflater, R.layout.widget_air_speed_progress, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetAirSpeedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetAirSpeedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the view is inflated detached and no parent layout
    // params are applied.
    return ViewDataBinding.<WidgetAirSpeedProgressBinding>inflateInternal(inflater, R.layout.widget_air_speed_progress, null, false, component);
  }

  public static WidgetAirSpeedProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetAirSpeedProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id and view; the cast relies on that
    // lookup returning this type.
    return (WidgetAirSpeedProgressBinding)bind(component, view, R.layout.widget_air_speed_progress);
  }
}
