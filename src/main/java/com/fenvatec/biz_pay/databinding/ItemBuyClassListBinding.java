/*
 * Binds one row of the item_buy_class_list layout: a selection checkbox and two TextViews inside a
 * LinearLayout root. inflate builds the row and passes it to bind, which either returns the
 * binding or throws for a missing child. This suits a list adapter that creates a binding per row
 * and later reads cbSel, tvLocal and tvPrice to fill or query that row.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_pay.R;

public final class ItemBuyClassListBinding implements ViewBinding {
  /**
   * The row's top-level view; bind casts it to LinearLayout, so another root type causes a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSel;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvPrice;

  private ItemBuyClassListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSel,
      @NonNull TextView tvLocal, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbSel = cbSel;
    this.tvLocal = tvLocal;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed only so the row's layout params can be resolved against it; attachment is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.item_buy_class_list, parent, false);
    // When a list adapter creates rows it usually passes false here, because the RecyclerView
    // attaches rows itself; if the flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyClassListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cb_sel;
      CheckBox cbSel = ViewBindings.findChildViewById(rootView, id);
      if (cbSel == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, in the order cb_sel, tv_local, tv_price.
      return new ItemBuyClassListBinding((LinearLayout) rootView, cbSel, tvLocal, tvPrice);
    }
    // Reached only through a break; for example, if only tv_local is absent, id holds
    // R.id.tv_local and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
