/*
 * Binds the item_video_exam_detail layout, a LinearLayout root with one ImageView, iv_pdf, that
 * bind must find before it builds the binding.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_video.R;

public final class ItemVideoExamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once built: bind throws instead of constructing the binding when iv_pdf is absent.
   */
  @NonNull
  public final ImageView ivPdf;

  private ItemVideoExamDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPdf) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so parent must be non-null in that
    // case. The inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_video_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoExamDetailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.iv_pdf;
      // The search covers only views below rootView, so an iv_pdf id on the root itself would not
      // be matched.
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      return new ItemVideoExamDetailBinding((LinearLayout) rootView, ivPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of iv_pdf, the only id that can be missing here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
