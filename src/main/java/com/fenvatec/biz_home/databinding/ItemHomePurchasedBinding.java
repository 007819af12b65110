/*
 * Binds the item_home_purchased layout, a ConstraintLayout root holding a Button, an ImageView and
 * three TextViews, to public final fields set once in the private constructor. Callers get an
 * instance only through inflate or bind. inflate builds the tree from the layout and delegates to
 * bind, which checks all five children in a fixed order before constructing.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class ItemHomePurchasedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivPurchasedIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPurchasedLabel;

  @NonNull
  public final TextView tvPurchasedName;

  /**
   * Private, so every instance comes from bind, and every field has already been checked to be
   * non-null.
   */
  private ItemHomePurchasedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView ivPurchasedIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvPurchasedLabel, @NonNull TextView tvPurchasedName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivPurchasedIcon = ivPurchasedIcon;
    this.tvDesc = tvDesc;
    this.tvPurchasedLabel = tvPurchasedLabel;
    this.tvPurchasedName = tvPurchasedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent by hand
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePurchasedBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in the order btnAction, ivPurchasedIcon, tvDesc, tvPurchasedLabel,
      // tvPurchasedName. If the button and the description were both absent, only btn_action would
      // be reported, because the block is left at the first null.
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_purchased_icon;
      ImageView ivPurchasedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchasedIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_purchased_label;
      TextView tvPurchasedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedLabel == null) {
        break missingId;
      }

      id = R.id.tv_purchased_name;
      TextView tvPurchasedName = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedName == null) {
        break missingId;
      }

      return new ItemHomePurchasedBinding((ConstraintLayout) rootView, btnAction, ivPurchasedIcon,
          tvDesc, tvPurchasedLabel, tvPurchasedName);
    }
    // getResourceName gives the package-qualified name of the id, which makes the thrown message
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
