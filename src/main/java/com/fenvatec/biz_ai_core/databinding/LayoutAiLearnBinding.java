/*
 * Holds typed references to the progress bar and the current-number text of layout_ai_learn, whose
 * root is a LinearLayout. Both inflate overloads end in bind, or a caller can pass an already
 * inflated root straight to bind. bind looks up each child by id and throws if one is absent.
 */
package com.fenvatec.biz_ai_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai_core.R;

/**
 * View binding for R.layout.layout_ai_learn: the study progress block.
 */
public final class LayoutAiLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbDialogProgress;

  @NonNull
  public final TextView tvCurrentProNum;

  private LayoutAiLearnBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbDialogProgress, @NonNull TextView tvCurrentProNum) {
    this.rootView = rootView;
    this.pbDialogProgress = pbDialogProgress;
    this.tvCurrentProNum = tvCurrentProNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params. The view is
    // added by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiLearnBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. At that point
    // id still holds the id that was not found.
    missingId: {
      id = R.id.pb_dialog_progress;
      ProgressBar pbDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_pro_num;
      TextView tvCurrentProNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProNum == null) {
        break missingId;
      }

      return new LayoutAiLearnBinding((LinearLayout) rootView, pbDialogProgress, tvCurrentProNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
