/*
 * Binds the menu child item layout: a FrameLayout root with nine required views, namely two
 * LinearLayouts, two ImageViews, four TextViews and an AndRatingBar. inflate builds the tree and
 * hands it to bind. bind checks the nine IDs in a fixed order and builds the binding only when all
 * exist; otherwise it throws with the first missing name. It reuses the iv_location, ll_parent,
 * menu_child_name, tv_count and tv_hz IDs that ItemAiKnowledgeChildBinding also binds, and adds
 * ll_right, popup_menu, rating_bar and tv_right_rate.
 */
package com.fenvatec.biz_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai.R;

import per.wsj.library.AndRatingBar;

public final class ItemAiMenuChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView menuChildName;

  @NonNull
  public final ImageView popupMenu;

  /**
   * Typed as AndRatingBar, so the view with ID rating_bar must be that class; a mismatch throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvRightRate;

  /**
   * Private; bind supplies the arguments in the same order it looked them up.
   */
  private ItemAiMenuChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llRight,
      @NonNull TextView menuChildName, @NonNull ImageView popupMenu,
      @NonNull AndRatingBar ratingBar, @NonNull TextView tvCount, @NonNull TextView tvHz,
      @NonNull TextView tvRightRate) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.llParent = llParent;
    this.llRight = llRight;
    this.menuChildName = menuChildName;
    this.popupMenu = popupMenu;
    this.ratingBar = ratingBar;
    this.tvCount = tvCount;
    this.tvHz = tvHz;
    this.tvRightRate = tvRightRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to inflate; addView attaches afterwards and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMenuChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Lookup order is iv_location, ll_parent, ll_right, menu_child_name, popup_menu, rating_bar,
    // tv_count, tv_hz, tv_right_rate, and this order decides which missing ID is reported.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.menu_child_name;
      TextView menuChildName = ViewBindings.findChildViewById(rootView, id);
      if (menuChildName == null) {
        break missingId;
      }

      id = R.id.popup_menu;
      ImageView popupMenu = ViewBindings.findChildViewById(rootView, id);
      if (popupMenu == null) {
        break missingId;
      }

      // Example: if both rating_bar and tv_hz are absent, the break happens here, so only
      // rating_bar is named.
      id = R.id.rating_bar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_hz;
      TextView tvHz = ViewBindings.findChildViewById(rootView, id);
      if (tvHz == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      // All nine were found; the FrameLayout cast throws ClassCastException if the layout root is
      // another type.
      return new ItemAiMenuChildBinding((FrameLayout) rootView, ivLocation, llParent, llRight,
          menuChildName, popupMenu, ratingBar, tvCount, tvHz, tvRightRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
