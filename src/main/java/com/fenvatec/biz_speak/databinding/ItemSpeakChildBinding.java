/*
 * Binds the item_speak_child layout, giving typed access to a LinearLayout root and its name,
 * free, progress and location views. These are the same ids the list adapters look up by hand when
 * they inflate this layout. The inflate overloads inflate unattached, attach the view manually
 * when asked, and delegate to bind. bind checks each required id in turn and throws
 * NullPointerException naming the first one that is missing.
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
 * The constructor is private, so instances come only from inflate or bind.
 */
public final class ItemSpeakChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childName;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvProgress;

  private ItemSpeakChildBinding(@NonNull LinearLayout rootView, @NonNull TextView childName,
      @NonNull ImageView ivLocation, @NonNull TextView tvFree, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.childName = childName;
    this.ivLocation = ivLocation;
    this.tvFree = tvFree;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself, which bind then wraps.
    View root = inflater.inflate(R.layout.item_speak_child, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakChildBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order child_name, iv_location, tv_free, tv_progress. If both tv_free
    // and tv_progress are absent, the error names tv_free, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSpeakChildBinding((LinearLayout) rootView, childName, ivLocation, tvFree,
          tvProgress);
    }
    // The numeric id is turned into its resource name so the error message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
