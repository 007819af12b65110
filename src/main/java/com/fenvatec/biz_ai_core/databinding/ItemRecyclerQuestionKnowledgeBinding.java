/*
 * Binds the item_recycler_question_knowledge layout. inflate creates the view tree and hands it to
 * bind. bind looks up five required child views by id in a fixed order and keeps them, with the
 * root, in final fields. The lookup stops at the first missing child and throws an exception
 * naming that id, so a caller gets either a complete binding or none.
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

public final class ItemRecyclerQuestionKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnalysisSource;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvKnowAnalysis;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vVerLine;

  private ItemRecyclerQuestionKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnalysisSource, @NonNull TextView tvAnalysisTitle,
      @NonNull TextView tvKnowAnalysis, @NonNull TextView tvTitle, @NonNull View vVerLine) {
    this.rootView = rootView;
    this.tvAnalysisSource = tvAnalysisSource;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvKnowAnalysis = tvKnowAnalysis;
    this.tvTitle = tvTitle;
    this.vVerLine = vVerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerQuestionKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerQuestionKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false, so it only supplies layout params. Attaching
    // happens once, below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_recycler_question_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerQuestionKnowledgeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Reaching the return means
    // all five views were found.
    missingId: {
      id = R.id.tv_analysis_source;
      TextView tvAnalysisSource = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisSource == null) {
        break missingId;
      }

      id = R.id.tv_analysis_title;
      TextView tvAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_know_analysis;
      TextView tvKnowAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_ver_line;
      View vVerLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerLine == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemRecyclerQuestionKnowledgeBinding((ConstraintLayout) rootView,
          tvAnalysisSource, tvAnalysisTitle, tvKnowAnalysis, tvTitle, vVerLine);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
