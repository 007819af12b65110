/*
 * Binds the password-reset layout's root and its thirteen child views to typed fields, so the
 * activity reaches them through mBinding without further lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves each child by ID and throws as soon as one is
 * absent.
 */
package com.fenvatec.biz_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_login.R;
import com.fenvatec.lib_common.view.ClearEditText;
import com.fenvatec.lib_common.view.CountdownView;
import com.fenvatec.lib_common.view.PasswordEditText;

public final class ForgetPwdActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root view to LinearLayout, so a
   * different root type in the layout throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a required child view; bind never builds the object with any of them
   * missing.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etAuthor;

  @NonNull
  public final PasswordEditText etPwd;

  @NonNull
  public final PasswordEditText etPwdAgain;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final TextView tvAccountHint;

  @NonNull
  public final TextView tvAgainHint;

  @NonNull
  public final TextView tvPwdHint;

  @NonNull
  public final TextView userNotice;

  private ForgetPwdActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CountdownView countDown, @NonNull ClearEditText etAccount,
      @NonNull ClearEditText etAuthor, @NonNull PasswordEditText etPwd,
      @NonNull PasswordEditText etPwdAgain, @NonNull ImageView ivAccount, @NonNull ImageView ivAgain,
      @NonNull ImageView ivPwd, @NonNull TextView tvAccountHint, @NonNull TextView tvAgainHint,
      @NonNull TextView tvPwdHint, @NonNull TextView userNotice) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.countDown = countDown;
    this.etAccount = etAccount;
    this.etAuthor = etAuthor;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivAccount = ivAccount;
    this.ivAgain = ivAgain;
    this.ivPwd = ivPwd;
    this.tvAccountHint = tvAccountHint;
    this.tvAgainHint = tvAgainHint;
    this.tvPwdHint = tvPwdHint;
    this.userNotice = userNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so bind receives the
    // layout root rather than the parent. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.forget_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_author;
      ClearEditText etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PasswordEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      PasswordEditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_again;
      ImageView ivAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.tv_account_hint;
      TextView tvAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHint == null) {
        break missingId;
      }

      id = R.id.tv_again_hint;
      TextView tvAgainHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainHint == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hint;
      TextView tvPwdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdHint == null) {
        break missingId;
      }

      id = R.id.user_notice;
      TextView userNotice = ViewBindings.findChildViewById(rootView, id);
      if (userNotice == null) {
        break missingId;
      }

      return new ForgetPwdActivityBinding((LinearLayout) rootView, btnLogin, countDown, etAccount,
          etAuthor, etPwd, etPwdAgain, ivAccount, ivAgain, ivPwd, tvAccountHint, tvAgainHint,
          tvPwdHint, userNotice);
    }
    // Turns the failing numeric ID into its resource name so the exception message names the
    // missing view, such as the btn_login entry when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
