/*
 * Binds the my_class_activity layout, a ConstraintLayout root, to four required children: a
 * Button, a LinearLayout, a TitleBar and a WebView. Each inflate overload ends in bind. bind
 * either returns an instance with every field set or throws a NullPointerException naming the
 * first missing id. It checks them in the order btn_join_class, ll_bottom, tb_bar, web_view.
 */
package com.fenvatec.biz_home.databinding;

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
import com.fenvatec.biz_home.R;

public final class MyClassActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoinClass;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final WebView webView;

  private MyClassActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJoinClass, @NonNull LinearLayout llBottom, @NonNull TitleBar tbBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnJoinClass = btnJoinClass;
    this.llBottom = llBottom;
    this.tbBar = tbBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses no parent and never attaches, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps attaching optional; with attachToParent true,
    // parent must not be null, and the root is added before bind checks its children.
    View root = inflater.inflate(R.layout.my_class_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyClassActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_join_class;
      Button btnJoinClass = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinClass == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      // Reached only when all four lookups returned views; the root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new MyClassActivityBinding((ConstraintLayout) rootView, btnJoinClass, llBottom, tbBar,
          webView);
    }
    // id still holds the failing lookup's id; for example, it is R.id.tb_bar when only the
    // TitleBar is absent, since the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
