/*
 * Binds layout buy_dialog to typed fields: a Button, a CheckBox, a RecyclerView, an ImageView, two
 * TextViews and a plain View, all under a ConstraintLayout root. inflate creates the tree without
 * attaching it, optionally adds it to parent, and then calls bind. bind resolves the seven ids in
 * a fixed order and throws on the first one not found, so a partly bound object is never returned.
 */
package com.fenvatec.biz_base.databinding;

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

import com.fenvatec.biz_base.R;

public final class BuyDialogBinding implements ViewBinding {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes layout params here. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that the error message can name whichever view was missing.
    int id;
    // Each null lookup breaks out of this block, so control reaches the throw only when a view is
    // missing. For example, if tv_cost_price is absent, id holds that value and tv_price and
    // v_line are never looked up.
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

      // rootView must be a ConstraintLayout, or this cast throws.
      return new BuyDialogBinding((ConstraintLayout) rootView, btnBuy, cbAllSel, classList, ivClose,
          tvCostPrice, tvPrice, vLine);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
