/*
 * Inflates the air name editor layout straight into a required parent and binds that parent as the
 * root, exposing the EditText and summary TextView found beneath it. bind builds the holder only
 * when both ids are found and otherwise throws, naming the first missing id.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.aviation.R;

public final class WidgetEditorAirNameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView summary;

  private WidgetEditorAirNameBinding(@NonNull View rootView, @NonNull EditText editor,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.editor = editor;
    this.summary = summary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEditorAirNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so there is nothing to bind without one; a null
    // parent fails here with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.widget_editor_air_name, parent);
    // Binding parent rather than the inflated view makes getRoot return the caller's container.
    return bind(parent);
  }

  @NonNull
  public static WidgetEditorAirNameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id holding the missing id; if editor is found but
    // summary is not, id is R.id.summary.
    missingId: {
      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new WidgetEditorAirNameBinding(rootView, editor, summary);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
