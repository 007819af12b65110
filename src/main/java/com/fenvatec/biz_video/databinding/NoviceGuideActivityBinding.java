/*
 * Wraps the novice_guide_activity layout so callers reach its root ConstraintLayout and three
 * required children through typed final fields: a DragFloatActionButton, a RecyclerView and a
 * StandardGSYVideoPlayer. Both inflate overloads end in bind, which finds every child by ID before
 * it calls the private constructor, so an instance never holds a null field.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.fenvatec.biz_base.views.DragFloatActionButton;
import com.fenvatec.biz_video.R;

public final class NoviceGuideActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragFloatActionButton imgBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private NoviceGuideActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFloatActionButton imgBtn, @NonNull RecyclerView recycler,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.imgBtn = imgBtn;
    this.recycler = recycler;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while false keeps the root
    // detached so the addView below is the only attach step; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.novice_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceGuideActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block ends only by return or break, and id is set before each search, so after a
    // break it names the first view that was not found.
    missingId: {
      id = R.id.img_btn;
      DragFloatActionButton imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new NoviceGuideActivityBinding((ConstraintLayout) rootView, imgBtn, recycler,
          videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
