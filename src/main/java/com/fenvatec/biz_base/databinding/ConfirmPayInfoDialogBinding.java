/*
 * Binds layout confirm_pay_info_dialog to typed fields under a LinearLayout root: three
 * RadioButtons, a RadioGroup, a Button, an ImageView and five TextViews. inflate builds the tree
 * and calls bind. bind checks all eleven ids in the order of the fields and throws on the first
 * missing one, so callers get either every field set or an exception.
 */
package com.fenvatec.biz_base.databinding;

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

import com.fenvatec.biz_base.R;

public final class ConfirmPayInfoDialogBinding implements ViewBinding {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPayInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params; attaching is done explicitly
    // next.
    View root = inflater.inflate(R.layout.confirm_pay_info_dialog, parent, false);
    // Throws NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPayInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ali_pay to ysf_pay, and the first null breaks here, leaving id on the
    // missing view. For example, a layout without end_time fails after btn_pay succeeds, and
    // iv_close onward is never looked up.
    missingId: {
      id = R.id.ali_pay;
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
      // payWay is found by its own id. Whether the three RadioButtons sit inside it is decided by
      // the layout, not here.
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

      // The cast to LinearLayout throws ClassCastException if the given root is another view type.
      return new ConfirmPayInfoDialogBinding((LinearLayout) rootView, aliPay, btnPay, endTime,
          ivClose, payWay, selClassName, tvCostPrice, tvPrice, vnName, weChatPay, ysfPay);
    }
    // Reached only through a break; the resource name lets the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
