/*
 * Binds the item_speak_point_child layout: a LinearLayout root containing a FrameLayout, fl_point,
 * and three TextViews, child_name, tv_free and tv_progress. bind resolves the four ids in that
 * order and constructs the binding only when each lookup succeeds. The first failure stops the
 * search and is reported as a NullPointerException carrying that id's resource name.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_video.R;

public final class ItemSpeakPointChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childName;

  /**
   * The view under fl_point must be a FrameLayout or a subclass; otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flPoint;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvProgress;

  private ItemSpeakPointChildBinding(@NonNull LinearLayout rootView, @NonNull TextView childName,
      @NonNull FrameLayout flPoint, @NonNull TextView tvFree, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.childName = childName;
    this.flPoint = flPoint;
    this.tvFree = tvFree;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakPointChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakPointChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params to the root. The false defers
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.item_speak_point_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakPointChildBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.fl_point;
      FrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      // Last lookup: reaching the constructor means all four views exist, which is why every field
      // can be @NonNull.
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemSpeakPointChildBinding((LinearLayout) rootView, childName, flPoint, tvFree,
          tvProgress);
    }
    // id still holds the failed lookup, e.g. R.id.tv_free when only that view is missing, so the
    // message names tv_free.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
