/*
 * Binds the popup_model_sel layout, holding its ConstraintLayout root and two required text views.
 * inflate builds the view tree and passes it to bind, which looks up tv_practice first and
 * tv_recite second. The first missing view stops the lookup, and its id is named in the thrown
 * exception.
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

public final class PopupModelSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvRecite;

  private PopupModelSelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPractice,
      @NonNull TextView tvRecite) {
    this.rootView = rootView;
    this.tvPractice = tvPractice;
    this.tvRecite = tvRecite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupModelSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupModelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. If attachToParent is true and parent is null, addView
    // below throws.
    View root = inflater.inflate(R.layout.popup_model_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupModelSelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_recite;
      TextView tvRecite = ViewBindings.findChildViewById(rootView, id);
      if (tvRecite == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast needs a ConstraintLayout root.
      return new PopupModelSelBinding((ConstraintLayout) rootView, tvPractice, tvRecite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
