/*
 * Binds the course_fragment layout: two RecyclerViews, a LinearLayout with two TextViews, and an
 * included title section that gets its own IncludeHomeTitleBinding. Both inflate overloads end in
 * bind, which resolves all six ids in a fixed order and either returns a fully populated binding
 * or throws naming the first id it could not find.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

@SuppressWarnings("ALL")
public final class CourseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotVideo;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final IncludeHomeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llLastStudy;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final TextView tvLastCount;

  @NonNull
  public final TextView tvLastName;

  private CourseFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hotVideo,
      @NonNull IncludeHomeTitleBinding includeTitle, @NonNull LinearLayout llLastStudy,
      @NonNull RecyclerView rvGrid, @NonNull TextView tvLastCount, @NonNull TextView tvLastName) {
    this.rootView = rootView;
    this.hotVideo = hotVideo;
    this.includeTitle = includeTitle;
    this.llLastStudy = llLastStudy;
    this.rvGrid = rvGrid;
    this.tvLastCount = tvLastCount;
    this.tvLastName = tvLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null only when attachToParent is false, because attaching happens through
    // parent.addView below.
    View root = inflater.inflate(R.layout.course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the missing
    // view. For example, if hot_video and include_title exist but ll_last_study does not, id
    // equals R.id.ll_last_study when the exception message is built.
    missingId: {
      id = R.id.hot_video;
      RecyclerView hotVideo = ViewBindings.findChildViewById(rootView, id);
      if (hotVideo == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is found first and only then bound, so a missing include reports
      // include_title; checks inside the included layout are left to IncludeHomeTitleBinding.bind.
      IncludeHomeTitleBinding binding_includeTitle = IncludeHomeTitleBinding.bind(includeTitle);

      id = R.id.ll_last_study;
      LinearLayout llLastStudy = ViewBindings.findChildViewById(rootView, id);
      if (llLastStudy == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.tv_last_count;
      TextView tvLastCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCount == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      return new CourseFragmentBinding((LinearLayout) rootView, hotVideo, binding_includeTitle,
          llLastStudy, rvGrid, tvLastCount, tvLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
