/*
 * Gives typed access to the views of the buy_dialog layout: a buy button, a select-all checkbox, a
 * RecyclerView, a close icon, two price labels and a plain View. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each required child, checked in a fixed order, and
 * either builds the binding or throws naming the first ID it could not find. bind can also be
 * called on a root that was already inflated from the same layout. The fields are final and never
 * reassigned, and getRoot returns the same root view that bind received.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_pay.R;

public final class BuyDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that class, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final CheckBox cbAllSel;

  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as plain View, so bind accepts any view class for v_line, unlike the other fields,
   * which must match their declared widget types.
   */
  @NonNull
  public final View vLine;

  private BuyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull CheckBox cbAllSel, @NonNull RecyclerView classList, @NonNull ImageView ivClose,
      @NonNull TextView tvCostPrice, @NonNull TextView tvPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cbAllSel = cbAllSel;
    this.classList = classList;
    this.ivClose = ivClose;
    this.tvCostPrice = tvCostPrice;
    this.tvPrice = tvPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned tree is detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and attachment is done by hand below; a parent is still
    // passed so the root's layout params can be resolved against it.
    View root = inflater.inflate(R.layout.buy_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyDialogBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cb_all_sel;
      CheckBox cbAllSel = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSel == null) {
        break missingId;
      }

      id = R.id.class_list;
      RecyclerView classList = ViewBindings.findChildViewById(rootView, id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new BuyDialogBinding((ConstraintLayout) rootView, btnBuy, cbAllSel, classList, ivClose,
          tvCostPrice, tvPrice, vLine);
    }
    // Reached only through a break, when id still holds the failed lookup; for example, if both
    // tv_price and v_line are absent, the message names tv_price because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
