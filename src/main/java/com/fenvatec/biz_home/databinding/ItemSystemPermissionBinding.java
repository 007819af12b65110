/*
 * Binds the item_system_permission layout, a ConstraintLayout root with an ImageView, a
 * LinearLayout and three TextViews, to public final fields. inflate builds the tree and delegates
 * to bind, which resolves five children in a fixed order and throws on the first one missing. A
 * layout change that drops or renames any of these ids therefore surfaces as an exception naming
 * that id.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class ItemSystemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSystemPermission;

  /**
   * Held as a LinearLayout, so the view with id ll_author must be a LinearLayout or a subclass, or
   * the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final TextView tvPermissionTag;

  @NonNull
  public final TextView tvSystemDesc;

  @NonNull
  public final TextView tvSystemName;

  private ItemSystemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSystemPermission, @NonNull LinearLayout llAuthor,
      @NonNull TextView tvPermissionTag, @NonNull TextView tvSystemDesc,
      @NonNull TextView tvSystemName) {
    this.rootView = rootView;
    this.ivSystemPermission = ivSystemPermission;
    this.llAuthor = llAuthor;
    this.tvPermissionTag = tvPermissionTag;
    this.tvSystemDesc = tvSystemDesc;
    this.tvSystemName = tvSystemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params for the root; attaching is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemPermissionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // If, say, ll_author and tv_system_desc were both absent, the block is left at ll_author, so
      // only that id is reported.
      id = R.id.iv_system_permission;
      ImageView ivSystemPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemPermission == null) {
        break missingId;
      }

      id = R.id.ll_author;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.tv_permission_tag;
      TextView tvPermissionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTag == null) {
        break missingId;
      }

      id = R.id.tv_system_desc;
      TextView tvSystemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemDesc == null) {
        break missingId;
      }

      id = R.id.tv_system_name;
      TextView tvSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemName == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout and throws ClassCastException for any other root
      // type.
      return new ItemSystemPermissionBinding((ConstraintLayout) rootView, ivSystemPermission,
          llAuthor, tvPermissionTag, tvSystemDesc, tvSystemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
