/*
 * Wraps the video_speed_list layout: a LinearLayout root holding five TextViews with IDs
 * speed_0_75, speed_1_0, speed_1_25, speed_1_5 and speed_2_0, each kept in a final field whose
 * name drops the underscores. inflate builds the tree and passes it to bind, which either finds
 * all five or throws, so the fields are never null.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_video.R;

public final class VideoSpeedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView speed075;

  @NonNull
  public final TextView speed10;

  @NonNull
  public final TextView speed125;

  @NonNull
  public final TextView speed15;

  @NonNull
  public final TextView speed20;

  private VideoSpeedListBinding(@NonNull LinearLayout rootView, @NonNull TextView speed075,
      @NonNull TextView speed10, @NonNull TextView speed125, @NonNull TextView speed15,
      @NonNull TextView speed20) {
    this.rootView = rootView;
    this.speed075 = speed075;
    this.speed10 = speed10;
    this.speed125 = speed125;
    this.speed15 = speed15;
    this.speed20 = speed20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; attaching happens in the addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.video_speed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpeedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go from speed_0_75 to speed_2_0, and id is updated before each one. If speed_1_25 is
    // absent, the break leaves id at R.id.speed_1_25, and speed_1_5 and speed_2_0 are not checked.
    missingId: {
      id = R.id.speed_0_75;
      TextView speed075 = ViewBindings.findChildViewById(rootView, id);
      if (speed075 == null) {
        break missingId;
      }

      id = R.id.speed_1_0;
      TextView speed10 = ViewBindings.findChildViewById(rootView, id);
      if (speed10 == null) {
        break missingId;
      }

      id = R.id.speed_1_25;
      TextView speed125 = ViewBindings.findChildViewById(rootView, id);
      if (speed125 == null) {
        break missingId;
      }

      id = R.id.speed_1_5;
      TextView speed15 = ViewBindings.findChildViewById(rootView, id);
      if (speed15 == null) {
        break missingId;
      }

      id = R.id.speed_2_0;
      TextView speed20 = ViewBindings.findChildViewById(rootView, id);
      if (speed20 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new VideoSpeedListBinding((LinearLayout) rootView, speed075, speed10, speed125,
          speed15, speed20);
    }
    // Only a break reaches here, and the message carries the full resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
