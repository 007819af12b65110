/*
 * Binds the about_soft_fragment layout to typed fields: a check-update button, four SettingBar
 * rows and a notice TextView. inflate builds the view tree and hands its root to bind. bind finds
 * each required child by id and either builds the holder or throws. Every field is final and set
 * once, so a holder always refers to one tree.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class AboutSoftFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckUpdate;

  @NonNull
  public final SettingBar settingFreeTel;

  @NonNull
  public final SettingBar settingQq;

  @NonNull
  public final SettingBar settingVersion;

  @NonNull
  public final SettingBar settingWeChat;

  @NonNull
  public final TextView userNotice;

  private AboutSoftFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckUpdate,
      @NonNull SettingBar settingFreeTel, @NonNull SettingBar settingQq,
      @NonNull SettingBar settingVersion, @NonNull SettingBar settingWeChat,
      @NonNull TextView userNotice) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.settingFreeTel = settingFreeTel;
    this.settingQq = settingQq;
    this.settingVersion = settingVersion;
    this.settingWeChat = settingWeChat;
    this.userNotice = userNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutSoftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add the
    // returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutSoftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without adding the
    // view. The addView below then runs only on request and only once, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.about_soft_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutSoftFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Any null lookup breaks out here with id still holding that lookup's id, which skips the
    // constructor. Lookups run in the order shown, so if setting_qq and user_notice are both
    // absent the message names setting_qq.
    missingId: {
      id = R.id.btn_check_update;
      Button btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.setting_free_tel;
      SettingBar settingFreeTel = ViewBindings.findChildViewById(rootView, id);
      if (settingFreeTel == null) {
        break missingId;
      }

      id = R.id.setting_qq;
      SettingBar settingQq = ViewBindings.findChildViewById(rootView, id);
      if (settingQq == null) {
        break missingId;
      }

      id = R.id.setting_version;
      SettingBar settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.setting_we_chat;
      SettingBar settingWeChat = ViewBindings.findChildViewById(rootView, id);
      if (settingWeChat == null) {
        break missingId;
      }

      id = R.id.user_notice;
      TextView userNotice = ViewBindings.findChildViewById(rootView, id);
      if (userNotice == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new AboutSoftFragmentBinding((LinearLayout) rootView, btnCheckUpdate, settingFreeTel,
          settingQq, settingVersion, settingWeChat, userNotice);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/setting_qq
    // for the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
