/*
 * Binds the item_chapter_child layout to a holder for a ConstraintLayout root with three
 * ImageViews and three TextViews. bind finds each child by id in field order. It either returns
 * the filled holder or throws a NullPointerException naming the first id it could not find. The
 * inflate overloads build the tree from the layout first. When a parent is given, it supplies
 * layout params, and the view is added to that parent only if the caller asks.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class ItemChapterChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout, so bind's final cast requires the inflated
   * root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChapterIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLnztName;

  @NonNull
  public final TextView tvRightRate;

  private ItemChapterChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChapterIcon, @NonNull ImageView ivLocation, @NonNull ImageView ivLock,
      @NonNull TextView tvCount, @NonNull TextView tvLnztName, @NonNull TextView tvRightRate) {
    this.rootView = rootView;
    this.ivChapterIcon = ivChapterIcon;
    this.ivLocation = ivLocation;
    this.ivLock = ivLock;
    this.tvCount = tvCount;
    this.tvLnztName = tvLnztName;
    this.tvRightRate = tvRightRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. With attachToParent false, the parent only supplies
    // layout params and the caller decides when to add the view.
    View root = inflater.inflate(R.layout.item_chapter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterChildBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order. The first null result exits this block with id naming that
    // child, and later children are not checked.
    missingId: {
      id = R.id.iv_chapter_icon;
      ImageView ivChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_lnzt_name;
      TextView tvLnztName = ViewBindings.findChildViewById(rootView, id);
      if (tvLnztName == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      // All six children exist at this point, so every non-null field of the holder is satisfied.
      return new ItemChapterChildBinding((ConstraintLayout) rootView, ivChapterIcon, ivLocation,
          ivLock, tvCount, tvLnztName, tvRightRate);
    }
    // Example: if only iv_lock is absent, the first two lookups succeed, id becomes R.id.iv_lock,
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
