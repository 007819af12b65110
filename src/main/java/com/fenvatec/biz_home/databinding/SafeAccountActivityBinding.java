/*
 * Binds the safe_account_activity layout, a LinearLayout root, to three SettingBar rows, a
 * TextView and a TitleBar. inflate inflates the layout and hands the root to bind. bind searches
 * setting_destroy, setting_nick, setting_set_pwd, switch_phone and tb_bar in that order. It throws
 * a NullPointerException naming the first one not found, so every public field of a constructed
 * instance is non-null.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class SafeAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar settingDestroy;

  @NonNull
  public final SettingBar settingNick;

  @NonNull
  public final SettingBar settingSetPwd;

  /**
   * Bound as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView switchPhone;

  @NonNull
  public final TitleBar tbBar;

  private SafeAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar settingDestroy, @NonNull SettingBar settingNick,
      @NonNull SettingBar settingSetPwd, @NonNull TextView switchPhone,
      @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.settingDestroy = settingDestroy;
    this.settingNick = settingNick;
    this.settingSetPwd = settingSetPwd;
    this.switchPhone = switchPhone;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind validates its children, so a bind failure still
    // leaves it attached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.safe_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeAccountActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.setting_destroy;
      SettingBar settingDestroy = ViewBindings.findChildViewById(rootView, id);
      if (settingDestroy == null) {
        break missingId;
      }

      id = R.id.setting_nick;
      SettingBar settingNick = ViewBindings.findChildViewById(rootView, id);
      if (settingNick == null) {
        break missingId;
      }

      id = R.id.setting_set_pwd;
      SettingBar settingSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (settingSetPwd == null) {
        break missingId;
      }

      id = R.id.switch_phone;
      TextView switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new SafeAccountActivityBinding((LinearLayout) rootView, settingDestroy, settingNick,
          settingSetPwd, switchPhone, tbBar);
    }
    // For a missing TitleBar, id is R.id.tb_bar here, and the message ends with its
    // package:id/tb_bar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
