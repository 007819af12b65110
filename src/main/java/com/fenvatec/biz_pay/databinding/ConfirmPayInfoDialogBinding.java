/*
 * Binds the confirm_pay_info_dialog layout, whose root is a LinearLayout, to typed fields. These
 * cover three RadioButtons (aliPay, weChatPay, ysfPay), a RadioGroup (payWay), a pay button, a
 * close icon and five TextViews. Calling inflate produces the view tree and delegates to bind.
 * bind looks up eleven IDs in a fixed order and either builds the binding or throws with the name
 * of the first ID it could not find. The binding stores only references: reading the selected
 * radio button or filling the labels is left to callers that use these fields.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_pay.R;

public final class ConfirmPayInfoDialogBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top-level element must be a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton aliPay;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivClose;

  /**
   * Kept as a separate field from the three RadioButtons; bind finds each button by its own ID
   * anywhere under the root and does not check that it lies inside this group.
   */
  @NonNull
  public final RadioGroup payWay;

  @NonNull
  public final TextView selClassName;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView vnName;

  @NonNull
  public final RadioButton weChatPay;

  @NonNull
  public final RadioButton ysfPay;

  private ConfirmPayInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton aliPay, @NonNull Button btnPay, @NonNull TextView endTime,
      @NonNull ImageView ivClose, @NonNull RadioGroup payWay, @NonNull TextView selClassName,
      @NonNull TextView tvCostPrice, @NonNull TextView tvPrice, @NonNull TextView vnName,
      @NonNull RadioButton weChatPay, @NonNull RadioButton ysfPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.btnPay = btnPay;
    this.endTime = endTime;
    this.ivClose = ivClose;
    this.payWay = payWay;
    this.selClassName = selClassName;
    this.tvCostPrice = tvCostPrice;
    this.tvPrice = tvPrice;
    this.vnName = vnName;
    this.weChatPay = weChatPay;
    this.ysfPay = ysfPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPayInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is not attached, and any layout params on
    // the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPayInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attachment happens below with addView,
    // and parent must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.confirm_pay_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPayInfoDialogBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Order of checks: ali_pay, btn_pay, end_time, iv_close, pay_way, sel_class_name,
    // tv_cost_price, tv_price, vn_name, we_chat_pay, ysf_pay. Only the earliest missing ID in this
    // sequence is ever reported.
    missingId: {
      id = R.id.ali_pay;
      // findChildViewById returns the found view under the declared type, so a view with this ID
      // that is not a RadioButton fails with ClassCastException here rather than being reported as
      // missing.
      RadioButton aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pay_way;
      RadioGroup payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.sel_class_name;
      TextView selClassName = ViewBindings.findChildViewById(rootView, id);
      if (selClassName == null) {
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

      id = R.id.vn_name;
      TextView vnName = ViewBindings.findChildViewById(rootView, id);
      if (vnName == null) {
        break missingId;
      }

      id = R.id.we_chat_pay;
      RadioButton weChatPay = ViewBindings.findChildViewById(rootView, id);
      if (weChatPay == null) {
        break missingId;
      }

      id = R.id.ysf_pay;
      RadioButton ysfPay = ViewBindings.findChildViewById(rootView, id);
      if (ysfPay == null) {
        break missingId;
      }

      // Every lookup succeeded, so the constructor receives eleven non-null children plus the cast
      // root.
      return new ConfirmPayInfoDialogBinding((LinearLayout) rootView, aliPay, btnPay, endTime,
          ivClose, payWay, selClassName, tvCostPrice, tvPrice, vnName, weChatPay, ysfPay);
    }
    // id holds the value assigned just before the failed check; getResourceName turns it into the
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
