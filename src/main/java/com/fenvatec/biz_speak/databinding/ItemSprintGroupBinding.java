/*
 * Gives typed access to the item_sprint_group layout, a FrameLayout and a TextView under a
 * LinearLayout root. inflate builds the tree, then bind resolves both children by ID in a fixed
 * order. It either returns a binding that holds them or throws, naming the first absent ID.
 */
package com.fenvatec.biz_speak.databinding;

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

import com.fenvatec.biz_speak.R;

/**
 * Fields are final and set only through bind, so a binding always refers to the views of one
 * inflated item.
 */
public final class ItemSprintGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final TextView groupName;

  private ItemSprintGroupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flParent,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSprintGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSprintGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The one-argument overload passes no parent, so
    // the root gets no parent layout params.
    View root = inflater.inflate(R.layout.item_sprint_group, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSprintGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // fl_parent is checked before group_name, so when both are missing the error names fl_parent.
    missingId: {
      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // This throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemSprintGroupBinding((LinearLayout) rootView, flParent, groupName);
    }
    // getResourceName turns the stored int ID back into its name, so the exception reads as an ID
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
