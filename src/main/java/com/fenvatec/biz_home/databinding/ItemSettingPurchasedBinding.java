/*
 * Binds the item_setting_purchased layout, a ConstraintLayout root holding an ImageView and three
 * TextViews, to public final fields. inflate creates the tree and passes its root to bind, which
 * checks ivPurchasedIcon, tvLocal, tvPurchasedName and tvUserTime in that order. It either returns
 * a binding with all four or throws naming the first absent id.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class ItemSettingPurchasedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPurchasedIcon;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvPurchasedName;

  @NonNull
  public final TextView tvUserTime;

  private ItemSettingPurchasedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPurchasedIcon, @NonNull TextView tvLocal,
      @NonNull TextView tvPurchasedName, @NonNull TextView tvUserTime) {
    this.rootView = rootView;
    this.ivPurchasedIcon = ivPurchasedIcon;
    this.tvLocal = tvLocal;
    this.tvPurchasedName = tvPurchasedName;
    this.tvUserTime = tvUserTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
    // params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the addView below, not to the inflater; passing true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_setting_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPurchasedBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_purchased_icon;
      ImageView ivPurchasedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchasedIcon == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_purchased_name;
      TextView tvPurchasedName = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedName == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new ItemSettingPurchasedBinding((ConstraintLayout) rootView, ivPurchasedIcon, tvLocal,
          tvPurchasedName, tvUserTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
