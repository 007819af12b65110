/*
 * Binds the me_fragment layout by inflating it or taking an already inflated root, then looking up
 * twenty required child views by id and passing them to the private constructor. The constructor
 * stores them in public final fields, so callers use them without further lookups. Both inflate
 * overloads end in bind, so every instance passes the same checks. A missing view aborts
 * construction with a NullPointerException naming it, so a constructed instance never holds a null
 * field. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class MeFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  /**
   * The Guideline lookup is required like every other view here: if the layout lacks it, bind
   * throws even though the other nineteen views exist.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llErrorSet;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final SettingBar setting;

  @NonNull
  public final SettingBar settingAboutUs;

  @NonNull
  public final SettingBar settingCustomerService;

  @NonNull
  public final SettingBar settingHasPay;

  @NonNull
  public final SettingBar settingShareApp;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBuyClass;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvNick;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument without checks
   * and relies on bind having already rejected nulls.
   */
  private MeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Guideline guideline, @NonNull AvatarImageView ivAvatar,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llBuy, @NonNull LinearLayout llClass,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llErrorSet,
      @NonNull LinearLayout llNotes, @NonNull LinearLayout llPersonal,
      @NonNull LinearLayout llSwitch, @NonNull SettingBar setting,
      @NonNull SettingBar settingAboutUs, @NonNull SettingBar settingCustomerService,
      @NonNull SettingBar settingHasPay, @NonNull SettingBar settingShareApp,
      @NonNull TextView tvAccount, @NonNull TextView tvBuyClass, @NonNull TextView tvClassName,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivSwitch = ivSwitch;
    this.llBuy = llBuy;
    this.llClass = llClass;
    this.llCollect = llCollect;
    this.llErrorSet = llErrorSet;
    this.llNotes = llNotes;
    this.llPersonal = llPersonal;
    this.llSwitch = llSwitch;
    this.setting = setting;
    this.settingAboutUs = settingAboutUs;
    this.settingCustomerService = settingCustomerService;
    this.settingHasPay = settingHasPay;
    this.settingShareApp = settingShareApp;
    this.tvAccount = tvAccount;
    this.tvBuyClass = tvBuyClass;
    this.tvClassName = tvClassName;
    this.tvNick = tvNick;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the typed root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * is left detached.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the actual add to the next step.
    View root = inflater.inflate(R.layout.me_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the add happens before bind, so if bind throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order, so only the first missing view is reported: if both
    // ll_class and tv_nick were absent, the search stops at ll_class and the message names it
    // alone.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_error_set;
      LinearLayout llErrorSet = ViewBindings.findChildViewById(rootView, id);
      if (llErrorSet == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_personal;
      LinearLayout llPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.setting;
      SettingBar setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_about_us;
      SettingBar settingAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutUs == null) {
        break missingId;
      }

      id = R.id.setting_customer_service;
      SettingBar settingCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (settingCustomerService == null) {
        break missingId;
      }

      id = R.id.setting_has_pay;
      SettingBar settingHasPay = ViewBindings.findChildViewById(rootView, id);
      if (settingHasPay == null) {
        break missingId;
      }

      id = R.id.setting_share_app;
      SettingBar settingShareApp = ViewBindings.findChildViewById(rootView, id);
      if (settingShareApp == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_buy_class;
      TextView tvBuyClass = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyClass == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout, after every lookup has already run.
      return new MeFragmentBinding((LinearLayout) rootView, btnExit, guideline, ivAvatar, ivSwitch,
          llBuy, llClass, llCollect, llErrorSet, llNotes, llPersonal, llSwitch, setting,
          settingAboutUs, settingCustomerService, settingHasPay, settingShareApp, tvAccount,
          tvBuyClass, tvClassName, tvNick);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
