/*
 * Binds the item_novice_guide layout, whose ConstraintLayout root holds an ImageView,
 * iv_guide_icon, and two TextViews, tv_desc and tv_guide_name. inflate creates the tree and then
 * calls bind, which fetches the three children by id in order. bind builds the binding only if all
 * are found; otherwise it throws a NullPointerException with the first missing view's resource
 * name.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_video.R;

public final class ItemNoviceGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGuideName;

  private ItemNoviceGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvGuideName) {
    this.rootView = rootView;
    this.ivGuideIcon = ivGuideIcon;
    this.tvDesc = tvDesc;
    this.tvGuideName = tvGuideName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so the inflated view is still returned as the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_novice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoviceGuideBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.iv_guide_icon;
      ImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide_name;
      TextView tvGuideName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideName == null) {
        break missingId;
      }

      // ConstraintLayout here is the androidx class. A root of another type makes this cast throw
      // ClassCastException.
      return new ItemNoviceGuideBinding((ConstraintLayout) rootView, ivGuideIcon, tvDesc,
          tvGuideName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
