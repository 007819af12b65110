/*
 * Binds the change_nick_activity layout: a ConstraintLayout root with a submit button, a
 * ClearEditText for the nickname and a TitleBar. inflate builds the tree, and bind checks all
 * three ids before creating the holder. Callers therefore get either every field non-null or an
 * exception.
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

public final class ChangeNickActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final ClearEditText nickName;

  @NonNull
  public final TitleBar tbBar;

  private ChangeNickActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSub,
      @NonNull ClearEditText nickName, @NonNull TitleBar tbBar) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.nickName = nickName;
    this.tbBar = tbBar;
  }

  /**
   * Returns the ConstraintLayout root, typed more narrowly than the View that ViewBinding.getRoot
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeNickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNickActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only and leaves attachment to the check below.
    View root = inflater.inflate(R.layout.change_nick_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNickActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in the order btn_sub, nick_name, tb_bar. The first null one leaves id set to its
    // own id and jumps past the constructor.
    missingId: {
      id = R.id.btn_sub;
      Button btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.nick_name;
      ClearEditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ChangeNickActivityBinding((ConstraintLayout) rootView, btnSub, nickName, tbBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
