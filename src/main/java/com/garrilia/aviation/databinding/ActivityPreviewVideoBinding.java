/*
 * Typed view holder for R.layout.activity_preview_video. It has final fields for a surface view, a
 * preview image, operate and stop icons, two time labels, a seek bar and the title bar, plus one
 * bindable click listener. The listener is read through getListener and written through
 * setListener. Subclasses implement setListener so that a change is recorded and pushed to the
 * views on the next binding pass. The static inflate overloads create the tree and bind wraps an
 * existing one, and both use the default component when none is passed.
 */
package com.garrilia.aviation.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilia.aviation.R;
import com.garrilia.aviation.ui.widget.TitleBarView;

public abstract class ActivityPreviewVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final TextView playingtime;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TitleBarView tbvTitle;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The argument order must match ActivityPreviewVideoBindingImpl, which passes array slots 8, 3,
   * 6, 2, 7, 4, 1 and 5 in that order. Several parameters share a type, so a mismatch would still
   * compile.
   */
  protected ActivityPreviewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, ImageView operate, TextView playingtime, ImageView preview,
      SeekBar seekBar, ImageView stop, SurfaceView surfaceView, TitleBarView tbvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.operate = operate;
    this.playingtime = playingtime;
    this.preview = preview;
    this.seekBar = seekBar;
    this.stop = stop;
    this.surfaceView = surfaceView;
    this.tbvTitle = tbvTitle;
  }

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the last stored listener, which may be null. Reading it does not schedule a rebind.
    return mListener;
  }

  /**
   * Implementations store the listener and flag it dirty. Assigning mListener directly would skip
   * both the rebind and the property-change notification.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true. A null root leaves the
    // tree unattached.
    return ViewDataBinding.<ActivityPreviewVideoBinding>inflateInternal(inflater, R.layout.activity_preview_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return ViewDataBinding.<ActivityPreviewVideoBinding>inflateInternal(inflater, R.layout.activity_preview_video, null, false, component);
  }

  public static ActivityPreviewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_preview_video.
    return (ActivityPreviewVideoBinding)bind(component, view, R.layout.activity_preview_video);
  }
}
