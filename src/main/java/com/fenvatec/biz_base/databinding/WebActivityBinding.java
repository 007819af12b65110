/*
 * Binds the web_activity layout, a ConstraintLayout root with a title bar, a WebView, a
 * LinearLayout and two buttons, to final typed fields. inflate produces the tree and calls bind.
 * bind finds btn_buy, btn_customer_service, ll_btn, tb_bar and web_view in that order and throws
 * on the first missing id. All five views are held in fields set once in the private constructor,
 * so the binding keeps the views found at bind time.
 */
package com.fenvatec.biz_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_base.R;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCustomerService;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final WebView webView;

  private WebActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnCustomerService, @NonNull LinearLayout llBtn, @NonNull TitleBar tbBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCustomerService = btnCustomerService;
    this.llBtn = llBtn;
    this.tbBar = tbBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the ConstraintLayout root. If a parent is given it
    // only supplies layout params, unless attachToParent adds the root below; that case requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was missing. For example, a
    // layout lacking tb_bar fails naming tb_bar; the three earlier views were found and web_view
    // is never searched.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      Button btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new WebActivityBinding((ConstraintLayout) rootView, btnBuy, btnCustomerService, llBtn,
          tbBar, webView);
    }
    // The id's resource name lets the exception text identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
