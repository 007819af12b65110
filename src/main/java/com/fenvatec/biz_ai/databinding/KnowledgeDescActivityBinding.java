/*
 * Wraps the knowledge_desc_activity layout: a ConstraintLayout root holding a TitleBar, a
 * ViewPager2 and three LinearLayout groups, each pairing an ImageView with a TextView, inside a
 * bottom LinearLayout. Callers either inflate the layout here or hand an existing root to bind.
 * bind looks up all twelve children in a fixed order and then builds the binding through the
 * private constructor. If any id is absent, bind throws and no binding is produced. Once built,
 * the fields are final, so a binding always refers to the views of the one hierarchy it was made
 * from.
 */
package com.fenvatec.biz_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_ai.R;

public final class KnowledgeDescActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollected;

  @NonNull
  public final ImageView ivExam;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llExam;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ViewPager2 vpDesc;

  /**
   * Reached only from bind once every lookup has returned a view. The argument order must match
   * the declared field order listed in bind's return statement.
   */
  private KnowledgeDescActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollected, @NonNull ImageView ivExam, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llExam, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout rlBottom, @NonNull TitleBar tbBar, @NonNull TextView tvCollect,
      @NonNull TextView tvExam, @NonNull TextView tvVideo, @NonNull ViewPager2 vpDesc) {
    this.rootView = rootView;
    this.ivCollected = ivCollected;
    this.ivExam = ivExam;
    this.ivVideo = ivVideo;
    this.llCollect = llCollect;
    this.llExam = llExam;
    this.llVideo = llVideo;
    this.rlBottom = rlBottom;
    this.tbBar = tbBar;
    this.tvCollect = tvCollect;
    this.tvExam = tvExam;
    this.tvVideo = tvVideo;
    this.vpDesc = vpDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so addView happens at most once. Passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.knowledge_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeDescActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and stop at the first null. id is reassigned before each lookup,
    // so after a break it holds exactly the id that was not found. The code after the block then
    // turns that id into its resource name for the message.
    missingId: {
      id = R.id.iv_collected;
      ImageView ivCollected = ViewBindings.findChildViewById(rootView, id);
      if (ivCollected == null) {
        break missingId;
      }

      id = R.id.iv_exam;
      ImageView ivExam = ViewBindings.findChildViewById(rootView, id);
      if (ivExam == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_exam;
      LinearLayout llExam = ViewBindings.findChildViewById(rootView, id);
      if (llExam == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // rl_bottom is assigned to a LinearLayout. If the view with that id is some other type, the
      // assignment throws ClassCastException rather than returning null.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      // TitleBar comes from the com.hjq.bar library. The view with id tb_bar must be that class,
      // or the typed assignment fails.
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = ViewBindings.findChildViewById(rootView, id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.vp_desc;
      ViewPager2 vpDesc = ViewBindings.findChildViewById(rootView, id);
      if (vpDesc == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the root passed to bind to be one. Otherwise
      // ClassCastException is thrown, even though every child was found.
      return new KnowledgeDescActivityBinding((ConstraintLayout) rootView, ivCollected, ivExam,
          ivVideo, llCollect, llExam, llVideo, rlBottom, tbBar, tvCollect, tvExam, tvVideo, vpDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
