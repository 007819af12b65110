/*
 * Binds the item_pay_list layout, whose root is a LinearLayout. The children are an
 * AutoLinearLayout container, a buy button and five TextViews for names, descriptions and prices.
 * inflate creates the view tree and delegates to bind. bind checks seven IDs in order and either
 * builds the binding or throws with the first ID it could not find. The same row can also be bound
 * without inflating, by calling bind on an existing view built from this layout.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_pay.R;
import com.fenvatec.biz_pay.views.AutoLinearLayout;

public final class ItemPayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with the module's own AutoLinearLayout class, so the view with ID auto_class_content
   * must be an instance of it or of a subclass. Otherwise the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutoLinearLayout autoClassContent;

  /**
   * Shares its ID with the buy dialog's button, but each binding resolves it only within its own
   * root, so the two do not conflict.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final TextView tvClassDesc;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVnDesc;

  private ItemPayListBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinearLayout autoClassContent, @NonNull Button btnBuy,
      @NonNull TextView tvClassDesc, @NonNull TextView tvClassName, @NonNull TextView tvCostPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvVnDesc) {
    this.rootView = rootView;
    this.autoClassContent = autoClassContent;
    this.btnBuy = btnBuy;
    this.tvClassDesc = tvClassDesc;
    this.tvClassName = tvClassName;
    this.tvCostPrice = tvCostPrice;
    this.tvPrice = tvPrice;
    this.tvVnDesc = tvVnDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false; the manual addView below is the only way this
    // root joins a parent.
    View root = inflater.inflate(R.layout.item_pay_list, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checked order: auto_class_content, btn_buy, tv_class_desc, tv_class_name, tv_cost_price,
    // tv_price, tv_vn_desc. A layout missing several of these reports only the first.
    missingId: {
      id = R.id.auto_class_content;
      AutoLinearLayout autoClassContent = ViewBindings.findChildViewById(rootView, id);
      if (autoClassContent == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.tv_class_desc;
      TextView tvClassDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDesc == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_cost_price;
      TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vn_desc;
      TextView tvVnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVnDesc == null) {
        break missingId;
      }

      // All seven children were found, so the binding holds non-null references only.
      return new ItemPayListBinding((LinearLayout) rootView, autoClassContent, btnBuy, tvClassDesc,
          tvClassName, tvCostPrice, tvPrice, tvVnDesc);
    }
    // id still holds the last assigned ID, which is the one whose lookup failed; its resource name
    // is placed after the fixed prefix in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
