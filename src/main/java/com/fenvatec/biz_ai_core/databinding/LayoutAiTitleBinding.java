/*
 * Binds layout_ai_title, a ConstraintLayout holding a back text view and a title text view.
 * inflate never lets the inflater attach and then calls bind, which looks up both views by id in
 * turn.
 */
package com.fenvatec.biz_ai_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai_core.R;

/**
 * View binding for R.layout.layout_ai_title: the title bar of the AI core screens.
 */
public final class LayoutAiTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAiMainBack;

  @NonNull
  public final TextView tvTitle;

  private LayoutAiTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAiMainBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAiMainBack = tvAiMainBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the optional addView below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_ai_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a missing view leaves its id for the error message.
    // The first missing view stops the search.
    missingId: {
      id = R.id.tv_ai_main_back;
      TextView tvAiMainBack = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMainBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children were found.
      return new LayoutAiTitleBinding((ConstraintLayout) rootView, tvAiMainBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
