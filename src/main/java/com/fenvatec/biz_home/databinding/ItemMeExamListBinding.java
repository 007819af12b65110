/*
 * Binds the item_me_exam_list layout, a RelativeLayout root with an ImageView and two TextViews,
 * to fields named after their ids. inflate creates the views and hands the root to bind, which
 * resolves iv_delete, tv_exam_title and tv_knob_name in that order and throws a
 * NullPointerException naming the first absent one.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class ItemMeExamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only a reference to the view; the binding attaches no click handling, so any action on it is
   * wired up by the caller.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvKnobName;

  private ItemMeExamListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvExamTitle, @NonNull TextView tvKnobName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvExamTitle = tvExamTitle;
    this.tvKnobName = tvKnobName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from its XML attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_me_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeExamListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_exam_title;
      TextView tvExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tv_knob_name;
      TextView tvKnobName = ViewBindings.findChildViewById(rootView, id);
      if (tvKnobName == null) {
        break missingId;
      }

      return new ItemMeExamListBinding((RelativeLayout) rootView, ivDelete, tvExamTitle,
          tvKnobName);
    }
    // Reached only through a break, when id holds the failed lookup; a successful bind returns
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
