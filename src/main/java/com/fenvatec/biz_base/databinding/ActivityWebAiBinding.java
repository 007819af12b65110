/*
 * Binds the views of layout activity_web_ai to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each child id and fails fast if any is absent. The root
 * must be a ConstraintLayout and holds two TextViews, a LinearLayout, a TitleBar and a WebView.
 */
package com.fenvatec.biz_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_base.R;

public final class ActivityWebAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnXssj;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final WebView webView;

  private ActivityWebAiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnXssj, @NonNull LinearLayout llBtn, @NonNull TitleBar tbBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnXssj = btnXssj;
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
  public static ActivityWebAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params. Attaching is
    // done by hand below, which throws NullPointerException when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_web_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAiBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break it names the first missing view.
    int id;
    // In this labelled block, any lookup that returns null breaks out to the throw below, skipping
    // the later lookups.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_xssj;
      TextView btnXssj = ViewBindings.findChildViewById(rootView, id);
      if (btnXssj == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityWebAiBinding((ConstraintLayout) rootView, btnBuy, btnXssj, llBtn, tbBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
