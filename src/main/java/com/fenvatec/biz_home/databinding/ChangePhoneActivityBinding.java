/*
 * Binds the change_phone_activity layout: an action button, a CountdownView, two ClearEditText
 * fields and a TitleBar under a ConstraintLayout root. inflate creates the tree, and bind resolves
 * the five ids in order, building the holder only when every view exists. Fields are final and
 * public, so callers read the views directly after binding.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.ClearEditText;
import com.fenvatec.lib_common.view.CountdownView;

public final class ChangePhoneActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etAuthor;

  @NonNull
  public final TitleBar tbBar;

  private ChangePhoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull CountdownView countDown,
      @NonNull ClearEditText etAccount, @NonNull ClearEditText etAuthor,
      @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.countDown = countDown;
    this.etAccount = etAccount;
    this.etAuthor = etAuthor;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_phone_activity, parent, false);
    // Adding the view here rather than passing true to inflate keeps the returned root the
    // inflated layout itself instead of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The five lookups run in a fixed order. If count_down and et_author are both missing, id
    // still holds count_down's id when the block is left, so only that one is reported.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_author;
      ClearEditText etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout.
      return new ChangePhoneActivityBinding((ConstraintLayout) rootView, btnAction, countDown,
          etAccount, etAuthor, tbBar);
    }
    // Builds the message from the resource name of the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
