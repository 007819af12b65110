/*
 * Binds the custom_share_dialog layout, giving typed access to four LinearLayout share targets.
 * inflate loads the layout and forwards its root to bind; bind finds each target by id in turn and
 * returns only when all four exist, otherwise it throws with the name of the first missing id.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

@SuppressWarnings("ALL")
public final class CustomShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareCircle;

  @NonNull
  public final LinearLayout llShareQZone;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareWechat;

  /**
   * Private, so the only way in is bind, which has already checked every argument against null.
   */
  private CustomShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareCircle, @NonNull LinearLayout llShareQZone,
      @NonNull LinearLayout llShareQq, @NonNull LinearLayout llShareWechat) {
    this.rootView = rootView;
    this.llShareCircle = llShareCircle;
    this.llShareQZone = llShareQZone;
    this.llShareQq = llShareQq;
    this.llShareWechat = llShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout's own top view;
    // attachToParent then attaches through parent.addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup, with id carrying which one
    // failed; when all four are found, the return skips past it.
    missingId: {
      id = R.id.ll_share_circle;
      LinearLayout llShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareCircle == null) {
        break missingId;
      }

      id = R.id.ll_share_q_zone;
      LinearLayout llShareQZone = ViewBindings.findChildViewById(rootView, id);
      if (llShareQZone == null) {
        break missingId;
      }

      id = R.id.ll_share_qq;
      LinearLayout llShareQq = ViewBindings.findChildViewById(rootView, id);
      if (llShareQq == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new CustomShareDialogBinding((LinearLayout) rootView, llShareCircle, llShareQZone,
          llShareQq, llShareWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
