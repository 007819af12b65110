/*
 * Binds layout_ai_stlx, a ConstraintLayout root with a content text and a title text, to typed
 * fields. Both inflate overloads inflate without attaching and then pass the root to bind. bind
 * resolves the two text views by id and throws, naming the first id it could not find.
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

/**
 * View binding for R.layout.layout_ai_stlx: the practice entry. cLayoutAiLearnStlx is the root itself.
 */
public final class LayoutAiStlxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child, so the field never differs from getRoot().
   */
  @NonNull
  public final ConstraintLayout cLayoutAiLearnStlx;

  @NonNull
  public final TextView tvStlxContentPro;

  @NonNull
  public final TextView tvStlxTitle;

  private LayoutAiStlxBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLayoutAiLearnStlx, @NonNull TextView tvStlxContentPro, @NonNull TextView tvStlxTitle) {
    this.rootView = rootView;
    this.cLayoutAiLearnStlx = cLayoutAiLearnStlx;
    this.tvStlxContentPro = tvStlxContentPro;
    this.tvStlxTitle = tvStlxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiStlxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiStlxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachToParent adds the view itself, so a
    // null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.layout_ai_stlx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiStlxBinding bind(@NonNull View rootView) {
    // The root doubles as cLayoutAiLearnStlx, and this cast throws ClassCastException for a root
    // of another type.
    ConstraintLayout cLayoutAiLearnStlx = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_stlx_content_pro;
      TextView tvStlxContentPro = ViewBindings.findChildViewById(rootView, id);
      if (tvStlxContentPro == null) {
        break missingId;
      }

      id = R.id.tv_stlx_title;
      TextView tvStlxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStlxTitle == null) {
        break missingId;
      }

      return new LayoutAiStlxBinding((ConstraintLayout) rootView, cLayoutAiLearnStlx, tvStlxContentPro, tvStlxTitle);
    }
    // This line is reached only through break; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
