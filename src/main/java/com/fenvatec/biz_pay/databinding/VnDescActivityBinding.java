/*
 * inflate creates the tree from R.layout.vn_desc_activity, and bind resolves nine required views
 * by id, in alphabetical order of the ids, before building an immutable holder whose root is the
 * LinearLayout. The first lookup that comes back null ends the search, and that id's resource name
 * goes into a NullPointerException, so a layout missing any of these ids cannot produce a binding.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_pay.R;
import com.hjq.bar.TitleBar;

/**
 * Holds the views of R.layout.vn_desc_activity: the offer's name, expiry and prices, its image page
 * in a web view, the customer-service row and the buy button.
 */
public final class VnDescActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final WebView webView;

  private VnDescActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuy,
      @NonNull LinearLayout llCustomerService,
      @NonNull TitleBar tbBar,
      @NonNull TextView tvCostPrice,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvName,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPrice1,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.llCustomerService = llCustomerService;
    this.tbBar = tbBar;
    this.tvCostPrice = tvCostPrice;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VnDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VnDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater returns the parent rather than the
    // layout's root when it attaches; the separate addView keeps bind receiving the layout's own
    // root.
    View root = inflater.inflate(R.layout.vn_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VnDescActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared exit: each failed lookup breaks out with id still set to the
    // id just tried, and only the path where all nine succeed returns.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      // The generic lookup's result is cast on assignment, so a view with id tb_bar of another
      // class throws ClassCastException rather than the missing-view error.
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_cost_price;
      TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new VnDescActivityBinding((LinearLayout) rootView, btnBuy, llCustomerService, tbBar, tvCostPrice, tvEndTime, tvName, tvPrice, tvPrice1, webView);
    }
    // Reached only through a break; e.g. when tv_price1 alone is absent, id is R.id.tv_price1 and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
