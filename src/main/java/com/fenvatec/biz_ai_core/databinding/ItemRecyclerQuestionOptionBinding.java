/*
 * Binds the item_recycler_question_option layout. inflate builds the view tree and passes it to
 * bind, which finds two required text views by id and stores them with the root. The root is cast
 * to ConstraintLayout and stored twice, as rootView and as clOption, so getRoot() and clOption are
 * the same object. A missing text view ends binding with an exception naming its id.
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
    // Parent only provides layout params here, and the add below is the one attach. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_recycler_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerQuestionOptionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // The root doubles as clOption. This cast runs before any lookup, so a non-ConstraintLayout
      // root fails with ClassCastException before any id is checked.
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
