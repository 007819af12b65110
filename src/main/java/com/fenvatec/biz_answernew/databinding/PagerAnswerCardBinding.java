/*
 * Binds the pager_answer_card layout and exposes btnViewAnswer and rvAnswerCard under a
 * ConstraintLayout root. inflate loads the layout and forwards the root to bind, which must find
 * both children before it builds the binding. A missing child becomes a NullPointerException
 * naming its resource. The binding only holds references, so any adapter for rvAnswerCard or
 * listener for btnViewAnswer has to be set by the caller.
 */
package com.fenvatec.biz_answernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_answernew.R;

public final class PagerAnswerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnViewAnswer;

  @NonNull
  public final RecyclerView rvAnswerCard;

  private PagerAnswerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnViewAnswer, @NonNull RecyclerView rvAnswerCard) {
    this.rootView = rootView;
    this.btnViewAnswer = btnViewAnswer;
    this.rvAnswerCard = rvAnswerCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; addView below runs only when attachToParent
    // is true, and it then requires parent to be non-null.
    View root = inflater.inflate(R.layout.pager_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerAnswerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched first, so when both views are absent the error names
      // btn_view_answer.
      id = R.id.btn_view_answer;
      Button btnViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAnswer == null) {
        break missingId;
      }

      id = R.id.rv_answer_card;
      RecyclerView rvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerCard == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new PagerAnswerCardBinding((ConstraintLayout) rootView, btnViewAnswer, rvAnswerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
