/*
 * Wraps layout_content_loading_view, whose root is a ContentLoadingProgressBar, so callers reach
 * it through a typed binding. Both inflate methods end in bind, which casts the root and stores it
 * twice, as rootView and as contentLoading. The two fields therefore always name the same view.
 */
package com.fenvatec.biz_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_base.R;

public final class LayoutContentLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ContentLoadingProgressBar rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  private LayoutContentLoadingViewBinding(@NonNull ContentLoadingProgressBar rootView,
      @NonNull ContentLoadingProgressBar contentLoading) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
  }

  @Override
  @NonNull
  public ContentLoadingProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the bar is returned detached, and the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_content_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentLoadingViewBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null root fail with the message rootView. Any other wrong
    // root type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ContentLoadingProgressBar contentLoading = (ContentLoadingProgressBar) rootView;
    return new LayoutContentLoadingViewBinding((ContentLoadingProgressBar) rootView,
        contentLoading);
  }
}
