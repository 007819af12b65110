/*
 * Binds the item_buy_class_list_ai layout, a LinearLayout root holding a checkbox and three text
 * views, to final typed fields. Either inflate method produces the view tree and passes it to
 * bind, and bind can also wrap a view inflated elsewhere. Lookups run in the order cbSel, tvLocal,
 * tvPrice, tvVip. The first one not found ends the search with an exception naming its id.
 */
package com.fenvatec.biz_base.databinding;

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

import com.fenvatec.biz_base.R;

public final class ItemBuyClassListAiBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSel;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVip;

  private ItemBuyClassListAiBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSel,
      @NonNull TextView tvLocal, @NonNull TextView tvPrice, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.cbSel = cbSel;
    this.tvLocal = tvLocal;
    this.tvPrice = tvPrice;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyClassListAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyClassListAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching by hand below keeps the returned root equal
    // to the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_buy_class_list_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyClassListAiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out with id left at that child. For example, a layout
    // without tv_price fails naming tv_price, after cb_sel and tv_local were already found.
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

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast requires a LinearLayout.
      return new ItemBuyClassListAiBinding((LinearLayout) rootView, cbSel, tvLocal, tvPrice, tvVip);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
