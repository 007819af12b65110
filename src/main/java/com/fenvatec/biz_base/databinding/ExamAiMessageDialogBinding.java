/*
 * Binds the exam_ai_message_dialog layout to typed fields, so callers reach its title bar,
 * background image and four text views without looking them up by id. There are two ways to get an
 * instance: either inflate method builds the view tree and hands the root to bind, or bind is
 * called directly on a view that is already inflated. bind looks up every child by id and fails at
 * once if any is absent. All fields are final and set once in the private constructor, so a
 * binding keeps exactly the views found at bind time.
 */
package com.fenvatec.biz_base.databinding;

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

import com.fenvatec.biz_base.R;

public final class ExamAiMessageDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cLayoutTopTitle;

  @NonNull
  public final ImageView ivStartBg;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDqkd;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvZwd;

  private ExamAiMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayoutTopTitle, @NonNull ImageView ivStartBg,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvDqkd, @NonNull TextView tvKnow,
      @NonNull TextView tvZwd) {
    this.rootView = rootView;
    this.cLayoutTopTitle = cLayoutTopTitle;
    this.ivStartBg = ivStartBg;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDqkd = tvDqkd;
    this.tvKnow = tvKnow;
    this.tvZwd = tvZwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamAiMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamAiMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so bind receives the
    // layout's own root; a non-null parent still supplies layout params. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.exam_ai_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamAiMessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so after a break it names the first child that was
    // not found. For example, if tv_dialog_title is missing, the exception reports it and tv_dqkd
    // is never searched.
    missingId: {
      id = R.id.c_layout_top_title;
      ConstraintLayout cLayoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_start_bg;
      ImageView ivStartBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dqkd;
      TextView tvDqkd = ViewBindings.findChildViewById(rootView, id);
      if (tvDqkd == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_zwd;
      TextView tvZwd = ViewBindings.findChildViewById(rootView, id);
      if (tvZwd == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ExamAiMessageDialogBinding((ConstraintLayout) rootView, cLayoutTopTitle,
          ivStartBg, tvDialogTitle, tvDqkd, tvKnow, tvZwd);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
