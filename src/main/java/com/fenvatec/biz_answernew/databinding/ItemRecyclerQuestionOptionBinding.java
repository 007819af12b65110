/*
 * Holds the inflated item_recycler_question_option layout with typed references to its views, so
 * callers avoid repeated lookups. Both inflate methods load the layout and hand the root to bind,
 * which checks that tv_sel_content and tv_sel_name exist before building the instance. bind can
 * also be called directly on a view that has already been inflated.
 */
package com.fenvatec.biz_answernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_answernew.R;

public final class ItemRecyclerQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final TextView tvSelContent;

  @NonNull
  public final TextView tvSelName;

  private ItemRecyclerQuestionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOption, @NonNull TextView tvSelContent,
      @NonNull TextView tvSelName) {
    this.rootView = rootView;
    // clOption is the same object as rootView, because bind takes it by casting the root rather
    // than by a child lookup.
    this.clOption = clOption;
    this.tvSelContent = tvSelContent;
    this.tvSelName = tvSelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_recycler_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerQuestionOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view for the exception below.
    missingId: {
      ConstraintLayout clOption = (ConstraintLayout) rootView;

      id = R.id.tv_sel_content;
      TextView tvSelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelContent == null) {
        break missingId;
      }

      id = R.id.tv_sel_name;
      TextView tvSelName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelName == null) {
        break missingId;
      }

      return new ItemRecyclerQuestionOptionBinding((ConstraintLayout) rootView, clOption,
          tvSelContent, tvSelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
