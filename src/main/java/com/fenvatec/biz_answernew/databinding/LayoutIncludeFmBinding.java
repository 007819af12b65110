/*
 * Binds the layout_include_fm layout, a LinearLayout root with three required LinearLayout
 * children: llLook, llParContent and llPay. inflate loads the layout and passes its root to bind,
 * and bind can also take a view that was inflated elsewhere. bind looks up the children in a fixed
 * order and throws on the first one it cannot find, so a caller gets either a complete binding or
 * an exception.
 */
package com.fenvatec.biz_answernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_answernew.R;

public final class LayoutIncludeFmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final LinearLayout llParContent;

  @NonNull
  public final LinearLayout llPay;

  private LayoutIncludeFmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLook,
      @NonNull LinearLayout llParContent, @NonNull LinearLayout llPay) {
    this.rootView = rootView;
    this.llLook = llLook;
    this.llParContent = llParContent;
    this.llPay = llPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout params, and
    // addView below attaches only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.layout_include_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeFmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run ll_look, then ll_par_content, then ll_pay. If both ll_look and ll_pay are
      // missing, only ll_look is reported, because the first null breaks out.
      id = R.id.ll_look;
      LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
      if (llLook == null) {
        break missingId;
      }

      id = R.id.ll_par_content;
      LinearLayout llParContent = ViewBindings.findChildViewById(rootView, id);
      if (llParContent == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      return new LayoutIncludeFmBinding((LinearLayout) rootView, llLook, llParContent, llPay);
    }
    // getResourceName turns the stored numeric id into its "package:type/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
