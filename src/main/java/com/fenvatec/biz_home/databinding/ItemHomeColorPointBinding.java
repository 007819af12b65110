/*
 * Binds the item_home_color_point layout, a RelativeLayout root with an AvatarImageView and a
 * TextView inside, to typed fields. inflate creates the tree and passes its root to bind, which
 * collects the children by id in a fixed order and stops at the first one not found, throwing with
 * that id's resource name.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.fenvatec.biz_home.R;

public final class ItemHomeColorPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as the root view, because bind fills it from rootView itself rather
   * than from a child lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AvatarImageView ivColorPointIcon;

  @NonNull
  public final TextView tvColorPointName;

  private ItemHomeColorPointBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AvatarImageView ivColorPointIcon,
      @NonNull TextView tvColorPointName) {
    this.rootView = rootView;
    this.container = container;
    this.ivColorPointIcon = ivColorPointIcon;
    this.tvColorPointName = tvColorPointName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeColorPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeColorPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent provide layout params; the optional
    // addView follows, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_color_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeColorPointBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when both children exist.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_color_point_icon;
      AvatarImageView ivColorPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPointIcon == null) {
        break missingId;
      }

      id = R.id.tv_color_point_name;
      TextView tvColorPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPointName == null) {
        break missingId;
      }

      return new ItemHomeColorPointBinding((RelativeLayout) rootView, container, ivColorPointIcon,
          tvColorPointName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
