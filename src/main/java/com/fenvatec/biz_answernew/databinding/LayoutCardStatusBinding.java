/*
 * Wraps the layout_card_status layout, whose RelativeLayout root is the only view it exposes,
 * through getRoot. No children are looked up, so bind only rejects a null view and casts it.
 */
package com.fenvatec.biz_answernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_answernew.R;

public final class LayoutCardStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutCardStatusBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; addView runs only when attachToParent is true, and it
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_card_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new LayoutCardStatusBinding((RelativeLayout) rootView);
  }
}
