/*
 * View-binding handle for widget_tab_mode_air that looks up four required text views and fails at
 * once if any is absent. inflate adds the layout's views to the given parent and binds the parent
 * itself as the root, so the parent must be non-null. bind checks the ids in a fixed order and
 * builds the holder only when all four are found.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.aviation.R;

public final class WidgetTabModeAirBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private WidgetTabModeAirBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull TextView desc, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabModeAirBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates straight into the parent, and the parent is then searched, so the returned root is
    // the parent rather than a new view.
    inflater.inflate(R.layout.widget_tab_mode_air, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTabModeAirBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id. If desc is
    // absent, id is R.id.desc and the exception names it, and the ids after it are not checked.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetTabModeAirBinding(rootView, content, desc, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
