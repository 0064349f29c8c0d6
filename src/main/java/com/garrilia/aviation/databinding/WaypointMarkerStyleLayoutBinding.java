/*
 * Inflates or wraps the waypoint marker style layout and exposes its root RelativeLayout, an
 * ImageView and a TextView as typed fields. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the holder only when every lookup succeeds, so a caller gets either a
 * complete binding or an exception naming the first view it could not find.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.aviation.R;

public final class WaypointMarkerStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final TextView imageText;

  private WaypointMarkerStyleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageContent, @NonNull TextView imageText) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.imageText = imageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointMarkerStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached view whose layout params are not taken from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointMarkerStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.waypoint_marker_style_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws, so callers asking for
      // attachment must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointMarkerStyleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with id still
    // holding the id that was not found. For example, if image_content exists but image_text does
    // not, id is R.id.image_text when the block exits.
    missingId: {
      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.image_text;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new WaypointMarkerStyleLayoutBinding((RelativeLayout) rootView, imageContent,
          imageText);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
