/*
 * Binds the include_home_title layout, whose root is a ConstraintLayout, to a holder with six view
 * fields: the root itself as clTitle, a RecyclerView, a FrameLayout, a LinearLayout and two
 * TextViews. bind reads clTitle from the root by cast, then looks up the remaining five children
 * by id. It stops at the first one that is absent and throws a NullPointerException that names it.
 * inflate produces the tree from the layout and then calls bind.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatec.biz_home.R;

public final class IncludeHomeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a child lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final FrameLayout flDay;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDay;

  private IncludeHomeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull RecyclerView classList,
      @NonNull FrameLayout flDay, @NonNull LinearLayout llSwitch, @NonNull TextView tvClassName,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.classList = classList;
    this.flDay = flDay;
    this.llSwitch = llSwitch;
    this.tvClassName = tvClassName;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater set the root's layout params. The tree joins the parent
    // only through the addView call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as clTitle before any lookup, because findChildViewById searches only
      // below the root and would not return the root itself. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any child is checked.
      ConstraintLayout clTitle = (ConstraintLayout) rootView;

      id = R.id.class_list;
      RecyclerView classList = ViewBindings.findChildViewById(rootView, id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.fl_day;
      FrameLayout flDay = ViewBindings.findChildViewById(rootView, id);
      if (flDay == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new IncludeHomeTitleBinding((ConstraintLayout) rootView, clTitle, classList, flDay,
          llSwitch, tvClassName, tvDay);
    }
    // Reached only through a break. id then holds whichever of the five lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
