/*
 * Binds the item_recycler_question_answer layout into a holder: an image, five text views and one
 * line view under a ConstraintLayout root. The inflate methods build the tree and always end in
 * bind, which searches for each of the seven children by id and builds the holder through the
 * private constructor only when all are present. A missing child stops the search at that point
 * and raises an exception naming its resource.
 */
package com.fenvatec.biz_answernew.databinding;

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

import com.fenvatec.biz_answernew.R;

public final class ItemRecyclerQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found under the matching id; bind leaves none of them
   * null.
   */
  @NonNull
  public final ImageView ivDoImage;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerHint;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvUserSel;

  @NonNull
  public final TextView tvUserSelHint;

  @NonNull
  public final View vVerLine;

  /**
   * Only assigns the root and the seven views; it does no lookups, so every argument must already
   * be checked by bind.
   */
  private ItemRecyclerQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoImage, @NonNull TextView tvAnswer, @NonNull TextView tvAnswerHint,
      @NonNull TextView tvFeedBack, @NonNull TextView tvUserSel, @NonNull TextView tvUserSelHint,
      @NonNull View vVerLine) {
    this.rootView = rootView;
    this.ivDoImage = ivDoImage;
    this.tvAnswer = tvAnswer;
    this.tvAnswerHint = tvAnswerHint;
    this.tvFeedBack = tvFeedBack;
    this.tvUserSel = tvUserSel;
    this.tvUserSelHint = tvUserSelHint;
    this.vVerLine = vVerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false yields matching layout params without adding the
    // root; attachToParent controls the add and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_recycler_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and each sets id first; if tv_user_sel is missing, the four
    // lookups before it succeed, the break leaves id as R.id.tv_user_sel, and the later two views
    // are never searched.
    missingId: {
      id = R.id.iv_do_image;
      ImageView ivDoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDoImage == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_hint;
      TextView tvAnswerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHint == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_user_sel;
      TextView tvUserSel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSel == null) {
        break missingId;
      }

      id = R.id.tv_user_sel_hint;
      TextView tvUserSelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSelHint == null) {
        break missingId;
      }

      // The v_ver_line id also exists in the question-analysis layout; this lookup searches only
      // below this root.
      id = R.id.v_ver_line;
      View vVerLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemRecyclerQuestionAnswerBinding((ConstraintLayout) rootView, ivDoImage, tvAnswer,
          tvAnswerHint, tvFeedBack, tvUserSel, tvUserSelHint, vVerLine);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
