/*
 * Binds the me_point_activity layout, whose root is a ConstraintLayout, to seven typed fields: a
 * RecyclerView, an ImageView, two RadioButtons, a RadioGroup, a TitleBar and a TextView. Both
 * inflate overloads lead into bind, which looks up each view by id. If a view is absent, bind
 * fails with a NullPointerException naming the first one, so the private constructor only ever
 * receives non-null views.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;

public final class MePointActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView examList;

  @NonNull
  public final ImageView ivMenu;

  /**
   * rbtBank and rbtKnowledge are looked up by their own ids, separately from rgPoint, so each must
   * be found under the root on its own.
   */
  @NonNull
  public final RadioButton rbtBank;

  @NonNull
  public final RadioButton rbtKnowledge;

  @NonNull
  public final RadioGroup rgPoint;

  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView tvNoData;

  private MePointActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView examList, @NonNull ImageView ivMenu, @NonNull RadioButton rbtBank,
      @NonNull RadioButton rbtKnowledge, @NonNull RadioGroup rgPoint, @NonNull TitleBar tbBar,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.examList = examList;
    this.ivMenu = ivMenu;
    this.rbtBank = rbtBank;
    this.rbtKnowledge = rbtKnowledge;
    this.rgPoint = rgPoint;
    this.tbBar = tbBar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MePointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MePointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.me_point_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MePointActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from exam_list to tv_no_data; if rbt_bank and tb_bar were both absent, id still
    // holds rbt_bank when the break runs, so only that view is reported.
    missingId: {
      id = R.id.exam_list;
      RecyclerView examList = ViewBindings.findChildViewById(rootView, id);
      if (examList == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rbt_bank;
      RadioButton rbtBank = ViewBindings.findChildViewById(rootView, id);
      if (rbtBank == null) {
        break missingId;
      }

      id = R.id.rbt_knowledge;
      RadioButton rbtKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rbtKnowledge == null) {
        break missingId;
      }

      id = R.id.rg_point;
      RadioGroup rgPoint = ViewBindings.findChildViewById(rootView, id);
      if (rgPoint == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MePointActivityBinding((ConstraintLayout) rootView, examList, ivMenu, rbtBank,
          rbtKnowledge, rgPoint, tbBar, tvNoData);
    }
    // Converts the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
