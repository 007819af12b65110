/*
 * Binds the item_course_list layout: a LinearLayout root with four TextViews and a NiceImageView.
 * bind looks up the five children by id in field order. It returns a holder of all of them, or
 * throws a NullPointerException that names the first missing id. inflate builds the tree from the
 * layout before handing it to bind, and getRoot returns the LinearLayout.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_base.views.NiceImageView;
import com.fenvatec.biz_home.R;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Typed NiceImageView rather than a plain ImageView, so the view found under video_img is used
   * as that class.
   */
  @NonNull
  public final NiceImageView videoImg;

  private ItemCourseListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLookCount,
      @NonNull TextView tvTeacher, @NonNull TextView tvTitle, @NonNull TextView tvVideoName,
      @NonNull NiceImageView videoImg) {
    this.rootView = rootView;
    this.tvLookCount = tvLookCount;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.tvVideoName = tvVideoName;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, shapes the root's layout params. Whether the view is actually added
    // depends only on attachToParent below.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that the error path can report which child was
    // absent.
    missingId: {
      id = R.id.tv_look_count;
      TextView tvLookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLookCount == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.video_img;
      NiceImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      // All five lookups have succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root class.
      return new ItemCourseListBinding((LinearLayout) rootView, tvLookCount, tvTeacher, tvTitle,
          tvVideoName, videoImg);
    }
    // Example: with only tv_title absent, tv_look_count and tv_teacher are found, the break leaves
    // id at R.id.tv_title, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
