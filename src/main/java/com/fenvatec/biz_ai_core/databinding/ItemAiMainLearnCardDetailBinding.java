/*
 * Resolves the item_ai_main_learn_card_detail view tree into nine final fields: three ImageViews,
 * a ScrollView and five TextViews, with no included layouts. inflate builds the tree and delegates
 * to bind, which checks the ids in a fixed order and throws a NullPointerException naming the
 * first absent one.
 */
package com.fenvatec.biz_ai_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai_core.R;

/**
 * View binding for R.layout.item_ai_main_learn_card_detail, one point card page. Every field is a required view found by id.
 */
public final class ItemAiMainLearnCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivProficiency1 to ivProficiency3 are separate fields, one per id, so code that updates them in
   * turn must name each one.
   */
  @NonNull
  public final ImageView ivProficiency1;

  @NonNull
  public final ImageView ivProficiency2;

  @NonNull
  public final ImageView ivProficiency3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemUserGraspStatus;

  @NonNull
  public final TextView tvProficiencyHint;

  @NonNull
  public final TextView tvSourcePath;

  /**
   * Private; only bind constructs it, with every view non-null.
   */
  private ItemAiMainLearnCardDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProficiency1, @NonNull ImageView ivProficiency2, @NonNull ImageView ivProficiency3, @NonNull ScrollView scrollView, @NonNull TextView tvDesc, @NonNull TextView tvItemTitle, @NonNull TextView tvItemUserGraspStatus, @NonNull TextView tvProficiencyHint, @NonNull TextView tvSourcePath) {
    this.rootView = rootView;
    this.ivProficiency1 = ivProficiency1;
    this.ivProficiency2 = ivProficiency2;
    this.ivProficiency3 = ivProficiency3;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvItemTitle = tvItemTitle;
    this.tvItemUserGraspStatus = tvItemUserGraspStatus;
    this.tvProficiencyHint = tvProficiencyHint;
    this.tvSourcePath = tvSourcePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ItemAiMainLearnCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the root are ignored, and the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMainLearnCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the item's own root; a non-null parent only supplies layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.item_ai_main_learn_card_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMainLearnCardDetailBinding bind(@NonNull View rootView) {
    // Outside the labelled block so the failed id outlives the break.
    int id;
    missingId: {
      id = R.id.iv_proficiency1;
      // Typed lookup: a view with this id that is not an ImageView fails with ClassCastException,
      // not the missing-id error.
      ImageView ivProficiency1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProficiency1 == null) {
        break missingId;
      }

      id = R.id.iv_proficiency2;
      ImageView ivProficiency2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProficiency2 == null) {
        break missingId;
      }

      id = R.id.iv_proficiency3;
      ImageView ivProficiency3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProficiency3 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // findChildViewById searches below rootView, not just its direct children, and never matches
      // rootView itself.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_user_grasp_status;
      TextView tvItemUserGraspStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserGraspStatus == null) {
        break missingId;
      }

      id = R.id.tv_proficiency_hint;
      TextView tvProficiencyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProficiencyHint == null) {
        break missingId;
      }

      id = R.id.tv_source_path;
      TextView tvSourcePath = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcePath == null) {
        break missingId;
      }

      // Reached only when all nine ids resolve; the cast assumes a LinearLayout root.
      return new ItemAiMainLearnCardDetailBinding((LinearLayout) rootView, ivProficiency1, ivProficiency2, ivProficiency3, scrollView, tvDesc, tvItemTitle, tvItemUserGraspStatus, tvProficiencyHint, tvSourcePath);
    }
    // Example: if tv_source_path, the last id checked, is absent, the eight earlier lookups
    // succeed and the message names R.id.tv_source_path in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
