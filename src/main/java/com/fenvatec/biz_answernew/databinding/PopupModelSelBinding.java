/*
 * Binds the popup_model_sel layout and exposes its two TextViews, tvPractice and tvRecite. The
 * one-argument inflate builds a detached view, and the other overload can add it to a parent. Both
 * end in bind, which checks each child and either returns the binding or throws for the first one
 * missing.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupModelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater does not attach; addView below attaches only when
    // asked to, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.popup_model_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupModelSelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps the failing ID after the break; when tv_practice is
      // missing, the message ends with that resource's name.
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

      return new PopupModelSelBinding((ConstraintLayout) rootView, tvPractice, tvRecite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
