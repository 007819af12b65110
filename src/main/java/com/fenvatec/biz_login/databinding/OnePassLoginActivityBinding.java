/*
 * Binds the one-pass login layout, which exposes only its ConstraintLayout root and no child
 * views.
 */
package com.fenvatec.biz_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_login.R;

public final class OnePassLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OnePassLoginActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnePassLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnePassLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.one_pass_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnePassLoginActivityBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException for any root other than ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnePassLoginActivityBinding((ConstraintLayout) rootView);
  }
}
