/*
 * Binds the universal-settings layout, which holds two setting rows for clearing the app cache and
 * the video cache. inflate builds the view tree from universal_activity and bind looks up both
 * rows by id. The binding exists only when both are found; otherwise bind throws with the missing
 * view's resource name.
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
import com.fenvatec.lib_common.view.SettingBar;

public final class UniversalActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar settingClearAppCache;

  @NonNull
  public final SettingBar settingClearVideoCache;

  private UniversalActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar settingClearAppCache, @NonNull SettingBar settingClearVideoCache) {
    this.rootView = rootView;
    this.settingClearAppCache = settingClearAppCache;
    this.settingClearVideoCache = settingClearVideoCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached manually only when asked, so the returned binding's root is
    // always the inflated layout itself.
    View root = inflater.inflate(R.layout.universal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The app-cache row is checked first, so when both rows are missing the exception names
    // setting_clear_app_cache.
    missingId: {
      id = R.id.setting_clear_app_cache;
      SettingBar settingClearAppCache = ViewBindings.findChildViewById(rootView, id);
      if (settingClearAppCache == null) {
        break missingId;
      }

      id = R.id.setting_clear_video_cache;
      SettingBar settingClearVideoCache = ViewBindings.findChildViewById(rootView, id);
      if (settingClearVideoCache == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the getRoot return type; a different root class
      // raises a ClassCastException.
      return new UniversalActivityBinding((LinearLayout) rootView, settingClearAppCache,
          settingClearVideoCache);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
