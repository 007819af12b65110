/*
 * Binds the person_info_activity layout, whose root is a LinearLayout, to an avatar view and two
 * SettingBar rows. bind looks up iv_avatar, setting_account and setting_nick in that order. It
 * throws a NullPointerException naming the first one missing, so the private constructor never
 * sees a null. The inflate overloads inflate the layout and pass its root to bind.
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

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class PersonInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final SettingBar settingAccount;

  @NonNull
  public final SettingBar settingNick;

  private PersonInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull SettingBar settingAccount,
      @NonNull SettingBar settingNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.settingAccount = settingAccount;
    this.settingNick = settingNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout; it is the same object that was given to bind.
    return rootView;
  }

  @NonNull
  public static PersonInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, parent must be non-null.
    // The root is attached before bind runs, so a bind failure leaves it inside parent.
    View root = inflater.inflate(R.layout.person_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the avatar is missing, id stays R.id.iv_avatar and neither SettingBar is searched, so
      // the avatar alone appears in the message.
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.setting_account;
      SettingBar settingAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingAccount == null) {
        break missingId;
      }

      id = R.id.setting_nick;
      SettingBar settingNick = ViewBindings.findChildViewById(rootView, id);
      if (settingNick == null) {
        break missingId;
      }

      // All three views were found; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new PersonInfoActivityBinding((LinearLayout) rootView, ivAvatar, settingAccount,
          settingNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
