/*
 * Binds the item_recycler_question_analysis layout, four text views and one line view under a
 * ConstraintLayout root, into a holder with final fields. The static inflate methods create the
 * tree and pass its root to bind. bind resolves all five children by id before it builds the
 * holder, and getRoot returns the root that was passed in.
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

public final class ItemRecyclerQuestionAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The tv_analysis and tv_buy_dialog ids also appear in the knowledge-video binding; each bind
   * searches only below its own root, so the shared names do not clash.
   */
  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvBuyDialog;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vVerLine;

  private ItemRecyclerQuestionAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnalysis, @NonNull TextView tvBuyDialog, @NonNull TextView tvNote,
      @NonNull TextView tvTitle, @NonNull View vVerLine) {
    this.rootView = rootView;
    this.tvAnalysis = tvAnalysis;
    this.tvBuyDialog = tvBuyDialog;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.vVerLine = vVerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_question_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerQuestionAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the first missing
    // view; for example, a missing tv_note after two successful lookups reports tv_note.
    missingId: {
      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_buy_dialog;
      TextView tvBuyDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDialog == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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

      // All five views were found; the cast requires a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new ItemRecyclerQuestionAnalysisBinding((ConstraintLayout) rootView, tvAnalysis,
          tvBuyDialog, tvNote, tvTitle, vVerLine);
    }
    // The numeric id is turned into its resource name so the NullPointerException says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
