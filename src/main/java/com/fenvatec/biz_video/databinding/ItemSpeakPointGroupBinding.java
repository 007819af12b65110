/*
 * Binds the item_speak_point_group layout, whose LinearLayout root holds an ImageView (group_img),
 * a TextView (group_name), a nested LinearLayout (ll_parent) and a plain View (v_line). bind looks
 * the four up in that order and builds the binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_video.R;

public final class ItemSpeakPointGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final TextView groupName;

  /**
   * A LinearLayout below the root, distinct from rootView; only rootView is returned by getRoot.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * Typed as plain View, so any view class under v_line passes the assignment in bind.
   */
  @NonNull
  public final View vLine;

  private ItemSpeakPointGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupImg,
      @NonNull TextView groupName, @NonNull LinearLayout llParent, @NonNull View vLine) {
    this.rootView = rootView;
    this.groupImg = groupImg;
    this.groupName = groupName;
    this.llParent = llParent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakPointGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakPointGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speak_point_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakPointGroupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.group_img;
      ImageView groupImg = ViewBindings.findChildViewById(rootView, id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      // If ll_parent is missing, the break leaves id at R.id.ll_parent and v_line is never looked
      // up.
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSpeakPointGroupBinding((LinearLayout) rootView, groupImg, groupName, llParent,
          vLine);
    }
    // Resolves the int id to a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
