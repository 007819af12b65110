/*
 * Binds the change_pwd_activity layout: an action button, three PasswordEditText fields, three
 * plain Views progress0 to progress2, a MaterialTextView status in its container, a TitleBar and a
 * TextView tvForget. inflate creates the tree and passes its root to bind. bind resolves eleven
 * ids in order and builds the holder only when all exist. The root is a RelativeLayout, so getRoot
 * and the cast in bind use that type.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.PasswordEditText;

public final class ChangePwdActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final PasswordEditText etAgainPassword;

  @NonNull
  public final PasswordEditText etNewPassword;

  @NonNull
  public final PasswordEditText etOldPassword;

  /**
   * Typed as plain View because bind looks these up as View, so callers get only View methods on
   * the three progress fields.
   */
  @NonNull
  public final View progress0;

  @NonNull
  public final View progress1;

  @NonNull
  public final View progress2;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final LinearLayoutCompat statusContainer;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvForget;

  private ChangePwdActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAction,
      @NonNull PasswordEditText etAgainPassword, @NonNull PasswordEditText etNewPassword,
      @NonNull PasswordEditText etOldPassword, @NonNull View progress0, @NonNull View progress1,
      @NonNull View progress2, @NonNull MaterialTextView status,
      @NonNull LinearLayoutCompat statusContainer, @NonNull TitleBar tbBar,
      @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.etAgainPassword = etAgainPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.progress0 = progress0;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.status = status;
    this.statusContainer = statusContainer;
    this.tbBar = tbBar;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment waits for the attachToParent check.
    View root = inflater.inflate(R.layout.change_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The eleven lookups run top to bottom, and the block is left at the first null. If
    // et_new_password and tb_bar are both missing, id holds et_new_password's id and tb_bar is
    // never checked.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.et_again_password;
      PasswordEditText etAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      PasswordEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      PasswordEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.progress_0;
      // This is an untyped lookup: no specific widget class is assumed for the three progress
      // views.
      View progress0 = ViewBindings.findChildViewById(rootView, id);
      if (progress0 == null) {
        break missingId;
      }

      id = R.id.progress_1;
      View progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      View progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayoutCompat statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException before any holder exists.
      return new ChangePwdActivityBinding((RelativeLayout) rootView, btnAction, etAgainPassword,
          etNewPassword, etOldPassword, progress0, progress1, progress2, status, statusContainer,
          tbBar, tvForget);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
