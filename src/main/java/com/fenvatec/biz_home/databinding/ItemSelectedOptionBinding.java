/*
 * Binds the item_selected_option layout, a LinearLayout root with two TextViews, to typed fields.
 * inflate builds the tree and hands its root to bind, which requires tv_option_content and then
 * tv_option_name, and throws a NullPointerException naming whichever is missing first.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class ItemSelectedOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and assigned once, so a binding keeps pointing at the same views for its
   * whole life.
   */
  @NonNull
  public final TextView tvOptionContent;

  @NonNull
  public final TextView tvOptionName;

  private ItemSelectedOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOptionContent, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.tvOptionContent = tvOptionContent;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params suited to that container; the add step
    // below is separate and requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selected_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedOptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_option_content;
      TextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      return new ItemSelectedOptionBinding((LinearLayout) rootView, tvOptionContent, tvOptionName);
    }
    // For example, if tv_option_content is found but tv_option_name is not, id holds the name's
    // id, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
