/*
 * Binds a knowledge child item layout: a FrameLayout root holding a location ImageView, a
 * LinearLayout and four TextViews. inflate creates the tree and bind looks up all six children in
 * order. bind returns a binding only when each child is found, and otherwise throws with the
 * resource name of the first missing one.
 */
package com.fenvatec.biz_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_ai.R;

public final class ItemAiKnowledgeChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView menuChildName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvMindMapping;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemAiKnowledgeChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llParent, @NonNull TextView menuChildName, @NonNull TextView tvCount,
      @NonNull TextView tvHz, @NonNull TextView tvMindMapping) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.llParent = llParent;
    this.menuChildName = menuChildName;
    this.tvCount = tvCount;
    this.tvHz = tvHz;
    this.tvMindMapping = tvMindMapping;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiKnowledgeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiKnowledgeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; when attachToParent is true, parent must be
    // non-null for addView, and bind then runs on the already attached root.
    View root = inflater.inflate(R.layout.item_ai_knowledge_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiKnowledgeChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // iv_location and ll_parent use the same R.id constants as ItemAiMenuChildBinding, so both
      // item layouts bind views under these IDs.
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

      id = R.id.menu_child_name;
      TextView menuChildName = ViewBindings.findChildViewById(rootView, id);
      if (menuChildName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_hz;
      TextView tvHz = ViewBindings.findChildViewById(rootView, id);
      if (tvHz == null) {
        break missingId;
      }

      id = R.id.tv_mind_mapping;
      TextView tvMindMapping = ViewBindings.findChildViewById(rootView, id);
      if (tvMindMapping == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException after all six
      // lookups succeed.
      return new ItemAiKnowledgeChildBinding((FrameLayout) rootView, ivLocation, llParent,
          menuChildName, tvCount, tvHz, tvMindMapping);
    }
    // Example: a layout lacking tv_count passes the first three lookups, breaks with id set to
    // R.id.tv_count, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
