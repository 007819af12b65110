/*
 * Resolves the activity_ai_core_kdml_detail view tree into nine final fields: a title include held
 * as LayoutAiTitleBinding, two ImageViews, three LinearLayouts, two TextViews and a ViewPager2.
 * inflate builds the tree and calls bind, which walks the ids in a fixed order. bind throws a
 * NullPointerException naming the first absent id, so callers get either every field set or an
 * exception.
 */
package com.fenvatec.biz_ai_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai_core.R;

/**
 * View binding for R.layout.activity_ai_core_kdml_detail. Every field is a required view found by id.
 */
public final class ActivityAiCoreKdmlDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAiTitleBinding includeTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llExamPr;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvVideo;

  /**
   * A ViewPager2 shows nothing until an adapter is set on it, and this binding sets none.
   */
  @NonNull
  public final ViewPager2 vpDesc;

  private ActivityAiCoreKdmlDetailBinding(@NonNull LinearLayout rootView, @NonNull LayoutAiTitleBinding includeTitle, @NonNull ImageView ivLeft, @NonNull ImageView ivVideo, @NonNull LinearLayout llExamPr, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull TextView tvLeftName, @NonNull TextView tvVideo, @NonNull ViewPager2 vpDesc) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivLeft = ivLeft;
    this.ivVideo = ivVideo;
    this.llExamPr = llExamPr;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvLeftName = tvLeftName;
    this.tvVideo = tvVideo;
    this.vpDesc = vpDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCoreKdmlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes are not applied, and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCoreKdmlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout's root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_ai_core_kdml_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCoreKdmlDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of the failed lookup is still known after break.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the include here means a missing id inside the title layout throws before iv_left
      // is looked up.
      LayoutAiTitleBinding binding_includeTitle = LayoutAiTitleBinding.bind(includeTitle);

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_exam_pr;
      LinearLayout llExamPr = ViewBindings.findChildViewById(rootView, id);
      if (llExamPr == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.vp_desc;
      // Typed lookup: a view with this id of another class fails with ClassCastException instead
      // of the missing-id message.
      ViewPager2 vpDesc = ViewBindings.findChildViewById(rootView, id);
      if (vpDesc == null) {
        break missingId;
      }

      // Reached only after all nine lookups pass; the cast assumes a LinearLayout root.
      return new ActivityAiCoreKdmlDetailBinding((LinearLayout) rootView, binding_includeTitle, ivLeft, ivVideo, llExamPr, llLeft, llRight, tvLeftName, tvVideo, vpDesc);
    }
    // Example: a layout without vp_desc gets here with id equal to R.id.vp_desc, and the message
    // carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
