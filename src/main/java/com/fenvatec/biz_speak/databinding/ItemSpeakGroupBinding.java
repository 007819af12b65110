/*
 * Binds the item_speak_group layout, giving typed access to a LinearLayout root, an icon, a name
 * TextView, a location ImageView and an inner LinearLayout. These match the ids the list adapters
 * find by hand for their group rows. The inflate overloads inflate unattached, add the view to the
 * parent themselves when requested, and pass the root to bind. bind resolves each id in turn and
 * throws NullPointerException naming the first that is absent.
 */
package com.fenvatec.biz_speak.databinding;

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

import com.fenvatec.biz_speak.R;

/**
 * Only the static factory methods can build instances, because the constructor is private.
 */
public final class ItemSpeakGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llParent;

  private ItemSpeakGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupImg,
      @NonNull TextView groupName, @NonNull ImageView ivLocation, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.groupImg = groupImg;
    this.groupName = groupName;
    this.ivLocation = ivLocation;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attachment is handled
    // separately just below.
    View root = inflater.inflate(R.layout.item_speak_group, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakGroupBinding bind(@NonNull View rootView) {
    int id;
    // The order is group_img, group_name, iv_location, ll_parent. If only ll_parent is missing,
    // all three earlier lookups succeed and the error names ll_parent.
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

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new ItemSpeakGroupBinding((LinearLayout) rootView, groupImg, groupName, ivLocation,
          llParent);
    }
    // The failing numeric id is mapped to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
