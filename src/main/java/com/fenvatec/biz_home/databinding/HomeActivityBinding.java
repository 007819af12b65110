/*
 * Binds the home_activity layout: a LinearLayout root holding a bottom navigation bar, a
 * DragFloatActionButton and a NoScrollViewPager. inflate builds the tree and passes it to bind,
 * which finds the three children by id in turn. If one is absent, bind throws a
 * NullPointerException naming the first such id. Otherwise it returns a holder whose public fields
 * point at the three views, with getRoot giving the LinearLayout.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenvatec.biz_base.views.DragFloatActionButton;
import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.NoScrollViewPager;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bvHomeNavigation;

  @NonNull
  public final DragFloatActionButton imgBtn;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  private HomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bvHomeNavigation,
      @NonNull DragFloatActionButton imgBtn, @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.bvHomeNavigation = bvHomeNavigation;
    this.imgBtn = imgBtn;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place the root, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is handled by the addView below, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path. At that point id is left at the lookup that returned null.
    missingId: {
      id = R.id.bv_home_navigation;
      BottomNavigationView bvHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bvHomeNavigation == null) {
        break missingId;
      }

      id = R.id.img_btn;
      DragFloatActionButton imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new HomeActivityBinding((LinearLayout) rootView, bvHomeNavigation, imgBtn,
          vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
