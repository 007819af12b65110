/*
 * Binds the item_feedback_image_upload layout, a ConstraintLayout root with one AppCompatImageView
 * exposed as ivUpload. inflate builds the tree and calls bind, which finds the image view by id or
 * throws a NullPointerException naming iv_upload.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class ItemFeedbackImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUpload;

  private ItemFeedbackImageUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUpload) {
    this.rootView = rootView;
    this.ivUpload = ivUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Adding the view is left to the addView
    // below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the sole required child, so a null lookup always leads to an error naming
      // iv_upload.
      id = R.id.iv_upload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      return new ItemFeedbackImageUploadBinding((ConstraintLayout) rootView, ivUpload);
    }
    // getResourceName maps the integer id back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
