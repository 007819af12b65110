/*
 * Binds the experience_activity layout, whose LinearLayout root holds two RecyclerViews and a
 * TitleBar. inflate builds the view tree and passes it to bind, which resolves child_list,
 * menu_list and tb_bar in that order. bind constructs the binding only after all three are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenvatec.biz_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_video.R;

public final class ExperienceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final RecyclerView menuList;

  /**
   * TitleBar comes from the com.hjq.bar library. The view under tb_bar must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TitleBar tbBar;

  private ExperienceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childList, @NonNull RecyclerView menuList, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.childList = childList;
    this.menuList = menuList;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.experience_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.child_list;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.menu_list;
      // Reached only when child_list was found. If menu_list is missing, id holds R.id.menu_list
      // and tb_bar is never searched.
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      return new ExperienceActivityBinding((LinearLayout) rootView, childList, menuList, tbBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
