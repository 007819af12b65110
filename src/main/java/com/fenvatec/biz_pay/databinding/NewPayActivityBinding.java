/*
 * Binds the new_pay_activity layout to typed fields: three SettingBars, an ImageView, a
 * FrameLayout, a RecyclerView and a TitleBar under a LinearLayout root. inflate builds the tree
 * and hands it to bind. bind finds each child in a fixed order and either builds the binding or
 * throws with the first missing ID. Its IDs, types and lookup order match PayActivityBinding, but
 * it inflates a different layout resource, so each of the two layouts must define all seven IDs on
 * its own.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_pay.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class NewPayActivityBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so new_pay_activity's top-level element must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar account;

  @NonNull
  public final SettingBar buyClass;

  @NonNull
  public final ImageView buyGuide;

  @NonNull
  public final SettingBar className;

  /**
   * A FrameLayout, so it can contain other views; bind only checks that it exists and has the
   * right type, not what it contains.
   */
  @NonNull
  public final FrameLayout flQq;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final TitleBar tbBar;

  private NewPayActivityBinding(@NonNull LinearLayout rootView, @NonNull SettingBar account,
      @NonNull SettingBar buyClass, @NonNull ImageView buyGuide, @NonNull SettingBar className,
      @NonNull FrameLayout flQq, @NonNull RecyclerView priceList, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.account = account;
    this.buyClass = buyClass;
    this.buyGuide = buyGuide;
    this.className = className;
    this.flQq = flQq;
    this.priceList = priceList;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent only as a source of layout params; the attach flag
    // passed to the inflater is always false.
    View root = inflater.inflate(R.layout.new_pay_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPayActivityBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order: account, buy_class, buy_guide, class_name, fl_qq, price_list, tb_bar. If, say,
    // buy_guide and tb_bar are both missing, only buy_guide is reported.
    missingId: {
      id = R.id.account;
      SettingBar account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.buy_class;
      SettingBar buyClass = ViewBindings.findChildViewById(rootView, id);
      if (buyClass == null) {
        break missingId;
      }

      id = R.id.buy_guide;
      ImageView buyGuide = ViewBindings.findChildViewById(rootView, id);
      if (buyGuide == null) {
        break missingId;
      }

      id = R.id.class_name;
      SettingBar className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.fl_qq;
      FrameLayout flQq = ViewBindings.findChildViewById(rootView, id);
      if (flQq == null) {
        break missingId;
      }

      id = R.id.price_list;
      RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // All seven views were found with their declared types, so the constructor can rely on the
      // @NonNull contracts.
      return new NewPayActivityBinding((LinearLayout) rootView, account, buyClass, buyGuide,
          className, flQq, priceList, tbBar);
    }
    // Runs only after a break; getResourceName turns the failing integer ID into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
