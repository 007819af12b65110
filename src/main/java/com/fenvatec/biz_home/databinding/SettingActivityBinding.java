/*
 * Binds the settings screen layout, exposing its three setting rows and its title bar as typed
 * fields. inflate creates the view tree from the setting_activity layout and passes the root to
 * bind. bind searches the children in a fixed order and constructs the binding only when all four
 * are found. If any one is missing, it throws instead of returning a partly filled object.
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

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar settingAuthorManager;

  @NonNull
  public final SettingBar settingSafeAccount;

  @NonNull
  public final SettingBar settingUniversal;

  @NonNull
  public final TitleBar tbBar;

  private SettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar settingAuthorManager, @NonNull SettingBar settingSafeAccount,
      @NonNull SettingBar settingUniversal, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.settingAuthorManager = settingAuthorManager;
    this.settingSafeAccount = settingSafeAccount;
    this.settingUniversal = settingUniversal;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the returned root equal
    // to the layout root, which is what bind expects. Passing parent still lets the inflater apply
    // its layout params.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labelled-block pattern: each found view continues to the next lookup, and a missing one
    // jumps past the return to the error code below. That leaves id naming the view that failed,
    // e.g. R.id.setting_universal when the first two rows exist but the third does not.
    missingId: {
      id = R.id.setting_author_manager;
      SettingBar settingAuthorManager = ViewBindings.findChildViewById(rootView, id);
      if (settingAuthorManager == null) {
        break missingId;
      }

      id = R.id.setting_safe_account;
      SettingBar settingSafeAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingSafeAccount == null) {
        break missingId;
      }

      id = R.id.setting_universal;
      SettingBar settingUniversal = ViewBindings.findChildViewById(rootView, id);
      if (settingUniversal == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the getRoot override promises that type; a layout
      // whose root is another ViewGroup fails on this cast.
      return new SettingActivityBinding((LinearLayout) rootView, settingAuthorManager,
          settingSafeAccount, settingUniversal, tbBar);
    }
    // Resolving the id to its resource name requires rootView's Resources to know the id. The
    // resulting NullPointerException text ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
