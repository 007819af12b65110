/*
 * Binds the item_speak_shorthand layout, which exposes only its ConstraintLayout root and no child
 * views. The inflate overloads inflate unattached, add the view to the parent when asked, and pass
 * it to bind. Because there are no child ids to resolve, bind only checks that the root is
 * non-null and casts it.
 */
package com.fenvatec.biz_speak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_speak.R;

public final class ItemSpeakShorthandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSpeakShorthandBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakShorthandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakShorthandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root, which bind then wraps.
    View root = inflater.inflate(R.layout.item_speak_shorthand, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakShorthandBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemSpeakShorthandBinding((ConstraintLayout) rootView);
  }
}
