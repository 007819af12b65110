/*
 * Binds the list_popup layout, a LinearLayout root whose child views are exposed as typed final
 * fields. It has eleven fields: three ImageView/TextView pairs for collect, error and notes, plus
 * five LinearLayout containers, two of which (llEvaluation and llRestart) have no icon or text
 * field here. inflate creates the view tree and passes it to bind. bind may also be called
 * directly on a tree inflated elsewhere. Each lookup is required: a single missing id stops bind
 * with an exception.
 */
package com.fenvatec.biz_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai.R;

public final class ListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llErrorTest;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNotes;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only after all eleven
   * views are non-null.
   */
  private ListPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivError, @NonNull ImageView ivNotes, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llErrorTest, @NonNull LinearLayout llEvaluation,
      @NonNull LinearLayout llNotes, @NonNull LinearLayout llRestart, @NonNull TextView tvCollect,
      @NonNull TextView tvError, @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivError = ivError;
    this.ivNotes = ivNotes;
    this.llCollect = llCollect;
    this.llErrorTest = llErrorTest;
    this.llEvaluation = llEvaluation;
    this.llNotes = llNotes;
    this.llRestart = llRestart;
    this.tvCollect = tvCollect;
    this.tvError = tvError;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately keeps the root passed to
    // bind equal to the inflated view, not to the parent. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block returns on success, so code after it runs only when a break fired. The
    // order of lookups fixes which id is reported when several are missing. For example, if both
    // ll_notes and tv_error are absent, ll_notes is named because it is checked first.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_notes;
      ImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_error_test;
      // The id is ll_error_test, while the text and icon use tv_error and iv_error. Renaming any
      // of these in the layout must be matched here.
      LinearLayout llErrorTest = ViewBindings.findChildViewById(rootView, id);
      if (llErrorTest == null) {
        break missingId;
      }

      id = R.id.ll_evaluation;
      LinearLayout llEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluation == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_restart;
      LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListPopupBinding((LinearLayout) rootView, ivCollect, ivError, ivNotes, llCollect,
          llErrorTest, llEvaluation, llNotes, llRestart, tvCollect, tvError, tvNotes);
    }
    // Reports the id left by the last failed lookup, formatted as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
